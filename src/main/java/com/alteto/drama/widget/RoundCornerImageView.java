/*
 * Clips everything the ImageView draws to a rectangle with rounded corners the size of the view.
 */
package com.alteto.drama.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to corners of 6dp.
 */
public class RoundCornerImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels: 6dp times the display density, for example 18px at density 3.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a change in the view's size is followed.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw, so that it applies to the image.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
