/*
 * A sliding selector: a RelativeLayout holding a button label over a row of tab labels. It moves
 * that row sideways with scrollTo so the tab under the finger, or the chosen tab, lines up with
 * the button. Down and move events follow the finger; up snaps left or to the center and calls
 * OnBtnClickListener. selectTab snaps to one of three positions without calling the listener. The
 * thresholds use mScrollRange, which this class does not assign. Only the AttributeSet constructor
 * inflates the layout and attaches a DualFueLayoutListener.
 */
package com.bosch.tt.us.bcc100.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

import app.common.layout.DualFueLayoutListener;

public class DualFueView extends RelativeLayout {

    public Context mContext;
    public Scroller mScroller;

    public LinearLayout mContentParent;
    public TextView mTvBtn;
    public TextView mTvTab1;
    public TextView mTvTab2;
    public int mScrollRange;
    public int mCachedWidth;

    public OnBtnClickListener mOnBtnClickListener;




    /**
     * These labels are read when the view is built; setTabTexts replaces the first two, and
     * setBtnText and selectTab show them on the button.
     */
    public String mode1Text = Utils.getString(R.string.mode_bt_1);
    public String mode2Text = Utils.getString(R.string.mode_bt_2);
    public String mode3Text = Utils.getString(R.string.mode_bt_3);


    //constructor
    public DualFueView(Context context) {
        // This constructor inflates nothing, so the child views stay null.
        super(context, null);
        mContext = context;
        mScroller = new Scroller(mContext);
    }

    public DualFueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mScroller = new Scroller(mContext);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dualfue_button, this, true);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener gets both this view and the inflated root and runs on every global layout
        // pass.
        viewTreeObserver.addOnGlobalLayoutListener(new DualFueLayoutListener(this, view));
    }

    @Override
    public void computeScroll() {
        // While the Scroller still has offsets to give, each frame scrolls to its current point
        // and asks for another redraw, which keeps the animation going.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Only the button is measured through this override; any other child passed here gets no
        // measure call.
        if (child == mTvBtn) {
            mTvBtn.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
            return;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups depend on the layout inflated in the constructor already being attached
        // under this view.
        mTvBtn = (TextView) this.findViewById(R.id.btn_text);
        mContentParent = (LinearLayout) this.findViewById(R.id.ll_content_parent);
        mTvTab1 = (TextView) this.findViewById(R.id.tv_tab1);
        mTvTab2 = (TextView) this.findViewById(R.id.tv_tab2);
        TextView tab3 = (TextView) this.findViewById(R.id.tv_tab3);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                float eventX = event.getX();

                // Negative scroll x moves the row right. With a 100 px button and a touch at
                // x=250, the row scrolls to -200, which centers the button under the finger.
                // Touches left of half the button width stay at 0.
                if (eventX < (mTvBtn.getWidth() / 2)) {
                    mContentParent.scrollTo(0, (int) mTvBtn.getY());
                } else {
                    mContentParent.scrollTo((int) ((-eventX) + mTvBtn.getWidth() / 2), (int) mTvBtn.getY());
                }

                setBtnText(eventX);

                break;
            case MotionEvent.ACTION_MOVE:

                float x = event.getX();
                if (x < (mTvBtn.getWidth() / 2)) {
                    mContentParent.scrollTo(0,
                            (int) mTvBtn.getY());
                } else {
                    mContentParent.scrollTo((int) ((-x) + mTvBtn.getWidth() / 2),
                            (int) mTvBtn.getY());
                }

                setBtnText(x);
                break;
            case MotionEvent.ACTION_UP:
                float x1 = event.getX();
                float y = event.getY();

                // The first test wins, so with a range of 300 a release at x=120 picks the left
                // branch even though it is also above range/3. A release beyond the range calls no
                // listener.
                if ((mScrollRange / 2) >= x1) {
                    mContentParent.scrollTo(0,
                            (int) mTvBtn.getY());

                    mOnBtnClickListener.onLeftClick();
                } else if ((mScrollRange / 3) < x1 && x1 <= mScrollRange) {
                    int center = mScrollRange / 3;
                    int width = mTvBtn.getWidth();
                    mContentParent.scrollTo((-mScrollRange / 21 * 10),
                            (int) mTvBtn.getY());


                    mOnBtnClickListener.onRightClick();
                }
                setBtnText(x1);
                break;

            default:

        }

        // Returning true for every action keeps this view receiving the move and up events of the
        // gesture.
        return true;
    }




    /**
     * Picks the label the same way as the up handler: x up to range/2 gives mode1Text, above that
     * up to the range gives mode2Text, and past the range gives null.
     */
    private void setBtnText(float x) {
        String selectedText = null;
        if ((mScrollRange / 2) >= x) {
            selectedText = mode1Text;
        } else if ((mScrollRange / 3) < x && x <= mScrollRange) {
            selectedText = mode2Text;
        }
        mTvBtn.setText(selectedText);
    }

    public void selectTab(int index) {

        String text = null;

        switch (index) {
            case 0:

                int width = mTvBtn.getWidth();
                mContentParent.scrollTo(0,
                        (int) mTvBtn.getY());
                text = mode1Text;
                break;
            case 1:
                scrollToCenter();
                text = mode2Text;
                break;
            case 2:
                int center3 = mScrollRange / 3;
                int width3 = mTvBtn.getWidth();
                // Index 2 scrolls the row left by the range less one button width, so the last tab
                // ends under the button. Other indexes scroll nothing and set the button text to
                // null.
                mContentParent.scrollTo((-mScrollRange) + mTvBtn.getWidth(),
                        (int) mTvBtn.getY());
                text = mode3Text;

                break;
            default:
                break;

        }

        mTvBtn.setText(text);

    }

    public final void scrollToCenter() {
        int center = mScrollRange / 3;
        int width = mTvBtn.getWidth();

        // The unary minus applies before the integer division: a range of 420 gives -20*10 = -200,
        // and 300 gives -14*10 = -140.
        mContentParent.scrollTo((-mScrollRange / 21 * 10),
                (int) mTvBtn.getY());
    }

    public void setTabTexts(String tab1, String tab2){
        // Updating the fields as well keeps later setBtnText and selectTab calls in step with the
        // new labels. The third label stays unchanged.
        this.mode1Text = tab1;
        this.mode2Text = tab2;
        mTvTab1.setText(tab1);
        mTvTab2.setText(tab2);
    }




    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.mOnBtnClickListener = listener;
    }

    public interface OnBtnClickListener {

        void onLeftClick();

        void onRightClick();
    }



}
