package me.tatarka.bindingcollectionadapter.factories;

import android.support.v4.view.ViewPager;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Replacement for binding-collection-adapter's v1 factory (not served): makes the adapter that
 * BindingCollectionAdapters.setAdapter sets; null there means a plain BindingViewPagerAdapter.
 */
public interface BindingViewPagerAdapterFactory {
    <T> BindingViewPagerAdapter<T> create(ViewPager viewPager, ItemBinding<T> itemBinding);
}
