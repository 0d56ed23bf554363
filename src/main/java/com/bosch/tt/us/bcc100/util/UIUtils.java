/*
 * Static helpers for Android UI work: running Runnables on the main thread or a new thread,
 * activity transitions and window flags, restyling DatePicker, TimePicker and NumberPicker
 * internals through reflection, a shared Toast, and MaterialDialog builders that share one dark
 * color scheme. The picker text helpers chain together: the DatePicker and TimePicker methods find
 * their inner NumberPickers by framework id and pass each one to set_numberpicker_text_colour. The
 * dialog factories return builders without showing them, so callers attach callbacks and call show
 * themselves. mHandler and mToast are static, so every caller in the process shares them.
 */
package com.bosch.tt.us.bcc100.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.MyApplication;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.lang.reflect.Field;

public class UIUtils{

    /**
     * Handler bound to the main Looper, so posted work runs on the main thread whichever thread
     * first loads this class.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Single Toast reused by showToast; it is created on the first call, and after that only its
     * text changes.
     */
    public static Toast mToast;

	//在主线程执行runnable
	public static void runInUIThread(Runnable runnable) {
		// Runs on the main thread through mHandler.
		mHandler.post(runnable);
	}

	//运行在主线程里面
	public static void runInUIThread(Runnable runnable,long time) {
		// time is a delay in milliseconds, e.g. 500 runs the Runnable about half a second later on
		// the main thread.
		mHandler.postDelayed(runnable,time);
	}

	//运行在子线程里面
	public static void runInThread(Runnable runnable) {
		// Starts a new, unpooled Thread on each call; the caller gets no handle to join or stop
		// it.
		new Thread(runnable).start();
	}




	//获取主线程的id
	public static long getMainThreadId() {
		// Delegates to MyApplication, which holds this value; this class keeps no copy of it.
		return MyApplication.getMainThreadId();
	}

	//获取主线程的handler
	public static Handler getMainHandler() {
		// Returns MyApplication's Handler, a separate object from mHandler; setFocusEditText posts
		// through this one.
		return MyApplication.getHandler();
	}


	/**
	 * Focus and selection are applied 100 ms later through the handler from getMainHandler, so the
	 * call returns at once and the changes act on the field as it is at that moment.
	 */
	public static void setFocusEditText(final EditText editText){
		UIUtils.getMainHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Making the field focusable in both modes first lets requestFocus and
				// requestFocusFromTouch take effect even if it was non-focusable; selectAll then
				// highlights the whole text so that typing replaces it.
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				editText.requestFocusFromTouch();
				editText.selectAll();
			}
		}, 100);
	}

	public static void leftTOright(Activity activity){
		// Must be called right after startActivity or finish to affect that transition; next_enter
		// animates the incoming screen and next_exit the outgoing one.
		activity.overridePendingTransition(R.anim.next_enter, R.anim.next_exit);
	}

	public static void rightTOleft(Activity activity){
		// Same timing rule as leftTOright, using the pre_enter/pre_exit pair for the opposite
		// direction.
		activity.overridePendingTransition(R.anim.pre_enter, R.anim.pre_exit);
	}

    public static void noScreenshot(Activity activity) {
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays;
        // passing it as both value and mask changes only that flag.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


    }

	public static void set_datepicker_text_colour(DatePicker picker, int color) {
		// Ids are looked up in the framework "android" package because the spinners inside
		// DatePicker carry framework ids; if no view has the id, findViewById gives null and
		// set_numberpicker_text_colour returns early.
		Resources systemResources = Resources.getSystem();
		int daySpinnerId = systemResources.getIdentifier("day", "id", "android");
		int monthSpinnerId = systemResources.getIdentifier("month", "id", "android");
		int yearSpinnerId = systemResources.getIdentifier("year", "id", "android");

		NumberPicker dayPicker = (NumberPicker) picker.findViewById(daySpinnerId);
		NumberPicker monthPicker = (NumberPicker) picker.findViewById(monthSpinnerId);
		NumberPicker yearPicker = (NumberPicker) picker.findViewById(yearSpinnerId);

		set_numberpicker_text_colour(dayPicker, color);
		set_numberpicker_text_colour(monthPicker, color);
		set_numberpicker_text_colour(yearPicker, color);
	}

	public static void set_numberpicker_text_colour( NumberPicker  numberPicker, int color)  {
		// A null picker is ignored, so callers can pass lookups that found nothing.
		if (numberPicker == null) return;
		final int count = numberPicker.getChildCount();
		// The same reflective paint update is repeated once per child; each pass also casts that
		// child to EditText to color its text.
		for(int i = 0; i < count; i++){

			View child = numberPicker.getChildAt(i);

			try{
				// getDeclaredField searches only the picker's runtime class, so a subclass that
				// does not declare mSelectorWheelPaint itself raises NoSuchFieldException, which
				// is logged.
				Field selectorWheelPaintField = numberPicker.getClass()
				.getDeclaredField("mSelectorWheelPaint");

				selectorWheelPaintField.setAccessible(true);
				((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
				((EditText)child).setTextColor(color);
				// Invalidating makes the picker redraw its wheel with the new paint color.
				numberPicker.invalidate();
			} catch ( NoSuchFieldException e) {
				// Reflection failures are only logged under the tag "setColor", and the loop moves
				// on to the next child.
				Log.w("setColor", e);
			} catch ( IllegalAccessException e) {
				Log.w("setColor", e);
			} catch ( IllegalArgumentException e) {
				Log.w("setColor", e);
			}


		}
	}

	public static void set_timepicker_text_colour(TimePicker timePicker, int color) {
		Resources systemResources = Resources.getSystem();
		// Same lookup as the DatePicker version, here for the hour, minute and AM/PM spinners; any
		// that comes back null is skipped.
		int amPMSpinnerId = systemResources.getIdentifier("amPm", "id", "android");
		int hourSpinnerId = systemResources.getIdentifier("hour", "id", "android");
		int minuteSpinnerId = systemResources.getIdentifier("minute", "id", "android");

		final NumberPicker amPMPicker = (NumberPicker) timePicker.findViewById(amPMSpinnerId);
		final NumberPicker hourPicker = (NumberPicker) timePicker.findViewById(hourSpinnerId);
		final NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(minuteSpinnerId);

		set_numberpicker_text_colour(hourPicker, color);
		set_numberpicker_text_colour(minutePicker, color);
		set_numberpicker_text_colour(amPMPicker, color);
	}

	public static void setBold(TextView view, boolean flag) {
		// Fake bold thickens the strokes on the view's own paint without changing its typeface.
		TextPaint tp = view.getPaint();
		tp.setFakeBoldText(flag);
	}


	public static void setBoldDoub(TextView view, boolean flag) {
		TextPaint tp = view.getPaint();
		tp.setFakeBoldText(flag);
		// Also switches the typeface to BOLD, or back to NORMAL, so flag false clears both kinds
		// of bolding.
		view.setTypeface(Typeface.defaultFromStyle(flag ? Typeface.BOLD : Typeface.NORMAL));
	}

	public static void setDatePickerDividerColor(Context context,DatePicker datePicker) {
		// Divider changing:

		LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

		// 获取 mSpinners
		LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
		// Assumes the DatePicker layout has child 0 as a LinearLayout whose own child 0 holds the
		// spinners, and that every spinner in it is a NumberPicker.
		for (int i = 0; i < mSpinners.getChildCount(); i++) {
			NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

			// Scans NumberPicker's declared fields for mSelectionDivider and swaps in a
			// ColorDrawable of R.color.transparent, hiding the lines around the selected value;
			// the break stops the scan after that one match.
			Field[] pickerFields = NumberPicker.class.getDeclaredFields();
			for (Field pf : pickerFields) {
				if (pf.getName().equals("mSelectionDivider")) {
					pf.setAccessible(true);
					try {
						pf.set(picker,new ColorDrawable( ContextCompat.getColor(context, R.color.transparent)));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}
	}

	public static void setTimePickerDividerColor(Context context,TimePicker timePicker) {
		//find which linearlayout contains spinners
		//in api 21 the minute and time meridian spinners are in
		//the second linear layout. In below api 21 they are in the
		//first layout
		LinearLayout mSpinners = null;
		// Both branches assume child 0 is a LinearLayout; only the index of the inner layout
		// depends on the SDK level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mSpinners = (LinearLayout) ((LinearLayout) timePicker.getChildAt(0)).getChildAt(1);
		} else {
			mSpinners = (LinearLayout) ((LinearLayout) timePicker.getChildAt(0)).getChildAt(0);
		}

		//set the divider of every spinner to a transparent drawable
		for (int i = 0; i < mSpinners.getChildCount(); i++) {
			// Children that are not NumberPickers are left untouched.
			if (mSpinners.getChildAt(i) instanceof NumberPicker) {
				Field numberPickerFields[] = NumberPicker.class.getDeclaredFields();
				for (Field pf : numberPickerFields) {
					if (pf.getName().equals("mSelectionDivider")) {
						pf.setAccessible(true);
						try {
							pf.set(mSpinners.getChildAt(i), new ColorDrawable( ContextCompat.getColor(context, R.color.transparent)));
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (Resources.NotFoundException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
		}
	}

	public static void backgroundAlpha(Activity context,float bgAlpha)
	{
		// Changes the alpha of the whole activity window, e.g. 0.5f dims it to half opacity and
		// 1.0f restores it; the attributes must be set back for the change to apply.
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		context.getWindow().setAttributes(lp);
	}

	public static void showToast(Context context, String msg){

		// The first call builds the Toast with the application Context, so the shared instance
		// does not hold on to an Activity; later calls reuse it with LENGTH_LONG.
		if(mToast == null){
			mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
		}

		// Replacing the text and calling show again reuses the one Toast instead of creating a new
		// one per message.
		mToast.setText(msg);
		mToast.show();
	}


    /**
     * 只有标题的对话框
     * @param context
     * @param title
     * @return
     */
	public static MaterialDialog.Builder createCustomDialogTwo(
			Context context, CharSequence title) {

		// Title only, with no button labels; the caller still adds buttons or content and calls
		// show.
		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		mConfirmDialogBuilder.title(title);
		mConfirmDialogBuilder.titleGravity(GravityEnum.START);

		mConfirmDialogBuilder.titleColorRes(R.color.maincolor);
		// The same color set recurs in every builder below: maincolor text, a progressdialog_color
		// background, white button text and the DARK theme.
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.negativeColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;

	}
    /**
     * 有标题和两个按钮的对话框
     * @param context
     * @param title
     * @param posBtn
     * @param negBtn
     * @return
     */
	public static MaterialDialog.Builder createCustomDialog(
			Context context, CharSequence title, CharSequence posBtn, CharSequence negBtn) {

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		mConfirmDialogBuilder.title(title);
		mConfirmDialogBuilder.titleGravity(GravityEnum.START);
		// Title plus positive and negative labels, with no content text.
		mConfirmDialogBuilder.positiveText(posBtn);
		mConfirmDialogBuilder.negativeText(negBtn);

		mConfirmDialogBuilder.titleColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.negativeColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}

	public static MaterialDialog.Builder createDialogNoTitle(Context context, CharSequence title, CharSequence posBtn){

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		// The title argument becomes the body content; no dialog title is set.
		mConfirmDialogBuilder.content(title);
		mConfirmDialogBuilder.positiveText(posBtn);
		mConfirmDialogBuilder.contentColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);

		// Only the positive button gets the custom selector drawable.
		mConfirmDialogBuilder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}


	public static MaterialDialog.Builder createDialogNoTitleTwo(Context context, CharSequence title, CharSequence posBtn,CharSequence negBtn){

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		// Same as createDialogNoTitle but with a negative button added and no custom selector.
		mConfirmDialogBuilder.content(title);
		mConfirmDialogBuilder.positiveText(posBtn);
		mConfirmDialogBuilder.negativeText(negBtn);
		mConfirmDialogBuilder.contentColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.negativeColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}


	public static MaterialDialog.Builder createDialogNoTitleThree(Context context, CharSequence title, CharSequence posBtn,CharSequence negBtn){

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		mConfirmDialogBuilder.content(title);
		mConfirmDialogBuilder.positiveText(posBtn);
		mConfirmDialogBuilder.negativeText(negBtn);
		mConfirmDialogBuilder.contentColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);

		// Unlike createDialogNoTitleTwo, both buttons here use md_btn_selector_custom.
		mConfirmDialogBuilder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
		mConfirmDialogBuilder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.NEGATIVE);
		mConfirmDialogBuilder.negativeColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}

    /**
     * 带标题的对话框
     * @param context
     * @param title
     * @param msg
     * @param posBtn
     * @return
     */
	public static MaterialDialog.Builder createDialogOne(Context context,
			CharSequence title, CharSequence msg, CharSequence posBtn) {

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		// Title, content and a single positive button; only that button gets the custom selector.
		mConfirmDialogBuilder.title(title);
		mConfirmDialogBuilder.content(msg);
		mConfirmDialogBuilder.titleGravity(GravityEnum.START);
		mConfirmDialogBuilder.positiveText(posBtn);

		mConfirmDialogBuilder.titleColorRes(R.color.maincolor);
		mConfirmDialogBuilder.contentColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);

		mConfirmDialogBuilder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}

    /**
     * 带标题、内容和两个按钮的对话框
     * @param context
     * @param title
     * @param msg
     * @param posBtn
     * @param negBtn
     * @return
     */
	public static MaterialDialog.Builder createDialogTwo(Context context,
			CharSequence title, CharSequence msg, CharSequence posBtn, CharSequence negBtn) {

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		// Two-button form that Version_update uses for its update prompt; it sets no custom
		// selectors.
		mConfirmDialogBuilder.title(title);
		mConfirmDialogBuilder.content(msg);
		mConfirmDialogBuilder.positiveText(posBtn);
		mConfirmDialogBuilder.negativeText(negBtn);
		mConfirmDialogBuilder.titleGravity(GravityEnum.START);

		mConfirmDialogBuilder.titleColorRes(R.color.maincolor);
		mConfirmDialogBuilder.contentColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.negativeColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}

    /**
     * 带标题、内容和三个按钮的对话框
     * @param context
     * @param title
     * @param msg
     * @param posBtn
     * @param negBtn
     * @param neutralBtn
     * @return
     */
	public static MaterialDialog.Builder createDialogThree(Context context,
			CharSequence title, CharSequence msg, CharSequence posBtn, CharSequence negBtn, CharSequence neutralBtn) {

		MaterialDialog.Builder mConfirmDialogBuilder = new MaterialDialog.Builder(context);
		mConfirmDialogBuilder.title(title);
		mConfirmDialogBuilder.content(msg);
		mConfirmDialogBuilder.positiveText(posBtn);
		mConfirmDialogBuilder.negativeText(negBtn);
		// A third, neutral button is added and is also colored white.
		mConfirmDialogBuilder.neutralText(neutralBtn);
		mConfirmDialogBuilder.titleGravity(GravityEnum.START);

		mConfirmDialogBuilder.titleColorRes(R.color.maincolor);
		mConfirmDialogBuilder.contentColorRes(R.color.maincolor);
		mConfirmDialogBuilder.backgroundColorRes(R.color.progressdialog_color);
		mConfirmDialogBuilder.positiveColor(Color.WHITE);
		mConfirmDialogBuilder.negativeColor(Color.WHITE);
		mConfirmDialogBuilder.neutralColor(Color.WHITE);
		mConfirmDialogBuilder.theme(Theme.DARK);

		return mConfirmDialogBuilder;
	}

}
