/*
 * Draws an analog clock by rotating hour, minute and second hand drawables about the view's
 * center, from the fields mHour, mMinutes and mSeconds. updateTime fills those fields from a
 * Calendar, either in the zone given to setTimeAndZone or in the default zone shifted by stored
 * offsets. setDefaultTime fills them from a parsed date string instead. While the view is
 * attached, mTicker advances them one second at a time and redraws. Attaching registers a receiver
 * for time broadcasts and starts the ticker; detaching unregisters it and stops the ticker.
 */
package com.bosch.tt.us.bcc100.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.TimeZone;

public class ClockView extends View {

    public Drawable mHourHand;
    public Drawable mMinuteHand;
    public Drawable mSecondHand;
    public Drawable mDial;

    public int mHour;
    public int mMinutes;
    public int mSeconds;

    public final Handler mHandler = new Handler();

    public boolean mRegistered;
    public String mTimeZoneId;


    public int mHourOffset;
    public int mMinuteOffset;


    public Time mTime;

    public int mNewSetHour;
    public int mNewSetMin;


    public Context mContext;
    public Calendar mcalendar;
    public ClockView(Context context) {
        this(context, null);
        init(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTimezoneOffset(int offset) {
    }

    public final void init(Context context) {

        boolean is24 = TimeFormatUtils.is24();

        mContext = context;
        mTime = new Time();
        mDial = getContext().getResources().getDrawable(R.drawable.data_time);
        mHourHand = getContext().getResources().getDrawable(R.drawable.clock_hour);
        mMinuteHand = getContext().getResources().getDrawable(R.drawable.clock_minute);
        mSecondHand = getContext().getResources().getDrawable(R.drawable.clock_second);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // mRegistered keeps a second attach from registering the receiver twice. The receiver runs
        // on mHandler, which was created with this view.
        if (!mRegistered) {
            mRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(mIntentReceiver, filter, null, mHandler);
        }

        mTime = new Time();
        // Syncs the hands to the current time before the first tick; 0 means no minute override.
        updateTime(0);
        post(mTicker);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRegistered) {
            getContext().unregisterReceiver(mIntentReceiver);
            removeCallbacks(mTicker);
            mRegistered = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                (Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)));

        Drawable dial = mDial;
        int w = dial.getIntrinsicWidth();
        int h = dial.getIntrinsicHeight();

        int availableWidth = getRight() - getLeft();
        int availableHeight = getBottom() - getTop();

        int x = availableWidth / 2;
        int y = availableHeight / 2;

        // Scaling happens only when the view is smaller than the dial, and it keeps the aspect
        // ratio. A 400x400 dial in a 300x200 view gives min(0.75, 0.5) = 0.5 about the center.
        if ((availableWidth < w) || (availableHeight < h)) {
            float scale = Math.min((float) availableWidth / (float) w,
                    (float) availableHeight / (float) h);
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }

        dial.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        dial.draw(canvas);

        float minutesRotation = mMinutes / 60.0f * 360.0f;
        // The hour hand moves with the minutes: 3:30 gives (180+30)/12/60*360 = 105 degrees. 15:30
        // gives 465 degrees, which draws the same, so 24-hour values work here.
        float hoursRotation = ((float) mHour * 60.0f + (float) mMinutes) / 12.0f / 60.0f * 360.0f;

        drawHand(canvas, mHourHand, x, y, hoursRotation);
        drawHand(canvas, mSecondHand, x, y, mSeconds / 60.0f * 360.0f);
        // The minute hand is drawn last, so it lies on top of the other two.
        drawHand(canvas, mMinuteHand, x, y, minutesRotation);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Each hand is centered on (x, y) and then rotated, so the hand image must be drawn with its
     * pivot at its own center. save and restore keep one hand's rotation from reaching the next.
     */
    public final void drawHand(Canvas canvas, Drawable hand, int x, int y, float angle) {
        canvas.save();
        canvas.rotate(angle, x, y);
        int w = hand.getIntrinsicWidth();
        int h = hand.getIntrinsicHeight();
        hand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        hand.draw(canvas);
        canvas.restore();
    }

    /**
     * Seconds carry into minutes and minutes into hours. The runnable posts itself again every
     * 1000 ms until removeCallbacks in onDetachedFromWindow stops it.
     */
    public final Runnable mTicker = new Runnable() {
        public void run() {
            mSeconds++;
            if (mSeconds >= 60) {
                mSeconds = 0;
                mMinutes++;
            }
            if (mMinutes >= 60) {
                mMinutes = 0;
                mHour++;
            }
            if (mHour >= 60) {
                mHour = 0;
            }

            // The accessibility text is taken from the real current time, not from the hand
            // fields.
            mTime.setToNow();
            updateContentDescription(mTime);
            invalidate();
            postDelayed(mTicker, 1000);
        }
    };

    public final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public final void updateTime(int minute) {
        mcalendar = Calendar.getInstance();


        LogUtil.i("ClockView", "mTimeZoneId:" + (mTimeZoneId == null));

        // With a zone set, the time is read in that zone and copied field by field into a
        // default-zone Calendar that keeps the current year. The hands then use HOUR_OF_DAY, from
        // 0 to 23.
        if (mTimeZoneId != null) {
            mcalendar.setTimeZone(TimeZone.getTimeZone(mTimeZoneId));

            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(calendar1.get(Calendar.YEAR),
                    mcalendar.get(Calendar.MONTH),
                    mcalendar.get(Calendar.DAY_OF_MONTH),
                    mcalendar.get(Calendar.HOUR_OF_DAY),
                    mcalendar.get(Calendar.MINUTE),
                    mcalendar.get(Calendar.SECOND));

            mHour = calendar1.get(Calendar.HOUR_OF_DAY);
            mMinutes = calendar1.get(Calendar.MINUTE);
            if (minute != 0) {
                mMinutes = minute;
            }
            mSeconds = calendar1.get(Calendar.SECOND);
        } else {
            LogUtil.i("ClockView", "i:" + mcalendar.get(Calendar.HOUR) + "==" + mcalendar.get(Calendar.MINUTE));

            // This branch uses Calendar.HOUR (0 to 11) plus the offsets from setTimeAndZone. The
            // sums are not wrapped, so minute 50 with a minute offset of 15 yields 65.
            mHour = mcalendar.get(Calendar.HOUR) + mHourOffset;

            mMinutes = mcalendar.get(Calendar.MINUTE) + mMinuteOffset;
            // A nonzero argument replaces the minutes outright. Because 0 means no override,
            // minute 0 cannot be forced through this parameter.
            if (minute != 0) {
                mMinutes = minute;
            }
            mSeconds = mcalendar.get(Calendar.SECOND);
        }

        mTime.setToNow();
        setContentDescription(DateUtils.formatDateTime(mContext,
                mTime.toMillis(false), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));
    }

    public final void updateContentDescription(Time time) {
        setContentDescription(DateUtils.formatDateTime(mContext,
                time.toMillis(false), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));
    }

    public void setTimeAndZone(String zone, int h, int m) {
        mTimeZoneId = zone;
        mNewSetHour = h;
        mNewSetMin = m;


        LogUtil.i("ClockView", "mNewSetHour:" + mNewSetHour + "==mNewSetMin:" + mNewSetMin);

        DateTime dispalyTime = new DateTime();
        LogUtil.i("ClockView", "getHourOfDay:" + dispalyTime.getHourOfDay() + "==getMinuteOfHour:" + dispalyTime.getMinuteOfHour());

        // Offsets are the requested time minus the local time now: at 14:20, h=16 and m=5 give an
        // hour offset of 2 and a minute offset of -15. updateTime reads them only when no zone is
        // set.
        mHourOffset = mNewSetHour - dispalyTime.getHourOfDay();
        mMinuteOffset = mNewSetMin - dispalyTime.getMinuteOfHour();


        updateTime(m);
    }

    public void setOnTimeChangedlistener(OnTimeChangedListener listener) {

    }

    public void setDefaultTime(String serviceTime) {


        // Expects the pattern yyyy-MM-dd HH:mm:ss. The fields are set without invalidate, so the
        // next tick shows them.
        DateTime dateTime1 = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd HH:mm:ss",serviceTime);

        mHour = dateTime1.getHourOfDay();
        mMinutes = dateTime1.getMinuteOfHour();
        mSeconds = dateTime1.getSecondOfMinute();

        dateTime1.getHourOfDay();
        dateTime1.getMinuteOfHour();

        LogUtil.i("ClockView", "setDefaultTime==serviceTime: mHour:" + mHour + "===mMinutes:" + mMinutes + "===mSeconds:" + mSeconds);

    }

    public interface OnTimeChangedListener {

    }

}
