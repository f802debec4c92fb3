/*
 * Builds a grid of numbered cells inside the inflated layout and lets the user swap labels between
 * cells by drag and drop. addView stacks horizontal rows into llTeam, and each row is filled with
 * weighted cells from createChildLinearLayout. A long press on a label starts a drag that carries
 * that label as local state. onDrag is set on every labeled cell; it highlights the hovered cell
 * and swaps labels on drop.
 */
package com.lanlalin.imchat.ui.widget;

import android.content.ClipData;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.imchat.R;

public class PartyMembersView extends LinearLayout implements View.OnDragListener, View.OnLongClickListener{

    private LinearLayout llTeam;
    private Context context;

    public PartyMembersView(Context context) {
        this(context, null);
    }

    public PartyMembersView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyMembersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View.inflate(context, R.layout.view_party_member, this);
        llTeam = findViewById(R.id.llTeam);
    }

    private void addView(Context context, int groupNum, int maxCount, int maxNumPerLine){
        // Rows per group is maxCount over maxNumPerLine rounded up, and lastLine is the label
        // count of a short final row. For example, maxCount 7 with 3 per line gives 3 rows and 1
        // label in the last row. A zero maxNumPerLine throws ArithmeticException here.
        int lineCount = (maxCount+maxNumPerLine-1)/maxNumPerLine;
        int lastLine = maxCount%maxNumPerLine;
        for (int i = 0; i < groupNum; i++) {
            int counter = maxCount;
            for (int j = 0; j < lineCount; j++) {
                LinearLayout fatherLayout = createFatherLinearLayout(context);
                boolean isLastNum = false;
                // When maxCount divides evenly, the final row still sees exactly maxNumPerLine
                // remaining and stays full, so a lastLine of 0 is never used.
                if (counter < maxNumPerLine){
                    isLastNum = true;
                }
                int tempCounter = 0;
                for (int k = 0; k < maxNumPerLine; k++) {
                    tempCounter++;
                    LinearLayout childView = createChildLinearLayout(context, k, isLastNum?lastLine:maxNumPerLine, isLastNum, tempCounter);
                    fatherLayout.addView(childView);
                }
                counter = counter - maxNumPerLine;
                llTeam.addView(fatherLayout);
            }
        }
    }

    private LinearLayout createFatherLinearLayout(Context context){
        LinearLayout ll = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        return ll;
    }

    private LinearLayout createChildLinearLayout(Context context, int num, int maxNumPerLine, boolean isLastNum, int counter){
        LinearLayout childView = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120);
        params.weight = 1;
        childView.setLayoutParams(params);
        childView.setOrientation(LinearLayout.HORIZONTAL);
        // counter is the 1-based column, so in the 7-by-3 case the last row labels only column 1.
        // Its two empty cells have no drag listener: they keep the columns aligned but cannot take
        // drops. Labels show the 0-based column index.
        if (maxNumPerLine >= counter) {
            childView.setOnDragListener(this);
            TextView item = new TextView(context);
            item.setLayoutParams(params);
            item.setTextColor(context.getResources().getColor(R.color.browser_actions_bg_grey));
            item.setText(String.valueOf(num));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(context.getResources().getColor(R.color.browser_actions_text_color));
            item.setOnLongClickListener(this);
            childView.addView(item);
        }
        return childView;
    }

    @Override
    public boolean onLongClick(View v) {
        String tag = "";
        // The clip holds only empty text; the label itself travels as local state and is what
        // onDrag moves.
        ClipData data =  ClipData.newPlainText(tag, tag);
        View.DragShadowBuilder shadowBuilder =  new View.DragShadowBuilder(v);

        v.startDrag(data, shadowBuilder, v, 0);
        v.setAlpha(0.5F);
        return true;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Each labeled cell holds exactly one child, so the source cell is the dragged label's
        // parent and targetLabel is the hovered cell's label.
        View draggedView = (View) event.getLocalState();
        ViewGroup sourceCell = (ViewGroup) draggedView.getParent();
        ViewGroup targetCell = (ViewGroup) v;
        View targetLabel = targetCell.getChildAt(0);

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                v.setAlpha(0.7f);
                v.setScaleX(1.1f);
                v.setScaleY(1.1f);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                v.setAlpha(1.0f);
                v.setScaleX(1.0f);
                v.setScaleY(1.0f);
                break;
            case DragEvent.ACTION_DROP:
                draggedView.setAlpha(1.0f);
                targetLabel.setAlpha(1.0f);
                // Both labels are detached before either is re-added, since a view still attached
                // to a parent cannot be added elsewhere; a drop on the label's own cell changes
                // nothing.
                if (sourceCell !=  targetCell) {
                    targetCell.removeView(targetLabel);
                    sourceCell.removeView(draggedView);
                    sourceCell.addView(targetLabel);
                    ((LinearLayout) v).addView(draggedView);
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                v.setAlpha(1.0F);
                v.setScaleX(1.0f);
                v.setScaleY(1.0f);
                targetLabel.setAlpha(1.0f);
                break;
        }
        // Returning true for every action, including drag start, keeps this cell receiving the
        // rest of the drag and reports the drop as accepted.
        return true;
    }

    /**
     * Each call appends groupNum more groups after whatever llTeam already holds.
     */
    public void viewBindingAddView(Context context, int groupNum, int maxCount, int maxNumPerLine){
        addView(context,groupNum,maxCount,maxNumPerLine);
    }
}
