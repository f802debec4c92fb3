/*
 * Binding adapters for a ViewPager that forward page-change events to up to three commands and set
 * the current page and the off-screen page limit. The page-change listener is kept per pager in a
 * WeakHashMap, so each rebind swaps the listener instead of adding a second one.
 */
package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

import com.lanlalin.common.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewPagerBindingAdapters {
    /** The listener onScrollChangeCommand put on each pager, taken off when it sets a new one. */
    private static final Map<ViewPager, ViewPager.OnPageChangeListener> listeners = new WeakHashMap<>();

    private ViewPagerBindingAdapters() {
    }

    /**
     * Runs onPageScrolledCommand with the position being scrolled, onPageSelectedCommand with the
     * page selected and onPageScrollStateChangedCommand with the new scroll state.
     */
    @BindingAdapter(value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"},
            requireAll = false)
    public static void onScrollChangeCommand(ViewPager viewPager, final ReplyCommand<Integer> onPageScrolledCommand,
                                             final ReplyCommand<Integer> onPageSelectedCommand,
                                             final ReplyCommand<Integer> onPageScrollStateChangedCommand) {
        // Removing the previous listener first keeps one listener per pager. Without this, every
        // rebind would run each command one more time per event.
        ViewPager.OnPageChangeListener old = listeners.remove(viewPager);
        if (old != null) {
            viewPager.removeOnPageChangeListener(old);
        }
        // The listener is added even when all three commands are null, and each callback then does
        // nothing.
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageScrolledCommand != null) {
                    // Only position is passed on; positionOffset and positionOffsetPixels are
                    // dropped. This callback fires repeatedly while a page moves.
                    onPageScrolledCommand.execute(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedCommand != null) {
                    onPageSelectedCommand.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageScrollStateChangedCommand != null) {
                    onPageScrollStateChangedCommand.execute(state);
                }
            }
        };
        viewPager.addOnPageChangeListener(listener);
        listeners.put(viewPager, listener);
    }

    @BindingAdapter(value = {"currentItem", "smoothScroll"}, requireAll = false)
    public static void setCurrentItem(ViewPager viewPager, int item, boolean smoothScroll) {
        // Moves only when the item differs, so a rebind while the pager already shows item leaves
        // it alone. For example, at page 2 an item of 2 does nothing, and an item of 3 scrolls
        // there, smoothly if smoothScroll is set.
        if (viewPager.getCurrentItem() != item) {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    @BindingAdapter("offscreenPageLimit")
    public static void setOffscreenPageLimit(ViewPager viewPager, int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }
}
