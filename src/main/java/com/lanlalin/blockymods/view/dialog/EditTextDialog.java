/*
 * A dialog with a title, a text field and cancel and confirm buttons. It uses a full-screen theme
 * whose window background is either a plain shadow colour or, when a subclass enables blur, a
 * blurred and dimmed snapshot of the calling activity. The constructor fixes the order: window
 * flags, background, content view, then soft input mode. Confirm passes the trimmed text to the
 * listener, cancel passes the field itself, and both then cancel the dialog. show and dismiss
 * treat the Context as an Activity and do nothing once it is finishing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.common.utils.BlurUtil;
import com.lanlalin.common.utils.CommonHelper;

/**
 * 带编辑框的dialog
 */
public class EditTextDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private EditText editText;
    private OnInputDialogListener listener;
    private Context context;

    public EditTextDialog(@NonNull Context context) {
        super(context, R.style.FullScreenTheme);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Requested before setContentView in initView, because Android requires window features to
        // be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applyBackground(context);
        initView();
        initWindow();
    }

    private void initView() {
        setContentView(R.layout.dialog_edittext);

        titleView = findViewById(R.id.tv_title);
        editText = findViewById(R.id.et_msg);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.v_bg).setOnClickListener(this);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            // The window neither resizes nor pans when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public EditTextDialog setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }

        return this;
    }

    public EditTextDialog setHint(String text) {
        if (editText != null) {
            editText.setHint(text);
        }

        return this;
    }

    public EditTextDialog setText(String text) {
        if (editText != null) {
            editText.setText(text);
            //光标移到最右边
            editText.setSelection(editText.getText().length());
        }

        return this;
    }

    public EditTextDialog setMaxLength(int len) {
        if (editText != null) {
            // Replaces any filters already on the field; a length of 5 stops both typing and
            // pasting at 5 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        }

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_bg:
                // Tapping the background view only hides the keyboard; it does not close the
                // dialog.
                CommonUtils.hideKeyboard(context, editText);
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(editText);
                }
                cancel();
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    // Surrounding whitespace is removed, so "  abc " arrives as "abc".
                    listener.onConfirm(editText.getText().toString().trim());
                }
                cancel();
                break;
        }
    }

    public EditTextDialog setListener(OnInputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置背景
     */
    private void applyBackground(Context context) {
        if (getWindow() != null) {
            // 默认不采取模糊处理
            if (!isBlurEnabled()) {
                getWindow().setBackgroundDrawableResource(R.color.dialog_shadow);
            } else if (!(context instanceof Activity)) {
                getWindow().setBackgroundDrawableResource(R.color.dialog_shadow);
            } else { // 处理模糊背景
                Activity activity = (Activity) context;
                View decorView = activity.getWindow().getDecorView();
                Bitmap viewBitmap = CommonHelper.getViewBitmap(decorView);
                // Radius and sampling come from the overridable getters, which return 8.0 and 8 by
                // default.
                Bitmap bitmap = BlurUtil.blur(context, viewBitmap, getBlurRadius(), getBlurSampling());
                if (bitmap != null) {
                    Drawable drawable = new BitmapDrawable(context.getResources(), drawDimOverlay(bitmap));
                    getWindow().setBackgroundDrawable(drawable);
                } else {
                    getWindow().setBackgroundDrawableResource(R.color.dialog_shadow);
                }
            }
        }
    }

    /**
     * 在模糊后的截图上绘制半透明遮罩
     */
    private Bitmap drawDimOverlay(Bitmap bitmap) {
        // 以截下来的图为画布，在该画布上画自定义遮罩
        Canvas canvas = new Canvas(bitmap);
        // 创建画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔的颜色（即遮罩的颜色）
        paint.setColor(Color.BLACK);
        // 设置画笔的透明度（即遮罩的透明度，取值范围：0~255）
        paint.setAlpha(65); // define opacity range: 0~255
        // Draws black at alpha 65 of 255, about 25 percent, over the whole blurred bitmap,
        // darkening it in place.
        canvas.drawRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        return bitmap;
    }

    @Override
    public void show() {
        // The cast throws if the context is not an Activity; a finishing activity skips the show.
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (context != null && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    protected boolean isBlurEnabled() {
        return false;
    }

    protected float getBlurRadius() {
        return 8.0f;
    }

    protected int getBlurSampling() {
        return 8;
    }

    public interface OnInputDialogListener {
        void onConfirm(String inputMsg);

        void onCancel(EditText editText);
    }
}
