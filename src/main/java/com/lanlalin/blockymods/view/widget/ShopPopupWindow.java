/*
 * Shows a dropdown popup built from view_shop_window. A choice in its RadioGroup is reported to an
 * OnMoreItemClickListener, and then the popup closes. Any closing of the popup also reports
 * onMoreClick. The listener is called without a null check, so setOnMoreItemClickListener must be
 * called before a choice is made or the popup is dismissed.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.utils.CommonHelper;

public class ShopPopupWindow extends PopupWindow {

    private Context context;
    private OnMoreItemClickListener onMoreItemClickListener;

    public ShopPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.view_shop_window, null);

        setContentView(view);
        // The fixed width of 50 dp is converted to pixels for the screen density; the height
        // follows the content.
        setWidth(CommonHelper.dip2px(context, 50));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The translucent black background is drawn behind the content.
        setBackgroundDrawable(new ColorDrawable(0x66000000));

        RadioGroup viewById = (RadioGroup) view.findViewById(R.id.rgType);
        // The checked view's id, not an index, is what reaches onClick as position.
        viewById.setOnCheckedChangeListener((group, checkedId) -> {
            onMoreItemClickListener.onClick(view, checkedId);
            // Dismissing here also fires the dismiss listener below, so a selection produces
            // onClick followed by onMoreClick.
            dismiss();
        });

        setOnDismissListener(() -> onMoreItemClickListener.onMoreClick());
    }

    /**
     * 显示在某个组件的位置
     * @param parent view
     */
    public void showLocation(View parent) {
        showAsDropDown(parent);
    }


    public interface OnMoreItemClickListener {
        /**
         * 点击的回调
         * @param view
         * @param position
         */
        void onClick(View view, int position);

        /**
         * 弹窗消失时的回调
         */
        void onMoreClick();
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
    }
}
