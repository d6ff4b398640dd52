/*
 * A TextView that draws its text centered over a filled inner circle, an outline ring and a
 * progress arc, and measures itself as a square. Progress is a percentage kept between 0 and 100,
 * and the arc sweeps in proportion to it. The progress type sets the starting point and the
 * direction. Once posted, tickRunnable moves progress one step every timeMillis / 100 ms, reports
 * each value to the listener and redraws. It stops after progress steps past either end.
 */
package com.jalvotec.carbehalf.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;

/**
 * 自定义圆形-倒计时文字
 */
public class CircleTextProgressbar extends TextView {

    public enum ProgressType {
        //增加、减少
        COUNT, COUNT_BACK
    }

    public interface ProgressListener {
        void onProgress(int what, int progress);
    }

    private int outLineColor = 0xFF000000;
    private int outLineWidth = 2;
    private ColorStateList inCircleColors = ColorStateList.valueOf(0x00000000);
    private int progressColor = 0xFF0000FF;
    private int progressLineWidth = 8;
    private Paint strokePaint = new Paint();
    private RectF progressRect = new RectF();

    /**
     * This is a percentage from 0 to 100. It starts at 100 to match the default COUNT_BACK type.
     */
    private int progress = 100;

    private int resolvedCircleColor;

    private ProgressListener progressListener;

    private ProgressType progressType = ProgressType.COUNT_BACK;

    /**
     * This is the time for a full 0–100 sweep. tickRunnable steps 1% every timeMillis / 100 ms, so
     * 3000 gives a step every 30 ms.
     */
    private long timeMillis = 3000;
    final Rect drawingRect = new Rect();
    /**
     * This value is passed as the "what" argument of onProgress, so one listener can tell several
     * bars apart.
     */
    private int listenerId = 0;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        strokePaint.setAntiAlias(true);

        TypedArray attr = context.obtainStyledAttributes(attributeSet,
                R.styleable.CircleTextProgressbar);

        if (attr.hasValue(R.styleable.CircleTextProgressbar_text_progress_bar_inCircleColor)) {
            inCircleColors = attr.getColorStateList(R.styleable.CircleTextProgressbar_text_progress_bar_inCircleColor);
        } else {
            inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // The color for the current state is cached, so refreshCircleColor can skip a redraw when
        // a state change leaves the color the same.
        resolvedCircleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        attr.recycle();
    }


    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setOutLineWidth(@ColorInt int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setInCircleColor(@ColorInt int inCircleColor) {
        this.inCircleColors = ColorStateList.valueOf(inCircleColor);
        invalidate();
    }

    /**
     * This is called on every drawable state change, for example pressed or focused. It
     * invalidates only when the state color really changes.
     */
    private void refreshCircleColor() {
        int circleColorTemp = inCircleColors.getColorForState(getDrawableState(), 0);

        if (resolvedCircleColor != circleColorTemp) {

            resolvedCircleColor = circleColorTemp;
            invalidate();
        }
    }

    public void setProgressColor(@ColorInt int progressLineColor) {
        this.progressColor = progressLineColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    /**
     * Out-of-range values are pinned to the nearest end: 150 becomes 100 and -5 becomes 0.
     */
    private int clampProgress(int progress) {

        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }

        return progress;
    }

    public int getProgress() {

        return progress;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Changing the type moves progress to the new start: 0 for COUNT and 100 for COUNT_BACK.
     */
    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        resetProgress();
        invalidate();
    }

    private void resetProgress() {

        switch (progressType) {
            case COUNT:
                this.progress = 0;
                break;

            case COUNT_BACK:
                this.progress = 100;
                break;
        }

    }

    public ProgressType getProgressType() {
        return progressType;
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        getDrawingRect(drawingRect);

        // The radius is half the smaller side. The halving is integer division before the float
        // conversion, so a 101-pixel side gives 50.
        float outLineRadius = Math.min(drawingRect.height(), drawingRect.width()) / 2;
        int inCircleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        //画内圆
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(inCircleColor);
        // The fill radius leaves out the outline width, so the fill stays inside the ring.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), outLineRadius - outLineWidth, strokePaint);

        //画外圆
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(outLineWidth);
        strokePaint.setColor(outLineColor);
        // A stroke is centered on its path, so taking off half the width puts the ring's outer
        // edge on the view bounds.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), outLineRadius - outLineWidth / 2, strokePaint);

        final Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //外框文字对齐
        float baseLineY = drawingRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText().toString(), drawingRect.centerX(), baseLineY, textPaint);


        strokePaint.setColor(progressColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(progressLineWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // The arc's rectangle is inset by half of both stroke widths, so the rounded progress
        // stroke stays inside the view.
        final int offsetOfProgress = progressLineWidth + outLineWidth;

        progressRect.set(drawingRect.left + offsetOfProgress / 2,
                drawingRect.top + offsetOfProgress / 2,
                drawingRect.right - offsetOfProgress / 2,
                drawingRect.bottom - offsetOfProgress / 2);
        // The sweep starts at 0° (three o'clock) and goes clockwise. The integer math truncates:
        // progress 50 gives 180°, and 33 gives 11880 / 100 = 118°.
        canvas.drawArc(progressRect, 0, progress * 360 / 100, false, strokePaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The padding is four times the combined widths. The defaults 2 + 8 add 40 px.
        final int padding = (outLineWidth + progressLineWidth) * 4;

        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        // The square side is the larger measured dimension plus the padding, so a circle drawn in
        // it clears the text box.
        final int measuredSize = Math.max(measuredWidth, measuredHeight) + padding;

        setMeasuredDimension(measuredSize, measuredSize);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        refreshCircleColor();
    }

    private Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {
            // Removing pending posts of this runnable first keeps only one tick chain running.
            removeCallbacks(this);

            switch (progressType) {
                case COUNT:
                    ++progress;
                    break;
                case COUNT_BACK:
                    --progress;
                    break;
            }
            // From 100 in COUNT_BACK mode, values 99 down to 0 are reported. The next tick gives
            // -1, which is clamped to 0 without a report or a repost, so the chain ends.
            if (progress < 0 || progress > 100) {
                progress = clampProgress(progress);
            } else {
                //执行进度更新
                if (progressListener != null) {
                    progressListener.onProgress(listenerId, progress);
                }
                invalidate();
                //继续执行
                postDelayed(tickRunnable, timeMillis / 100);
            }
        }
    };

}
