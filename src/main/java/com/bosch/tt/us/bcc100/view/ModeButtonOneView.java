/*
 * Three-tab mode switch. Touches scroll the container contentParent so the indicator btnText
 * follows the finger and shows the label of the third it is over. On release it snaps to one of
 * three fixed offsets and fires the matching ModeButtonOneClickListener callback, while selectTab
 * makes the same snap with no callback. Every boundary comes from the public viewWidth, which this
 * class never assigns; while it is zero, any positive x lands in the third tab.
 */
package com.bosch.tt.us.bcc100.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

import app.module.base.common.ui.listener.ModeButtonOneLayoutListener;

/**
 * 三个按钮的模式切换视图
 *
 */
public class ModeButtonOneView extends RelativeLayout {
  public Scroller scroller;
  public int viewWidth;
  public int scrollPosition;
  public TextView btnText;
  public LinearLayout contentParent;
  public ModeButtonOneClickListener listener;
  public String heatTypeText = Utils.getString(R.string.Heat_Type1);
  public String mode2Text = Utils.getString(R.string.mode_bt_2);
  public String accessoryText = Utils.getString(R.string.Accessory);
  public Context context;

  /**
   * Only the two-argument constructor inflates the layout. Built through this one, the view has no
   * children.
   */
  public ModeButtonOneView(Context context) {
    super(context, null);
    this.context = context;
    scroller = new Scroller(context);
  }

  /**
   * Inflates the layout into this view, then hands this view and the inflated root to a
   * global-layout listener on the view tree observer.
   */
  public ModeButtonOneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    scroller = new Scroller(this.context);
    View view = LayoutInflater.from(context).inflate(R.layout.view_mode_button_one, this, true);

    view.getViewTreeObserver().addOnGlobalLayoutListener(new ModeButtonOneLayoutListener(this, view));
  }

  /**
   * With viewWidth 300, x up to 100 gives the first label, above 100 up to 200 the second, and
   * above 200 the third. The branches cover every x, so a finger dragged past either edge keeps
   * the first or third label.
   */
  private void setBtnText(float x) {
    String text = null;
    if (viewWidth / 3 >= x) {
      text = heatTypeText;
    } else if (viewWidth / 3 < x && x <= viewWidth / 3 * 2) {
      text = mode2Text;
    } else if (x >= viewWidth / 3 * 2) {
      text = accessoryText;
    }
    btnText.setText(text);
  }

  /**
   * Right-end offset: viewWidth 300 with an indicator 100 wide gives scrollTo(-200), the same
   * value the drag clamps to at the right edge.
   */
  public final void scrollToTab3() {
    int tabWidth = viewWidth / 3;
    btnText.getWidth();
    contentParent
        .scrollTo(-viewWidth + btnText.getWidth(), (int) btnText.getY());
  }

  /**
   * Integer steps: viewWidth 310 gives -100, while 300 gives 300/31 = 9 and so -90. The indicator
   * width plays no part.
   */
  public final void scrollToTab2() {
    int tabWidth = viewWidth / 3;
    btnText.getWidth();
    contentParent.scrollTo(-viewWidth / 31 * 10, (int) btnText.getY());
  }

  @Override
  public void computeScroll() {
    // Runs only while the scroller has an unfinished animation. It scrolls this view itself, not
    // contentParent, and the posted redraw calls this again.
    if (this.scroller.computeScrollOffset()) {
      this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
      this.postInvalidate();
    }
  }

  @Override
  public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
    // Only btnText is measured, with the parent's specs passed through; any other child given here
    // is left unmeasured by this method.
    if (child == btnText) {
      child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }
  }


  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Touch handling and selectTab dereference these two fields directly. The one-argument
    // constructor inflates no children, so there they stay null.
    btnText = (TextView) findViewById(R.id.btn_text);
    contentParent = (LinearLayout) findViewById(R.id.ll_content_parent);
    TextView tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
    TextView tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
    TextView tv_tab3 = (TextView) findViewById(R.id.tv_tab3);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every event returns true so the rest of the gesture arrives here; a cancelled gesture
    // matches no case and fires no callback.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:

        float curXD = event.getX();
        // Clamp example with viewWidth 300 and indicator 100: x 30 pins the scroll at 0, x 280
        // pins it at -200, and x 150 gives -150 + 50 = -100, shifting the content right by the
        // finger x less half the indicator width.
        if (curXD < btnText.getWidth() / 2) {
          contentParent.scrollTo(0, (int) btnText.getY());
        } else if (curXD > viewWidth - btnText.getWidth() / 2) {
          contentParent.scrollTo(-viewWidth + btnText.getWidth(), (int) btnText.getY());
        } else {
          contentParent.scrollTo((int) ((-curXD) + btnText.getWidth() / 2), (int) btnText.getY());
        }
        setBtnText(curXD);
        break;
      case MotionEvent.ACTION_MOVE:
        float curX = event.getX();
        if (curX < btnText.getWidth() / 2) {
          contentParent.scrollTo(0, (int) btnText.getY());
        } else if (curX > viewWidth - btnText.getWidth() / 2) {
          contentParent.scrollTo(-viewWidth + btnText.getWidth(), (int) btnText.getY());
        } else {
          contentParent.scrollTo((int) ((-curX) + btnText.getWidth() / 2), (int) btnText.getY());
        }

        setBtnText(curX);
        break;
      case MotionEvent.ACTION_UP:
        float x = event.getX();
        float y = event.getY();
        int width = viewWidth / 3;
        // Uses the same thresholds as setBtnText, so position and label agree. The listener is
        // called unchecked, so setOnBtnClickListener must run before a gesture ends.
        if (viewWidth / 3 >= x) {
          contentParent.scrollTo(0, (int) btnText.getY());
          listener.onTab1Selected();
        } else if (viewWidth / 3 < x && x <= viewWidth / 3 * 2) {
          scrollToTab2();
          listener.onTab2Selected();
        } else if (x >= viewWidth / 3 * 2) {
          scrollToTab3();
          listener.onTab3Selected();
        }
        setBtnText(x);
        break;
    }


    return true;
  }

  public void setOnBtnClickListener(ModeButtonOneClickListener listener) {
    this.listener = listener;
  }

  /**
   * Snaps without calling the listener. A position outside 0 to 2 leaves the scroll as it is and
   * sets the label to null, shown as empty text.
   */
  public void selectTab(int position) {
    String text = null;
    switch (position) {
      case 0:
        int width = viewWidth / 3;
        int startX = 0;
        contentParent.scrollTo(startX, (int) btnText.getY());

        text = heatTypeText;
        break;
      case 1:
        scrollToTab2();

        text = mode2Text;
        break;
      case 2:
        scrollToTab3();
        text = accessoryText;
        break;
    }
    btnText.setText(text);
  }

  public interface ModeButtonOneClickListener {

    void onTab1Selected();

    void onTab2Selected();

    void onTab3Selected();
  }

}
