package com.bosch.tt.us.bcc100.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

/**
 * A progress ring: a faint full circle with an arc over it that runs clockwise from twelve
 * o'clock, as long as the progress (0 to 1) says.
 */
public class HoloCircularProgressBar extends View {
	public Paint backgroundPaint;
	public Paint progressPaint;
	public float strokeWidth = 15;
	public float progress;
	public final RectF arcBounds = new RectF();

	public HoloCircularProgressBar(Context context) {
		this(context, null);
	}

	public HoloCircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setColor(Utils.getColor(R.color.pro_disable));
		progressPaint = new Paint(backgroundPaint);
		progressPaint.setColor(Utils.getColor(R.color.maincolor));
	}

	/**
	 * Values outside 0..1 are clamped.
	 */
	public void setProgress(float progress) {
		this.progress = Math.max(0f, Math.min(1f, progress));
		invalidate();
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		float left = (getWidth() - size) / 2 + strokeWidth / 2;
		float top = (getHeight() - size) / 2 + strokeWidth / 2;
		arcBounds.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
		canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
		canvas.drawArc(arcBounds, -90, 360 * progress, false, progressPaint);
	}
}
