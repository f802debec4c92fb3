/*
 * Drives drag-to-reorder for a grid of member heads and leaves the adapter's data alone until the
 * drop. onMove only records the last source and target adapter positions and highlights the target
 * head. onChildDraw cancels the pending move when the dragged view comes back near its start. When
 * the drag goes idle, onSelectedChanged restores both heads and passes the recorded pair to
 * ItemTouchHelperAdapter.onItemMove, using the recyclerView captured in getMovementFlags.
 * Long-press dragging is off, so drags have to be started from outside.
 */
package com.lanlalin.imchat.ui.fragment.team.helper;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lanlalin.imchat.R;

/**
 * An implementation of {@link android.support.v7.widget.helper.ItemTouchHelper.Callback} that
 * highlights the dragged and the target item and reports the finished move to the adapter.
 * Long-press dragging and swiping are disabled; drags are started explicitly.<br/>
 * <br/>
 * Expects the <code>RecyclerView.Adapter</code> to react to {@link
 * ItemTouchHelperAdapter#onItemMove(int, int)} and {@link
 * ItemTouchHelperAdapter#onItemDismiss(int)} events by updating the content's backing dataset
 * accordingly.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    private final ItemTouchHelperAdapter mAdapter;

    /**
     * Both positions start at 0 and are reset to 0 after a drop or a cancel. A (0,0) pair is what
     * the adapter receives when nothing should move.
     */
    private int sourcePosition;
    private int targetPosition;
    private RecyclerView recyclerView;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * In a grid, items can be dragged in all four directions and never swiped. Other layouts allow
     * vertical drags plus start/end swipes, and with isItemViewSwipeEnabled false a swipe only
     * happens if one is started explicitly.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        // Returning false for differing view types stops ItemTouchHelper from moving an item
        // across them.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            // The target head is enlarged and faded when the drag reaches a new target, or on the
            // first move while both positions are still equal. Then the previously recorded
            // target, still held in targetPosition, is reset unless it was the source itself.
            if (target.getAdapterPosition() != targetPosition || sourcePosition == targetPosition) {
                target.itemView.findViewById(R.id.ivHead).setAlpha(0.5f);
                target.itemView.findViewById(R.id.ivHead).setScaleX(1.3f);
                target.itemView.findViewById(R.id.ivHead).setScaleY(1.3f);
                if (sourcePosition != targetPosition) {
                    cleatItemModify(null, itemViewAt(recyclerView, targetPosition));
                }
            }

            sourcePosition = source.getAdapterPosition();
            targetPosition = target.getAdapterPosition();
            // The adapter is not told here, so adapter positions stay fixed during the drag and
            // the data swap happens once, on drop.
            return true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float ALPHA_FULL = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(ALPHA_FULL);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Bringing the dragged view back within half its width and half its height of its
            // origin drops the pending target. Both heads are reset and the positions zeroed, so
            // the drop then reports (0,0).
            if (sourcePosition != targetPosition && Math.abs(dX) < viewHolder.itemView.getWidth() / 2 && Math.abs(dY) < viewHolder.itemView.getHeight() / 2) {
                cleatItemModify(itemViewAt(recyclerView, sourcePosition), itemViewAt(recyclerView, targetPosition));
                sourcePosition = targetPosition = 0;
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.findViewById(R.id.ivHead).setAlpha(0.7f);
            viewHolder.itemView.findViewById(R.id.ivHead).setScaleX(1.1f);
            viewHolder.itemView.findViewById(R.id.ivHead).setScaleY(1.1f);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // In the idle state the viewHolder may be null, so only the recorded positions and the
            // saved recyclerView are used. Before any getMovementFlags call, recyclerView is null
            // and nothing is reported.
            if (recyclerView != null) {
                //重置view
                cleatItemModify(itemViewAt(recyclerView, sourcePosition), itemViewAt(recyclerView, targetPosition));

                mAdapter.onItemMove(sourcePosition, targetPosition);
                sourcePosition = targetPosition = 0;
            }
        } else {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }


    /**
     * Returns the item view laid out for the given adapter position, or null if there is none.
     */
    private View itemViewAt(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Restores the head's alpha and scale. Either view may be null when no item view is laid out
     * at that position.
     */
    private void cleatItemModify(View sourceView, View targetView) {
        if (sourceView != null) {
            sourceView.findViewById(R.id.ivHead).setAlpha(1f);
            sourceView.findViewById(R.id.ivHead).setScaleX(1f);
            sourceView.findViewById(R.id.ivHead).setScaleY(1f);
        }

        if (targetView != null) {
            targetView.findViewById(R.id.ivHead).setAlpha(1f);
            targetView.findViewById(R.id.ivHead).setScaleX(1f);
            targetView.findViewById(R.id.ivHead).setScaleY(1f);
        }
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // After ItemTouchHelper has reset the view, the holder gets a chance to undo its own
        // selection state. TeamAdapter.ItemViewHolder's hook for this is empty.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
