/*
 * Draws a round countdown: a translucent dark disc, the TextView's own text centred over it, and a
 * clockwise arc from the top whose sweep follows progress out of MAX_PROGRESS. A Runnable posted
 * on the view's own message queue raises progress by one per step and reposts itself until
 * progress reaches MAX_PROGRESS, so progress only changes on the UI thread. start(), stop() and
 * reStart() add or remove that Runnable, and reStart() also resets the counter. onDraw reads
 * progress and the paint settings on each invalidate.
 */
package com.lordelia.tlhongdou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 首页看视频的圆形倒计时：中间显示文字（剩余任务数），外圈的进度在 timeMillis 内从 0 走到 1000。
 * 每走一步回调一次 OnCountdownProgressListener，走满时回调的 progress 为 1000。
 * start() 从当前进度继续，stop() 暂停，reStart() 从 0 重新开始。
 */
public class CircleProgressbar extends TextView {

    /**
     * 进度的最大值
     */
    public static final int MAX_PROGRESS = 1000;

    public enum ProgressType {
        /**
         * 进度从 0 增加到 MAX_PROGRESS
         */
        COUNT
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private static final int IN_CIRCLE_COLOR = 0x66000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int progressLineWidth = 8;
    private int progressColor = Color.RED;
    /**
     * With the default 3000 ms, each of the 1000 steps waits 3000 / 1000 = 3 ms. The division is
     * integral, so 2500 gives 2 ms steps and a full turn of about 2000 ms.
     */
    private long timeMillis = 3000;
    private ProgressType progressType = ProgressType.COUNT;
    private int progress = 0;

    private OnCountdownProgressListener countdownProgressListener;
    private int listenerWhat;

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * 走完一圈的总时间（毫秒）
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.countdownProgressListener = listener;
    }

    /**
     * 开始（或继续）走进度；已经走满时不再回调，需要 reStart()
     */
    public void start() {
        // Removing any queued task first keeps a single task running, so calling start() twice
        // does not double the speed.
        stop();
        post(progressChangeTask);
    }

    /**
     * 进度归零后重新开始
     */
    public void reStart() {
        progress = 0;
        invalidate();
        start();
    }

    /**
     * 暂停，进度保持不变
     */
    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(this);
            if (progress >= MAX_PROGRESS) {
                return;
            }
            progress++;
            invalidate();
            if (countdownProgressListener != null) {
                countdownProgressListener.onProgress(listenerWhat, progress);
            }
            if (progress < MAX_PROGRESS) {
                // Settings under 1000 ms give a step of 0, which is raised to 1 ms, so a 500 ms
                // setting still takes about 1000 ms per turn.
                postDelayed(this, Math.max(timeMillis / MAX_PROGRESS, 1));
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the larger measured side for both dimensions, so the view is square and the disc
        // and arc stay circular.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressLineWidth / 2f;
        // Insets by half the stroke width so the stroke, which is centred on the rect edge, is not
        // clipped: width 8 in a 100 px view gives a rect from 4 to 96.
        arcRect.set(half, half, getWidth() - half, getHeight() - half);

        // 底色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(IN_CIRCLE_COLOR);
        canvas.drawCircle(arcRect.centerX(), arcRect.centerY(), arcRect.width() / 2, paint);

        // 文字
        super.onDraw(canvas);

        // 进度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        // Starts at -90 degrees (twelve o'clock) and sweeps clockwise; progress 250 gives 360 *
        // 250 / 1000 = 90 degrees, ending at three o'clock. It is drawn after the text so the ring
        // sits on top.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX_PROGRESS, false, paint);
    }
}
