package me.tatarka.bindingcollectionadapter;

import android.support.v4.view.ViewPager;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Replacement for binding-collection-adapter's v1 BindingCollectionAdapters (not served): turns a
 * v1 selector into the served v2 ItemBinding, and sets a ViewPager's items through the served v2.
 */
public class BindingCollectionAdapters {
    /**
     * Returns the v2 ItemBinding in this stub, while the v1 library's toItemViewArg returns an
     * ItemViewArg.
     */
    public static <T> ItemBinding<T> toItemViewArg(final ItemViewSelector<T> selector) {
        final ItemView itemView = new ItemView();
        return ItemBinding.of(new OnItemBind<T>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, T item) {
                selector.select(itemView, position, item);
                itemBinding.set(itemView.bindingVariable, itemView.layoutRes);
            }
        });
    }

    public static <T> void setAdapter(ViewPager viewPager, ItemBinding<T> itemBinding, List<T> items,
            BindingViewPagerAdapterFactory factory, BindingViewPagerAdapter.PageTitles<T> pageTitles) {
        BindingViewPagerAdapter<T> adapter = null;
        if (factory != null && viewPager.getAdapter() == null) {
            adapter = factory.create(viewPager, itemBinding);
        }
        me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(viewPager, itemBinding, items, adapter, pageTitles);
    }
}
