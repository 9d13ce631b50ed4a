/*
 * Draws a base arc from DEFAULT_START_ANGLE spanning DEFAULT_SWEEP_ANGLE, with a second arc over
 * it whose length follows value. setValue clamps its input and animates value from the amount
 * currently drawn, invalidating on each frame. onSizeChanged fits rectF to the padded area, and
 * onDraw reads value and rectF. Sizes come from Constants in dp and are converted to pixels once,
 * in the constructor.
 */
package com.lordelia.tlhongdou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lordelia.tlhongdou.manager.Constants;

/**
 * 圆环进度（任务完成度）：灰色底环上画一段彩色圆弧，setValue 的值为 0 ~ DEFAULT_MAX_VALUE，带过渡动画
 */
public class CircleProgress extends View {

    private static final int BG_ARC_COLOR = 0xFF3B3E48;
    private static final int ARC_COLOR = 0xFFFF2951;

    private final Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float arcWidth;
    private final int defaultSize;

    /**
     * 当前画出来的值（动画过程中变化）
     */
    private float value;
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp converts using display density, e.g. 10 dp at density 3 gives 30 px.
        arcWidth = dp(Constants.DEFAULT_ARC_WIDTH);
        defaultSize = (int) dp(Constants.DEFAULT_SIZE);
        initPaint(bgArcPaint, BG_ARC_COLOR);
        initPaint(arcPaint, ARC_COLOR);
    }

    private void initPaint(Paint paint, int color) {
        // Constants.ANTI_ALIAS overrides the ANTI_ALIAS_FLAG passed when the Paint was created;
        // ROUND caps give both arc ends rounded tips.
        paint.setAntiAlias(Constants.ANTI_ALIAS);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
    }

    /**
     * 设置进度值，超出范围时取边界值
     */
    public void setValue(float value) {
        if (value < 0) {
            value = 0;
        } else if (value > Constants.DEFAULT_MAX_VALUE) {
            value = Constants.DEFAULT_MAX_VALUE;
        }
        // Cancelling the running animation and starting from this.value lets a new target continue
        // from the drawn position, e.g. at 30 on the way to 50, setValue(80) animates from 30 to
        // 80.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.value, value);
        animator.setDuration(Constants.DEFAULT_ANIM_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleProgress.this.value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses defaultSize for wrap_content up to the space offered, and the given
        // size for exact specs.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // arcWidth is subtracted because the stroke is centred on the path; e.g. 200x160 px, no
        // padding and arcWidth 10 give radius 75 and rectF (25,5,175,155), keeping the stroke
        // inside the view.
        float diameter = Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()) - arcWidth;
        float radius = Math.max(diameter, 0) / 2;
        float centerX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, Constants.DEFAULT_START_ANGLE, Constants.DEFAULT_SWEEP_ANGLE, false, bgArcPaint);
        // E.g. value at half of DEFAULT_MAX_VALUE draws half of DEFAULT_SWEEP_ANGLE; at 0 only the
        // base arc is drawn.
        float sweep = Constants.DEFAULT_SWEEP_ANGLE * value / Constants.DEFAULT_MAX_VALUE;
        if (sweep > 0) {
            canvas.drawArc(rectF, Constants.DEFAULT_START_ANGLE, sweep, false, arcPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops frame updates once the view leaves the window.
        if (animator != null) {
            animator.cancel();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
