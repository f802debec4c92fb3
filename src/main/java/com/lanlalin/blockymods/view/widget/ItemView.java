/*
 * A row that inflates content_item_view into itself and fills it from styleable attributes: a left
 * label, right text with a hint, an arrow and a divider line. A red-point indicator shares the
 * arrow's slot, so showing it hides the arrow and hiding it shows the arrow again. A separate left
 * point is toggled on its own, and the whole row is made clickable.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class ItemView extends FrameLayout
{
    private ImageView ivArrow;
    private ImageView ivPoint;
    private TextView tvRightText;
    private ImageView ivLeftPoint;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // Attribute indices: 0 is the arrow and 6 the divider, both visible by default; 1 is the
        // left text, 2 the right text and 5 the hint, each null when unset.
        boolean arrow = a.getBoolean(0, true);
        boolean line = a.getBoolean(6, true);
        CharSequence leftText = a.getText(1);
        CharSequence rightText = a.getText(2);
        CharSequence hint = a.getText(5);
        a.recycle();

        // Attributes are read and recycled first, then initView inflates the children and applies
        // the values.
        initView(context, arrow, line, leftText, rightText,hint);

    }

    private void initView(Context context, boolean arrow, boolean line, CharSequence leftText, CharSequence rightText, CharSequence hint) {
        View.inflate(context, R.layout.content_item_view, this);
        TextView tvLeftText = (TextView) findViewById(R.id.tvLeftText);
        View vLine = findViewById(R.id.vLine);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivPoint = (ImageView) findViewById(R.id.ivPoint);
        ivLeftPoint = (ImageView) findViewById(R.id.ivLeftPoint);
        tvRightText = (TextView) findViewById(R.id.tvRightText);

        tvLeftText.setText(leftText);
        // This must come after the tvRightText lookup above, because setText writes through that
        // field and would throw NullPointerException otherwise.
        this.setText(rightText);
        tvRightText.setHint(hint);
        ivArrow.setVisibility(arrow ? View.VISIBLE : View.GONE);
        vLine.setVisibility(line ? View.VISIBLE : View.GONE);
        // The red point always starts hidden, whatever the attributes say.
        ivPoint.setVisibility(View.GONE);
        setClickable(true);
    }

    public void setText(CharSequence text)
    {
        tvRightText.setText(text);
    }

    /**
     * hidePoint makes the arrow visible even when the arrow attribute was false. For example,
     * setRedPoint(false) on a row declared without an arrow shows one.
     */
    public void setRedPoint(boolean enable)
    {
        if (enable){
            showPoint();
        }else{
            hidePoint();
        }
    }

    public void setLeftRedPoint(boolean enable)
    {
        // This toggles only the left point and leaves the arrow and the right point unchanged.
        ivLeftPoint.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void showPoint() {
        ivPoint.setVisibility(View.VISIBLE);
        ivArrow.setVisibility(View.GONE);
    }

    private void hidePoint(){
        ivPoint.setVisibility(View.GONE);
        ivArrow.setVisibility(View.VISIBLE);
    }
}
