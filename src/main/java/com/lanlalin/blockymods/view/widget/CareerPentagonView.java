/*
 * Draws a pentagon chart of game entries ranked by play time. setGameAttributeList appends one
 * entry per map key to the shared list, sorts it from longest to shortest time and requests a
 * redraw. onDraw fills the base pentagon and labels each vertex with the entry of that rank,
 * largest at the top and then clockwise. It then draws spokes from the centre and fills an inner
 * polygon whose vertices sit at each entry's time relative to the largest. All geometry comes from
 * the measured width and height and is recomputed on every draw.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GameAttribute;
import com.lanlalin.common.utils.SizeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CareerPentagonView extends View
{
    /**
     * Holds entries in descending game-time order once setGameAttributeList has run; index 0 is
     * the reference for every scale in onDraw.
     */
    private List<GameAttribute> list = new ArrayList<>(5);
    private TextPaint PentagramTextPaint;
    private Paint PentagramPaint;
    private Path PentagramPath;
    private Paint PentagramLinePaint;
    private Paint PentagramTimePaint;

    public CareerPentagonView(Context context) {
        super(context);
        init();
    }

    public CareerPentagonView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CareerPentagonView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        PentagramPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PentagramPaint.setColor(ContextCompat.getColor(getContext(), R.color.PentagramBg));

        PentagramTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        PentagramTextPaint.setColor(Color.WHITE);
        PentagramTextPaint.setTextSize(SizeUtil.sp2px(getContext(), 10f));
        PentagramTextPaint.setAntiAlias(true);

        PentagramLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PentagramLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.PentagramLineBg));
        PentagramLinePaint.setStrokeWidth(SizeUtil.dp2px(getContext(), 2f));

        PentagramTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PentagramTimePaint.setColor(ContextCompat.getColor(getContext(), R.color.PentagramTimeBg));
    }

    /**
     * The map value is cast to Long, so a map holding another value type throws ClassCastException
     * here.
     */
    void addGameAttribute(Map map, String key)
    {
        list.add(new GameAttribute(key, (Long)map.get(key)));
    }

    /**
     * Entries are appended to the existing list, so entries from earlier calls remain and are
     * re-sorted together with the new ones. If anything throws, the stack trace is printed and
     * invalidate is skipped.
     */
    public void setGameAttributeList(Map<String, Long> map)
    {
        try
        {
            // Observable.from over an Iterable with no scheduler emits synchronously, so every key
            // is added before the sort runs.
            Observable.from(map.keySet())
                    .subscribe(key -> addGameAttribute(map, key));
            Collections.sort(list, CareerPentagonView::compareGameTime);
        invalidate();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The arguments are swapped in Long.compare so larger times sort first; for example, times 5,
     * 40, 12 become 40, 12, 5.
     */
    static int compareGameTime(GameAttribute a, GameAttribute b)
    {
        return Long.compare(b.getGameTime(), a.getGameTime());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = this.getMeasuredHeight();
        int width = this.getMeasuredWidth();
        // From here on the local R hides the generated resource class, so resource ids cannot be
        // written as R.x inside this method. R is the outer radius (35% of the height) and r the
        // top margin (15%).
        int R = (int) (0.7 * height / 2.0);
        int r = (int) (0.3 * height / 2.0);

        // dr shifts x so the pentagon is centred horizontally: R + dr is about width / 2 and R + r
        // is about height / 2, so the vertices' centre matches cx, cy. Example: height 200 and
        // width 400 give R 70, r 30, dr 130 and centre (200, 100).
        int dr = (width - height)/2 + r;
        int cx = width / 2;
        int cy = height / 2;

        PentagramPath = new Path();

        // point1 to point5 are the x coordinates and point6 to point10 the y coordinates of the
        // vertices, clockwise from the top. In the 400 by 200 example the vertices are (200, 30),
        // (266.6, 78.4), (241.1, 156.6), (158.9, 156.6) and (133.4, 78.4). point7 equals point8
        // and point6 equals point9 by symmetry.
        float point1 = R + dr;
        float point2 = (float) (R + R * Math.cos(Math.toRadians(18.0)) + dr);
        float point3 = (float) (R + R * Math.cos(Math.toRadians(54.0)) + dr);
        float point4 = (float) (R - R * Math.cos(Math.toRadians(54.0)) + dr);
        float point5 = (float) (R - R * Math.cos(Math.toRadians(18.0)) + dr);


        float point6 = (float) (R - R * Math.sin(Math.toRadians(18.0)) + r);
        float point7 = (float) (R + R * Math.sin(Math.toRadians(54.0)) + r);
        float point8 = (float) (R + R * Math.sin(Math.toRadians(54.0)) + r);
        float point9 = (float) (R - R * Math.sin(Math.toRadians(18.0)) + r);
        float point10 = r;



        PentagramPath.moveTo(point1, point10);
        PentagramPath.lineTo(point2, point6);
        PentagramPath.lineTo(point3, point7);
        PentagramPath.lineTo(point4, point8);
        PentagramPath.lineTo(point5, point9);
        // The path is not closed explicitly; with Paint's default fill style the fill closes it
        // back to the top vertex.
        canvas.drawPath(PentagramPath, PentagramPaint);


        for (int i = 0; i < list.size(); i ++)
        {
            GameAttribute attribute = list.get(i);
            String name = attribute.getGameName();
            Rect textBound = new Rect();
            PentagramTextPaint.getTextBounds(name, 0, name.length(), textBound);
            int textWidth = textBound.width();
            int textHeight = textBound.height();
            // Label i goes at vertex i; entries past index 4 get no label.
            switch (i)
            {
                case 0:
                    // Rank 0 is centred over the top vertex, with its baseline r/5 above it.
                    canvas.drawText(name, point1 - textWidth / 2, point10 - r/5, PentagramTextPaint);
                    break;
                case 1:
                    // The text is wrapped to width dr, roughly the horizontal room beside the
                    // pentagon. It is placed 5 px right of the upper-right vertex and vertically
                    // centred on it.
                    StaticLayout layout1 = new StaticLayout(name, PentagramTextPaint, dr,Layout.Alignment.ALIGN_NORMAL,1.0F,0.0F,true);
                    canvas.save();
                    canvas.translate(5 + point2 , point6 - layout1.getHeight() / 2) ;
                    layout1.draw(canvas);
                    canvas.restore();
                    break;
                case 2:
                    canvas.drawText(name, point3, textHeight +  point7 + r/5, PentagramTextPaint);
                    break;
                case 3:
                    // The text is right-aligned to the lower-left vertex and clamped so it never
                    // starts left of x 0.
                    canvas.drawText(name, point4 - textWidth < 0 ? 0 : (point4 - textWidth ), textHeight + point8 + r/5, PentagramTextPaint);
                    break;
                case 4:
                    StaticLayout layout2 = new StaticLayout(name, PentagramTextPaint, dr,Layout.Alignment.ALIGN_NORMAL,1.0F,0.0F,true);
                    canvas.save();
                    try
                    {
                        // The widest wrapped line is measured so the block ends 5 px left of the
                        // upper-left vertex, instead of being offset by the full wrap width. The
                        // catch falls back to the layout's width.
                        int count = layout2.getLineCount();
                        int maxLineWidth = 0;
                        for(int k = 0;k < count;  k++)
                        {
                            if(layout2.getLineWidth(k) > maxLineWidth)
                            {
                                maxLineWidth = (int)layout2.getLineWidth(k);
                            }
                        }
                        canvas.translate(point5  - maxLineWidth - 5 , point9 - layout2.getHeight() / 2) ;
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        canvas.translate(point5   - layout2.getWidth() - 5 , point9 - layout2.getHeight() / 2) ;
                    }
                    layout2.draw(canvas);
                    canvas.restore();
                    break;
            }
        }



        // Spokes are drawn after the fill and the labels, so they lie over both.
        canvas.drawLine(cx , cy, point1, point10,PentagramLinePaint);
        canvas.drawLine(cx, cy, point2, point6,PentagramLinePaint);
        canvas.drawLine(cx, cy, point3, point7,PentagramLinePaint);
        canvas.drawLine(cx, cy, point4, point8,PentagramLinePaint);
        canvas.drawLine(cx, cy, point5, point9,PentagramLinePaint);

        Path timePath = new Path();

        // Each scale is entry i's time divided by the largest time (index 0), floored at 0.08 so
        // short times still show. Ranks without an entry keep 0.08. Example: times 100, 50 and 5
        // give scales 0.5 and 0.08 for ranks 1 and 2.
        float scale1 = 0.08f;
        float scale2 = 0.08f;
        float scale3 = 0.08f;
        float scale4 = 0.08f;
        for (int i = 1; i < list.size(); i++)
        {
            switch (i)
            {
                case 1:
                    if ((float)list.get(1).getGameTime() / list.get(0).getGameTime() > 0.08f)
                    {
                        scale1 = (float)list.get(1).getGameTime() / list.get(0).getGameTime();
                    }
                    break;
                case 2:
                    if ((float)list.get(2).getGameTime() / list.get(0).getGameTime() > 0.08f)
                    {
                        scale2 = (float)list.get(2).getGameTime() / list.get(0).getGameTime();
                    }
                    break;
                case 3:
                    if ((float)list.get(3).getGameTime() / list.get(0).getGameTime() > 0.08f)
                    {
                        scale3 = (float)list.get(3).getGameTime() / list.get(0).getGameTime();
                    }
                    break;
                case 4:
                    if ((float)list.get(4).getGameTime() / list.get(0).getGameTime() > 0.08f)
                    {
                        scale4 = (float)list.get(4).getGameTime() / list.get(0).getGameTime();
                    }
                    break;
            }
        }
        // Nothing is drawn for an empty list, so no time polygon appears before data is set.
        if (list.size() > 0) {
            // The top vertex always stays at full radius because rank 0 is the reference. Each
            // other vertex moves toward the centre by its scale; for example, scale 0.5 puts rank
            // 1 halfway along its spoke.
            timePath.moveTo(point1, point10);
            timePath.lineTo((point2-cx) * scale1 + cx, (point6-cy) * scale1 + cy);
            timePath.lineTo((point3-cx) * scale2 + cx, (point7-cy) * scale2 + cy);
            timePath.lineTo((point4-cx) * scale3 + cx, (point8-cy) * scale3 + cy);
            timePath.lineTo((point5-cx) * scale4 + cx, (point9-cy) * scale4 + cy);
            canvas.drawPath(timePath, PentagramTimePaint);
        }
    }
}
