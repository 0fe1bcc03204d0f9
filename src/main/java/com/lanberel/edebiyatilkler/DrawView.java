/*
 * Custom view that draws one straight line between two points with an 8-pixel-wide paint. Callers
 * set renk and both points, and onDraw uses them on each draw.
 */
package com.lanberel.edebiyatilkler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class DrawView extends View {

    Paint paint = new Paint();
    Point baslangicNoktasi;
    Point bitisNoktasi;
    int renk;

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(renk);
        canvas.drawLine(baslangicNoktasi.x, baslangicNoktasi.y, bitisNoktasi.x, bitisNoktasi.y, paint);
    }

}
