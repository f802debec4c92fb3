package me.tatarka.bindingcollectionadapter;

/**
 * Replacement for binding-collection-adapter's v1 LayoutManagers (not served): linear, grid and
 * LayoutManagerFactory are the served v2 ones.
 */
public class LayoutManagers extends me.tatarka.bindingcollectionadapter2.LayoutManagers {
    protected LayoutManagers() {
    }
}
