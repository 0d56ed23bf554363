/*
 * Lets the user copy one day's schedule, with days numbered 1 to 7, onto other days chosen with
 * check boxes. A sticky ScheduleCopyBean delivered through EventBus sets selectedDay.
 * resetSelectionViews then marks that row with its image, hides its box and disables it. Tapping a
 * row toggles its box, and the copy button replaces each checked day's pair of lists in
 * UtilsModeInfoChangeBCC100 with getNetList of the source day's pair. It then disables those rows
 * and asks the hosting ScheduleActivity to show its caution dialog.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleCopyBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Copy extends Fragment {

    /**
     * Each day n from 1 to 7 has three bound views: an image shown only on the source day, a check
     * box that marks a target, and a row whose click toggles that box and whose enabled state
     * blocks picking it again.
     */
    @BindView(R.id.iv_copyf_xq1)
    public ImageView mIvCopyfXq1;
    @BindView(R.id.cb_copyf_xq1)
    public CheckBox mCbCopyfXq1;
    @BindView(R.id.ll_copyf_xq1)
    public LinearLayout mLlCopyfXq1;

    @BindView(R.id.iv_copyf_xq2)
    public ImageView mIvCopyfXq2;
    @BindView(R.id.cb_copyf_xq2)
    public CheckBox mCbCopyfXq2;
    @BindView(R.id.ll_copyf_xq2)
    public LinearLayout mLlCopyfXq2;

    @BindView(R.id.iv_copyf_xq3)
    public ImageView mIvCopyfXq3;
    @BindView(R.id.cb_copyf_xq3)
    public CheckBox mCbCopyfXq3;
    @BindView(R.id.ll_copyf_xq3)
    public LinearLayout mLlCopyfXq3;

    @BindView(R.id.iv_copyf_xq4)
    public ImageView mIvCopyfXq4;
    @BindView(R.id.cb_copyf_xq4)
    public CheckBox mCbCopyfXq4;
    @BindView(R.id.ll_copyf_xq4)
    public LinearLayout mLlCopyfXq4;

    @BindView(R.id.iv_copyf_xq5)
    public ImageView mIvCopyfXq5;
    @BindView(R.id.cb_copyf_xq5)
    public CheckBox mCbCopyfXq5;
    @BindView(R.id.ll_copyf_xq5)
    public LinearLayout mLlCopyfXq5;

    @BindView(R.id.iv_copyf_xq6)
    public ImageView mIvCopyfXq6;
    @BindView(R.id.cb_copyf_xq6)
    public CheckBox mCbCopyfXq6;
    @BindView(R.id.ll_copyf_xq6)
    public LinearLayout mLlCopyfXq6;

    @BindView(R.id.iv_copyf_xq7)
    public ImageView mIvCopyfXq7;
    @BindView(R.id.cb_copyf_xq7)
    public CheckBox mCbCopyfXq7;
    @BindView(R.id.ll_copyf_xq7)
    public LinearLayout mLlCopyfXq7;

    /**
     * Copy applies the checked targets, and cancel resets the selection views.
     */
    @BindView(R.id.btn_copyf_copy)
    public Button mBtnCopyfCopy;
    @BindView(R.id.btn_copyf_cancel)
    public Button mBtnCopyfCancel;


    /**
     * The source day, 1 to 7, set by onCopy. The default 0 matches no switch case, so no row is
     * marked as the source.
     */
    public int selectedDay = 0;//被复制的是哪一天


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_copy, container, false);
        // Bound first: registering delivers a pending sticky ScheduleCopyBean at once.
        ButterKnife.bind(this, view);
        //注册事件
        EventBusUtils.register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView, so the bus stops delivering to this
        // fragment once it is destroyed.
        super.onDestroy();
        //注销事件
        EventBusUtils.unregister(this);
    }

    /**
     * EventBus接收的日程（那一天）
     *
     * @param bean 那一天的item
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCopy(ScheduleCopyBean bean) {
        // Because the subscription is sticky, a bean posted before this fragment registered still
        // arrives. MAIN mode runs this on the UI thread, so the views can be changed here.
        LogUtil.i("Fragment_Copy", "onCopy");
        selectedDay = bean.getDay();
        // Redraws the rows, so a new source day replaces the old mark and any pending checks are
        // dropped.
        resetSelectionViews();
    }

    /**
     * 被选中的item，不可再被重新复制，不论checkBox时是否可见，都不能点击。
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repeats the reset once the activity exists. If sticky delivery already set selectedDay,
        // this gives the same result. If no event has come yet, all seven rows stay selectable.
        resetSelectionViews();
    }

    /**
     * First returns every row to a selectable state: box visible and unchecked, image hidden, row
     * enabled. Then it marks only the source day. It runs on each new source event, after activity
     * creation, and on cancel.
     */
    public void resetSelectionViews() {
        //都初始化
        mCbCopyfXq1.setChecked(false);
        mCbCopyfXq2.setChecked(false);
        mCbCopyfXq3.setChecked(false);
        mCbCopyfXq4.setChecked(false);
        mCbCopyfXq5.setChecked(false);
        mCbCopyfXq6.setChecked(false);
        mCbCopyfXq7.setChecked(false);

        mCbCopyfXq1.setVisibility(View.VISIBLE);
        mCbCopyfXq2.setVisibility(View.VISIBLE);
        mCbCopyfXq3.setVisibility(View.VISIBLE);
        mCbCopyfXq4.setVisibility(View.VISIBLE);
        mCbCopyfXq5.setVisibility(View.VISIBLE);
        mCbCopyfXq6.setVisibility(View.VISIBLE);
        mCbCopyfXq7.setVisibility(View.VISIBLE);

        mIvCopyfXq1.setVisibility(View.INVISIBLE);
        mIvCopyfXq2.setVisibility(View.INVISIBLE);
        mIvCopyfXq3.setVisibility(View.INVISIBLE);
        mIvCopyfXq4.setVisibility(View.INVISIBLE);
        mIvCopyfXq5.setVisibility(View.INVISIBLE);
        mIvCopyfXq6.setVisibility(View.INVISIBLE);
        mIvCopyfXq7.setVisibility(View.INVISIBLE);

        mLlCopyfXq1.setEnabled(true);
        mLlCopyfXq2.setEnabled(true);
        mLlCopyfXq3.setEnabled(true);
        mLlCopyfXq4.setEnabled(true);
        mLlCopyfXq5.setEnabled(true);
        mLlCopyfXq6.setEnabled(true);
        mLlCopyfXq7.setEnabled(true);

        // Example: selectedDay 4 hides box 4, shows image 4 and disables row 4, while rows 1 to 3
        // and 5 to 7 stay selectable.
        switch (selectedDay) {
            case 1:
                mCbCopyfXq1.setVisibility(View.INVISIBLE);
                mIvCopyfXq1.setVisibility(View.VISIBLE);
                mLlCopyfXq1.setEnabled(false);
                break;
            case 2:
                mCbCopyfXq2.setVisibility(View.INVISIBLE);
                mIvCopyfXq2.setVisibility(View.VISIBLE);
                mLlCopyfXq2.setEnabled(false);
                break;
            case 3:
                mCbCopyfXq3.setVisibility(View.INVISIBLE);
                mIvCopyfXq3.setVisibility(View.VISIBLE);
                mLlCopyfXq3.setEnabled(false);
                break;
            case 4:
                mCbCopyfXq4.setVisibility(View.INVISIBLE);
                mIvCopyfXq4.setVisibility(View.VISIBLE);
                mLlCopyfXq4.setEnabled(false);
                break;
            case 5:
                mCbCopyfXq5.setVisibility(View.INVISIBLE);
                mIvCopyfXq5.setVisibility(View.VISIBLE);
                mLlCopyfXq5.setEnabled(false);
                break;
            case 6:
                mCbCopyfXq6.setVisibility(View.INVISIBLE);
                mIvCopyfXq6.setVisibility(View.VISIBLE);
                mLlCopyfXq6.setEnabled(false);
                break;
            case 7:
                mCbCopyfXq7.setVisibility(View.INVISIBLE);
                mIvCopyfXq7.setVisibility(View.VISIBLE);
                mLlCopyfXq7.setEnabled(false);
                break;
        }
    }

    @OnClick({R.id.cb_copyf_xq1, R.id.cb_copyf_xq2, R.id.cb_copyf_xq3, R.id.cb_copyf_xq4, R.id.cb_copyf_xq5, R.id.cb_copyf_xq6, R.id.cb_copyf_xq7,
            R.id.ll_copyf_xq1, R.id.ll_copyf_xq2, R.id.ll_copyf_xq3, R.id.ll_copyf_xq4, R.id.ll_copyf_xq5, R.id.ll_copyf_xq6, R.id.ll_copyf_xq7,
            R.id.btn_copyf_copy, R.id.btn_copyf_cancel})
    public void onClick(View view) {
        // A CheckBox toggles itself before its click listener runs, so the box cases do no work
        // beyond logging. Row clicks toggle the box by hand. A disabled row delivers no click,
        // which is how the source day and already copied days are locked.
        switch (view.getId()) {
            case R.id.cb_copyf_xq1:
                LogUtil.i("Fragment_Copy", "cb_copyf_xq1");
                break;
            case R.id.cb_copyf_xq2:
            case R.id.cb_copyf_xq3:
            case R.id.cb_copyf_xq4:
            case R.id.cb_copyf_xq5:
            case R.id.cb_copyf_xq6:
            case R.id.cb_copyf_xq7:
                break;
            case R.id.ll_copyf_xq1:
                mCbCopyfXq1.setChecked(!mCbCopyfXq1.isChecked());
                break;
            case R.id.ll_copyf_xq2:
                mCbCopyfXq2.setChecked(!mCbCopyfXq2.isChecked());
                break;
            case R.id.ll_copyf_xq3:
                mCbCopyfXq3.setChecked(!mCbCopyfXq3.isChecked());
                break;
            case R.id.ll_copyf_xq4:
                mCbCopyfXq4.setChecked(!mCbCopyfXq4.isChecked());
                break;
            case R.id.ll_copyf_xq5:
                mCbCopyfXq5.setChecked(!mCbCopyfXq5.isChecked());
                break;
            case R.id.ll_copyf_xq6:
                mCbCopyfXq6.setChecked(!mCbCopyfXq6.isChecked());
                break;
            case R.id.ll_copyf_xq7:
                mCbCopyfXq7.setChecked(!mCbCopyfXq7.isChecked());
                break;
            case R.id.btn_copyf_copy:
                // At least one target must be checked. Otherwise a toast asks for a selection and
                // nothing else changes.
                if (mCbCopyfXq1.isChecked() || mCbCopyfXq2.isChecked() || mCbCopyfXq3.isChecked() || mCbCopyfXq4.isChecked() ||
                        mCbCopyfXq5.isChecked() || mCbCopyfXq6.isChecked() || mCbCopyfXq7.isChecked()) {
                } else {
                    UIUtils.showToast(getActivity(), Utils.getString(R.string.copy_select));
                    return;
                }

                // Both source lists are fetched before any target is cleared. The source day is
                // never a target, because reset leaves its box hidden and unchecked.
                List<ModeInfo.DataBean.ItemsBean> xqTo = null;
                List<ModeInfo.DataBean.ItemsBean> rawXQTo = null;
                //从哪一天复制
                switch (selectedDay) {
                    case 1:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ1();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ1();
                        break;
                    case 2:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ2();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ2();
                        break;
                    case 3:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ3();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ3();
                        break;
                    case 4:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ4();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ4();
                        break;
                    case 5:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ5();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ5();
                        break;
                    case 6:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ6();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ6();
                        break;
                    case 7:
                        xqTo = UtilsModeInfoChangeBCC100.getXQ7();
                        rawXQTo = UtilsModeInfoChangeBCC100.getRawXQ7();
                        break;
                }

                // Each checked target has both of its lists emptied and refilled from getNetList
                // of the source pair. Example: with source 3 and boxes 1 and 5 checked, the day 1
                // and day 5 lists are rewritten from day 3's, and rows 1 and 5 are disabled until
                // the next reset.
                if (mCbCopyfXq1.isChecked()) {
                    //复制到哪里去
                    //xq1
                    UtilsModeInfoChangeBCC100.getXQ1().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ1().clear();
                    UtilsModeInfoChangeBCC100.getXQ1().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ1().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));
                    //选中了一天，以后就不可再次被选中了
                    mLlCopyfXq1.setEnabled(false);
                }
                if (mCbCopyfXq2.isChecked()) {
                    //复制到哪里去
                    UtilsModeInfoChangeBCC100.getXQ2().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ2().clear();
                    UtilsModeInfoChangeBCC100.getXQ2().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ2().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));

                    mLlCopyfXq2.setEnabled(false);
                }
                if (mCbCopyfXq3.isChecked()) {
                    //复制到哪里去
                    UtilsModeInfoChangeBCC100.getXQ3().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ3().clear();
                    UtilsModeInfoChangeBCC100.getXQ3().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ3().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));

                    mLlCopyfXq3.setEnabled(false);
                }
                if (mCbCopyfXq4.isChecked()) {
                    //复制到哪里去
                    UtilsModeInfoChangeBCC100.getXQ4().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ4().clear();
                    UtilsModeInfoChangeBCC100.getXQ4().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ4().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));

                    mLlCopyfXq4.setEnabled(false);
                }
                if (mCbCopyfXq5.isChecked()) {
                    //复制到哪里去
                    UtilsModeInfoChangeBCC100.getXQ5().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ5().clear();
                    UtilsModeInfoChangeBCC100.getXQ5().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ5().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));

                    mLlCopyfXq5.setEnabled(false);
                }
                if (mCbCopyfXq6.isChecked()) {
                    //复制到哪里去
                    UtilsModeInfoChangeBCC100.getXQ6().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ6().clear();
                    UtilsModeInfoChangeBCC100.getXQ6().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ6().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));

                    mLlCopyfXq6.setEnabled(false);
                }
                if (mCbCopyfXq7.isChecked()) {
                    //复制到哪里去
                    UtilsModeInfoChangeBCC100.getXQ7().clear();
                    UtilsModeInfoChangeBCC100.getRawXQ7().clear();
                    UtilsModeInfoChangeBCC100.getXQ7().addAll(UtilsModeInfoChangeBCC100.getNetList(xqTo));
                    //raw
                    UtilsModeInfoChangeBCC100.getRawXQ7().addAll(UtilsModeInfoChangeBCC100.getNetList(rawXQTo));

                    mLlCopyfXq7.setEnabled(false);
                }
                //复制完成以后
                try {
                    ((ScheduleActivity) getActivity()).showCautionDialog();
                } catch (Exception e) {
                    // If the cast or the dialog call fails, for example when the host is not a
                    // ScheduleActivity, the error is only printed. The lists have already been
                    // changed by then.
                    e.printStackTrace();
                }

                //复制完以后，取消所有勾选
                mCbCopyfXq1.setChecked(false);
                mCbCopyfXq2.setChecked(false);
                mCbCopyfXq3.setChecked(false);
                mCbCopyfXq4.setChecked(false);
                mCbCopyfXq5.setChecked(false);
                mCbCopyfXq6.setChecked(false);
                mCbCopyfXq7.setChecked(false);

                break;
            case R.id.btn_copyf_cancel:
                // Cancel restores only the selection views: all boxes unchecked, every row enabled
                // and the source row marked again. Lists already copied stay as they are.
                resetSelectionViews();
                break;
        }
    }

}
