/*
 * In the constructor it builds a ListView over the given names and sets it as the popup content.
 * Clicks and closes reach the optional OnMoreItemClickListener, and closes travel through
 * CategoryDismissListener to onWindowDismiss. The listener may be set after construction.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The category page's sort menu: a list of the given names dropped under an anchor. A tap tells
 * the listener the position and closes the menu; every close is told through onDismiss.
 */
public class CategoryPopupWindow extends PopupWindow {

    public interface OnMoreItemClickListener {
        void onClick(int position, long itemId);

        void onDismiss();
    }

    /**
     * May stay null; each use checks it first, so without a listener a tap only closes the window.
     */
    private OnMoreItemClickListener listener;

    public CategoryPopupWindow(Context context, List<String> items) {
        super(context);
        initView(context, items);
    }

    private void initView(Context context, List<String> items) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // The listener is read at tap time, so one set after construction still receives clicks.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onClick(position, id);
            }
            // Dismissing here also fires the dismiss listener, so a tap yields onClick first and
            // then onDismiss.
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, outside touch enabled and focus on, a touch outside the popup or
        // the back key dismisses it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setFocusable(true);
        // Every close, whatever its cause, is routed to onWindowDismiss.
        setOnDismissListener(CategoryDismissListener.create(this));
    }

    final void onWindowDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the list below the anchor at its wrap-content size.
     */
    public void showLocation(View anchor) {
        showAsDropDown(anchor);
    }
}
