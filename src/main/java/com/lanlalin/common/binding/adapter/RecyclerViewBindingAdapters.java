/*
 * Binding adapters that attach scroll listeners and a row divider to a RecyclerView. Each setter
 * first removes what it attached to the same view before, looking it up in a WeakHashMap kept for
 * that kind. Repeated rebinding therefore never stacks listeners or decorations. The load-more and
 * scroll listeners act only when the view uses a LinearLayoutManager and stay silent with any
 * other manager.
 */
package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlalin.common.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class RecyclerViewBindingAdapters {
    /** The listener or decoration each adapter put on a view, taken off when it sets a new one. */
    private static final Map<RecyclerView, RecyclerView.OnScrollListener> loadMoreListeners = new WeakHashMap<>();
    private static final Map<RecyclerView, RecyclerView.OnScrollListener> scrollListeners = new WeakHashMap<>();
    private static final Map<RecyclerView, RecyclerView.ItemDecoration> decorations = new WeakHashMap<>();

    private RecyclerViewBindingAdapters() {
    }

    /** Runs command each time the rows are scrolled on to the last one. */
    @BindingAdapter("onLoadMoreCommand")
    public static void onLoadMoreCommand(RecyclerView recyclerView, final ReplyCommand command) {
        // atEnd records whether the last row was visible at the previous scroll callback. The
        // command therefore runs once per arrival at the end, not on every pixel scrolled while
        // there.
        RecyclerView.OnScrollListener listener = command == null ? null : new RecyclerView.OnScrollListener() {
            private boolean atEnd;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                boolean end = isAtEnd(view);
                // Fires on forward movement only. A layout pass reports dx and dy of 0 and does
                // not fire, but it still updates atEnd. Example with 20 rows: the last visible
                // position goes from 18 to 19 while scrolling down, end becomes true and the
                // command runs. Later scrolls that stay at 19 do not run it again.
                if ((dx > 0 || dy > 0) && end && !atEnd) {
                    command.execute();
                }
                atEnd = end;
            }
        };
        replace(recyclerView, loadMoreListeners, listener);
    }

    /** Runs command with the first visible position each time scrolling stops. */
    static void onScrollCommand(RecyclerView recyclerView, final ReplyCommand<Integer> command) {
        RecyclerView.OnScrollListener listener = command == null ? null : new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Reports only once scrolling settles, not on each frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && view.getLayoutManager() instanceof LinearLayoutManager) {
                    command.execute(((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition());
                }
            }
        };
        replace(recyclerView, scrollListeners, listener);
    }

    /**
     * Draws a line of height pixels in colorRes under each row, leaving marginLeft and marginRight
     * pixels free at its ends.
     */
    @BindingAdapter(value = {"dividerColor", "dividerHeight", "dividerMarginLeft", "dividerMarginRight"},
            requireAll = false)
    public static void setItemDecoration(RecyclerView recyclerView, int colorRes, int height,
                                         int marginLeft, int marginRight) {
        // Takes off the divider from the previous binding, so a change of colour or size replaces
        // it.
        RecyclerView.ItemDecoration old = decorations.remove(recyclerView);
        if (old != null) {
            recyclerView.removeItemDecoration(old);
        }
        // A colorRes of 0, which is what an unset attribute gives, draws a transparent line that
        // still takes height pixels of space.
        RecyclerView.ItemDecoration divider = new Divider(
                colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(recyclerView.getContext(), colorRes),
                height, marginLeft, marginRight);
        recyclerView.addItemDecoration(divider);
        decorations.put(recyclerView, divider);
    }

    private static boolean isAtEnd(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // An empty list yields NO_POSITION and counts as not at the end. With 20 items, a last
        // visible position of 19 is the end.
        return last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - 1;
    }

    private static void replace(RecyclerView view, Map<RecyclerView, RecyclerView.OnScrollListener> listeners,
                                RecyclerView.OnScrollListener listener) {
        // A null listener only removes the old one, and that is how a null command unbinds.
        RecyclerView.OnScrollListener old = listeners.remove(view);
        if (old != null) {
            view.removeOnScrollListener(old);
        }
        if (listener != null) {
            view.addOnScrollListener(listener);
            listeners.put(view, listener);
        }
    }

    private static final class Divider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int height;
        private final int marginLeft;
        private final int marginRight;

        Divider(int color, int height, int marginLeft, int marginRight) {
            paint.setColor(color);
            this.height = height;
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserves height pixels below every row, the last one included; onDraw paints into
            // that gap.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft() + marginLeft;
            int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
            for (int i = 0; i < parent.getChildCount(); i++) {
                // Each attached child's bottom edge is where its gap begins.
                int top = parent.getChildAt(i).getBottom();
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
