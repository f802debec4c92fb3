/*
 * A full-screen dialog holding a vertical menu that slides up, filled by chained addMenuItem calls
 * that each append one titled row. Tapping the area with id vClick cancels the dialog. Tapping a
 * row hands this dialog to that row's listener, which decides whether to dismiss it.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class BottomDialog extends FullScreenDialog implements View.OnClickListener {

    private LinearLayout menuLayout;

    public BottomDialog(@NonNull Context context) {
        super(context);

        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_new_bottom_menu);
        menuLayout = findViewById(R.id.ll_dialog);
        findViewById(R.id.vClick).setOnClickListener(this);

        // Animates the menu container before any rows exist; rows added later join the same
        // container.
        slideToUp(menuLayout);
    }

    public BottomDialog addMenuItem(String title, OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_item_bottom_menu, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);
        // The row does not dismiss the dialog itself, and a null listener makes the tap do
        // nothing.
        textView.setOnClickListener(v -> onItemClick(listener, v));
        menuLayout.addView(view);

        return this;
    }

    private void onItemClick(OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vClick:
                cancel();
                break;
        }
    }

    public interface OnClickListener {
        void onClick(BottomDialog bottomDialog);
    }
}
