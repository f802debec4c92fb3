package me.tatarka.bindingcollectionadapter;

/**
 * Replacement for binding-collection-adapter's v1 BindingViewPagerAdapter (not served): the
 * served v2 adapter does the work; its PageTitles is this class's too.
 */
public class BindingViewPagerAdapter<T> extends me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<T> {
}
