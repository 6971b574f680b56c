package com.talverel.pingtools.bc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

public class RealTimeLineGraphView extends View {

    private final Paint linePaint;
    private final Deque<Float> points = new ArrayDeque<>(); // Most recent values, oldest first
    private final int maxPoints = 100; // Maximum number of data points shown at once

    public RealTimeLineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(4f);
    }

    /**
     * Keeps at most maxPoints values, dropping the oldest. invalidate must be called on the UI
     * thread.
     */
    public void addValue(float value) {
        if (points.size() >= maxPoints) {
            points.removeFirst(); // Remove the oldest point when reaching max size
        }
        points.addLast(value); // Add the new point at the end
        invalidate(); // Redraw view
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) return;

        int width = getWidth();
        int height = getHeight();
        // Dividing by maxPoints - 1 makes a full buffer span the width exactly: a width of 990
        // gives a 10 px step, putting the 100th point at x = 990.
        float xStep = width / (float) (maxPoints - 1);

        Float[] pointArray = points.toArray(new Float[0]);
        float startX = 0;
        // Values are drawn as unscaled pixels up from the bottom, so values above height fall off
        // the top. A single point draws nothing.
        float startY = height - pointArray[0]; // Start drawing the first point

        for (int i = 1; i < pointArray.length; i++) {
            float x = i * xStep;
            float y = height - pointArray[i];
            canvas.drawLine(startX, startY, x, y, linePaint);
            startX = x;
            startY = y;
        }
    }
}
