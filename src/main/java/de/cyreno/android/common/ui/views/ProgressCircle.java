/*
 * Draws a circular progress ring whose swept angle is driven by a ValueAnimator. spin runs the
 * angle from 0 to 360 degrees over three seconds. reverse winds it back to 0 in half a second from
 * wherever it stands, and reset cancels it and clears it. Each animation frame arrives in
 * onAnimationUpdate, which stores the angle and redraws.
 */
package de.cyreno.android.common.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

@TargetApi(11)
public class ProgressCircle extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Stroke width in pixels and the inset of the outer ring from each edge; the thin inner ring
     * sits twice as far in.
     */
    private final int strokeSize = 4;

    private Paint barPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint barBackgroundPaint = new Paint();

    private RectF circleBounds = new RectF();
    private RectF innerCircleBounds;

    /**
     * Sweep angle in degrees, 0 to 360, drawn clockwise from the top.
     */
    float progress = 0;
    private Animator.AnimatorListener animatorListener;
    private ValueAnimator animator;


    @TargetApi(11)
    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupBounds();
        setupPaints();
        invalidate();
    }

    private void setupPaints() {
        barPaint.setColor(Color.WHITE);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(strokeSize);

        barBackgroundPaint.setColor(0x80ffffff);
        barBackgroundPaint.setAntiAlias(true);
        barBackgroundPaint.setStyle(Paint.Style.STROKE);
        barBackgroundPaint.setStrokeWidth(2);

        circlePaint.setColor(Color.WHITE & 0x00ffffff);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    private void setupBounds() {
        final float strokeSize = this.strokeSize;
        // Uses the layout params rather than the measured size: a view 100 pixels wide gets an
        // outer ring from 4 to 96 and an inner ring from 8 to 92.
        circleBounds = new RectF(strokeSize, strokeSize, getLayoutParams().width-strokeSize, getLayoutParams().height-strokeSize);
        innerCircleBounds = new RectF(strokeSize*2, strokeSize*2, getLayoutParams().width-strokeSize*2, getLayoutParams().height-strokeSize*2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A sweep of 360 draws the complete background ring.
        canvas.drawArc(innerCircleBounds, 360, 360, false, barBackgroundPaint);
        // A start angle of -90 puts the arc's beginning at twelve o'clock.
        canvas.drawArc(circleBounds, -90, progress, false, barPaint);
    }

    public void reset() {
        if (animatorListener != null) animator.removeListener(animatorListener);
        if (animator != null) animator.cancel();
        progress = 0;
        invalidate();
    }

    public void spin() {
        if (animator != null) animator.cancel();

        animator = ValueAnimator.ofFloat(0, 360f);
        animator.addUpdateListener(this);
        animator.setDuration(3000);

        // A listener given earlier stays stored and is attached to each later spin as well.
        if (animatorListener != null) animator.addListener(animatorListener);

        animator.start();
    }

    public void spin(Animator.AnimatorListener animationListener) {
        this.animatorListener = animationListener;
        spin();
    }

    public void reverse() {
        float fromP = 360;
        if (animator != null) {
            // Detaching first keeps the spin listener from hearing the cancel; the reversal itself
            // gets no listener.
            if (animatorListener != null) {
                animator.removeListener(animatorListener);
            }

            // Continues from the current angle, so a ring at 180 degrees shrinks from 180 to 0.
            fromP = (float) animator.getAnimatedValue();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(fromP, 0);
        animator.addUpdateListener(this);
        animator.setDuration(500);

        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }
}
