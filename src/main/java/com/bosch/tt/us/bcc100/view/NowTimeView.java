/*
 * Draws a progress ring: a background ring, then an arc from the top sweeping progressAngle
 * degrees clockwise, with a round dot at each end. The geometry uses the width cached in onMeasure
 * for both axes, and setEnable switches the arc and dot colors between white and pro_disable.
 */
package com.bosch.tt.us.bcc100.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

public class NowTimeView extends View {
	public Paint arcPaint;
	public int width;
	public int height;
	public float progressAngle = 120;
	/**
	 * The stroke width is copied into both paints only in the constructor. Changing this field
	 * later alters the geometry but not the line thickness.
	 */
	public float strokeWidth = 15;
	public Paint dotPaint;
	public boolean enabled = true;

	public NowTimeView(Context context) {
		this(context, null);
	}

	public NowTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		arcPaint = new Paint();
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
		dotPaint = new Paint();
		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setStrokeWidth(strokeWidth);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		arcPaint.setColor(Utils.getColor(R.color.view_bg2));
		// With width and height 200 and stroke 15, (200 - 30) / 2 - 15 = 70. The background ring
		// therefore sits inside the progress arc, whose centerline radius is 85.
		float radius = ((width < height ? width : height) - strokeWidth * 2) / 2 - 15;
		canvas.drawCircle(width / 2, width / 2, radius, arcPaint);

		RectF arcBounds = new RectF();
		arcBounds.set(0 + strokeWidth, 0 + strokeWidth, width - strokeWidth, width - strokeWidth);
		
		if (enabled)

			arcPaint.setColor(Utils.getColor(R.color.white));
		else

			arcPaint.setColor(Utils.getColor(R.color.pro_disable));
		canvas.drawArc(arcBounds, -90, progressAngle, false, arcPaint);

		// A negative angle still draws the arc, counterclockwise, but skips both dots.
		if(progressAngle<=0) {
			return;
		}

		float angle1 = (float) Math.toRadians(-90);
		// Start dot at the top: width 200 gives x 100 and y 100 - (200 - 45) / 2 = 22.5, drawn
		// half a stroke higher at 15.
		float startX = (float) (width / 2 + Math.cos(angle1) * (width - strokeWidth * 3) / 2);
		float startY = (float) (width / 2 + Math.sin(angle1) * (width - strokeWidth * 3) / 2);
		if (enabled)
			dotPaint.setColor(Utils.getColor(R.color.white));
		else
			dotPaint.setColor(Utils.getColor(R.color.pro_disable));
		canvas.drawCircle(startX, startY - strokeWidth / 2, strokeWidth / 2, dotPaint);

		
		float angle = (float) Math.toRadians(progressAngle - 90);
		// The end dot sits on the arc's centerline, at radius (width - 2 * stroke) / 2. At 90
		// degrees with width 200 it lands at (185, 100).
		float endX = (float) (width / 2 + Math.cos(angle) * (width - strokeWidth * 2) / 2);
		float endY = (float) (width / 2 + Math.sin(angle) * (width - strokeWidth * 2) / 2);
		if (enabled)
			dotPaint.setColor(Utils.getColor(R.color.white));
		else
			dotPaint.setColor(Utils.getColor(R.color.pro_disable));
		canvas.drawCircle(endX, endY, strokeWidth / 2, dotPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}
	
	public void setEnable(boolean enable) {
		this.enabled = enable;
		invalidate();
	}

	public void setProgress(float progressAngle) {
		// Java's remainder keeps the sign: 370 becomes 10, 360 becomes 0 so only the background
		// ring is drawn, and -30 stays -30.
		this.progressAngle = progressAngle%360;
		invalidate();
	}

}
