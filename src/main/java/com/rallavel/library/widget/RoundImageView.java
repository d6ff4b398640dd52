/*
 * Clips the ImageView's normal drawing to a path that is rebuilt on every draw from the current
 * size, type and radius. Any type other than 0 gives the rounded rectangle. Both setters call
 * invalidate, so the new shape gets drawn.
 */
package com.rallavel.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn clipped to a circle (type 0, the default) or to a rectangle with rounded
 * corners (type 1).
 */
public class RoundImageView extends ImageView {
    private static final int TYPE_CIRCLE = 0;
    private int type = TYPE_CIRCLE;
    private float borderRadius;
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBorderRadius(10);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * The corner radius in dp.
     */
    public void setBorderRadius(int borderRadius) {
        // The dp value is scaled to pixels: the default of 10 at density 2 gives 20 px.
        this.borderRadius = borderRadius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clip.reset();
        if (type == TYPE_CIRCLE) {
            // The circle fits the shorter side: a 200 by 100 view gets radius 50, centred at (100,
            // 50).
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(new RectF(0, 0, w, h), borderRadius, borderRadius, Path.Direction.CW);
        }
        // save and restore keep the clip from reaching anything drawn after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
