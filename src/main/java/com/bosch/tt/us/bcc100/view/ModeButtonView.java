/*
 * Three-tab slider whose tab labels and tab TextViews can be replaced at run time, and whose icon
 * iv_show can be shown or removed. Dragging scrolls contentParent so btnText tracks the finger and
 * shows the label of the third under it. Release snaps to one of three offsets and fires a
 * ModeButtonClickListener callback, while selectTab snaps without one. The label strings in
 * tab1Label to tab3Label are read at each touch or selection, so a change takes effect from the
 * next one.
 */
package com.bosch.tt.us.bcc100.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

import app.module.base.common.ui.listener.ModeButtonLayoutListener;

/**
 * 三个按钮的模式切换视图
 *
 */
public class ModeButtonView extends RelativeLayout {
  public Scroller scroller;
  public int viewWidth;
  public int scrollPosition;
  public ImageView showIcon;
  public TextView btnText;
  public LinearLayout contentParent;
  public TextView tab1Text,tab2Text,tab3Text;
  public ModeButtonClickListener listener;
  /**
   * Defaults are read from string resources when the view is built; setTabTexts and
   * setTabTextsAndIconVisibility replace them.
   */
  public String tab1Label = Utils.getString(R.string.mode_bt_1);
  public String tab2Label = Utils.getString(R.string.mode_bt_2);
  public String tab3Label = Utils.getString(R.string.mode_bt_3);
  public Context context;

  /**
   * Only the two-argument constructor inflates the layout. Built through this one, the view has
   * no children.
   */
  public ModeButtonView(Context context) {
    super(context, null);
    scroller = new Scroller(context);
  }

  /**
   * Inflates view_mode_button into this view and passes this view and the inflated root to a
   * global-layout listener.
   */
  public ModeButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    scroller = new Scroller(this.context);
    View view = LayoutInflater.from(context).inflate(R.layout.view_mode_button, this, true);

    view.getViewTreeObserver().addOnGlobalLayoutListener(new ModeButtonLayoutListener(this, view));
  }

  /**
   * With viewWidth 300, x up to 100 picks tab1Label, over 100 up to 200 tab2Label, and over 200
   * tab3Label. Every x matches a branch, so a drag past either edge keeps the end label.
   */
  private void setBtnText(float x) {
    String text = null;
    if (viewWidth / 3 >= x) {
      text = tab1Label;
    } else if (viewWidth / 3 < x && x <= viewWidth / 3 * 2) {
      text = tab2Label;
    } else if (x >= viewWidth / 3 * 2) {
      text = tab3Label;
    }
    btnText.setText(text);
  }

  /**
   * viewWidth 300 with a 100-wide indicator gives scrollTo(-200), matching the drag's right-edge
   * clamp.
   */
  public final void scrollToTab3() {
    int tabWidth = viewWidth / 3;
    btnText.getWidth();
    contentParent
          .scrollTo(-viewWidth + btnText.getWidth(), (int) btnText.getY());
  }

  /**
   * Integer arithmetic: 310 gives -100, and 300 gives -(9 * 10) = -90.
   */
  public final void scrollToTab2() {
    int tabWidth = viewWidth / 3;
    btnText.getWidth();
    contentParent.scrollTo(-viewWidth / 31 * 10, (int) btnText.getY());
  }

  @Override
  public void computeScroll() {
    // Scrolls this view, not contentParent, and only while the scroller is mid-animation; the
    // posted redraw repeats the call.
    if (this.scroller.computeScrollOffset()) {
      this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
      this.postInvalidate();
    }
  }

  @Override
  public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
    // Any child other than btnText passed here is not measured by this method.
    if (child == btnText) {
      child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // The touch, selection and text-setting methods all dereference these fields. The one-argument
    // constructor inflates nothing, so they stay null there.
    btnText = (TextView) findViewById(R.id.btn_text);
    contentParent = (LinearLayout) findViewById(R.id.ll_content_parent);
    tab1Text = (TextView) findViewById(R.id.tv_tab1);
    tab2Text = (TextView) findViewById(R.id.tv_tab2);
    tab3Text = (TextView) findViewById(R.id.tv_tab3);
    showIcon = (ImageView) findViewById(R.id.iv_show);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returns true for every event so the gesture's later events arrive. ACTION_CANCEL matches no
    // case, which leaves the indicator mid-drag with no callback.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:

        float curXD = event.getX();
        // With viewWidth 300 and indicator 100, x 30 pins the scroll at 0, x 280 at -200, and x
        // 150 gives -150 + 50 = -100.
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
        // Thresholds match setBtnText, so snap and label agree. The listener is called unchecked,
        // so it must be set before any gesture ends.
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

  public void setOnBtnClickListener(ModeButtonClickListener listener) {
    this.listener = listener;
  }

  /**
   * Updates the stored labels and the three tab TextViews, but btnText keeps its old text until
   * the next touch or selectTab.
   */
  public void setTabTexts(String tab1Text,String tab2Text,String tab3Text){
    tab1Label = tab1Text;
    tab2Label = tab2Text;
    tab3Label = tab3Text;
    this.tab1Text.setText(tab1Text);
    // 布局完成后再次设置第一个标签的文字
    this.tab1Text.post(new Runnable() {
      @Override
      public void run() {
        // Reads tab1Label when the post runs, so if another call changes it first, the newer text
        // is the one set.
        ModeButtonView.this.tab1Text.setText(tab1Label);
      }
    });
    this.tab2Text.setText(tab2Text);
    this.tab3Text.setText(tab3Text);
  }

  public void setTabTextsAndIconVisibility(String tab1Text,String tab2Text,String tab3Text,boolean isShowIconVisibility){
    tab1Label = tab1Text;
    tab2Label = tab2Text;
    tab3Label = tab3Text;
    this.tab1Text.setText(tab1Text);
    // 布局完成后再次设置第一个标签的文字
    this.tab1Text.post(new Runnable() {
      @Override
      public void run() {
        ModeButtonView.this.tab1Text.setText(tab1Label);
      }
    });
    this.tab2Text.setText(tab2Text);
    this.tab3Text.setText(tab3Text);
    // GONE also removes the icon from layout, unlike INVISIBLE.
    if (isShowIconVisibility) {
      showIcon.setVisibility(VISIBLE);
    }else {
      showIcon.setVisibility(GONE);
    }
  }

  /**
   * Snaps and relabels without the listener. Positions other than 0 to 2 keep the scroll and set
   * btnText to null, shown as empty text.
   */
  public void selectTab(int position) {
    String text = null;
    switch (position) {
      case 0:
        int width = viewWidth / 3;
        int startX = 0;
        contentParent.scrollTo(startX, (int) btnText.getY());

        text = tab1Label;
        break;
      case 1:
        scrollToTab2();

        text = tab2Label;
        break;
      case 2:
        scrollToTab3();
        text = tab3Label;
        break;
    }
    btnText.setText(text);
  }

  public interface ModeButtonClickListener {

    void onTab1Selected();

    void onTab2Selected();

    void onTab3Selected();
  }

}
