/*
 * Shows the current temperature, the city, the day's low-to-high range and a state icon from a
 * WeatherBean. The activity assigns that bean to weatherBean and then calls updateView. init also
 * renders any bean that was assigned before it ran.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.WeatherBean;

public class WeatherCurrentFragment extends BaseFragment {
    @BindView(R.id.tv_current)
    public TextView mTvCurrent;
    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_lowtohigh)
    public TextView mTvLowtohigh;
    @BindView(R.id.tv_city)
    public TextView mTvCity;

    /**
     * Assigned from outside by the activity's callback. It must be non-null whenever updateView
     * runs.
     */
    public WeatherBean weatherBean;



    public final void updateView() {
        // Values are shown as they are with a degree sign: a current value of 21 becomes "21°".
        mTvCurrent.setText(weatherBean.getCurrent() + "°");
        mTvCity.setText(weatherBean.getCity());
        // Example: min 15 and max 25 give "15° - 25°".
        mTvLowtohigh.setText(weatherBean.getMin() + "° - " + weatherBean.getMax() + "°");

        // States 1 to 13 each select the matching mipmap icon. Any other value sets nothing, so
        // the previous image stays.
        switch (weatherBean.getState()) {
            case 1:
                mIvState.setImageResource(R.mipmap.state1);
                break;
            case 2:
                mIvState.setImageResource(R.mipmap.state2);
                break;
            case 3:
                mIvState.setImageResource(R.mipmap.state3);
                break;
            case 4:
                mIvState.setImageResource(R.mipmap.state4);
                break;
            case 5:
                mIvState.setImageResource(R.mipmap.state5);
                break;
            case 6:
                mIvState.setImageResource(R.mipmap.state6);
                break;
            case 7:
                mIvState.setImageResource(R.mipmap.state7);
                break;
            case 8:
                mIvState.setImageResource(R.mipmap.state8);
                break;
            case 9:
                mIvState.setImageResource(R.mipmap.state9);
                break;
            case 10:
                mIvState.setImageResource(R.mipmap.state10);
                break;
            case 11:
                mIvState.setImageResource(R.mipmap.state11);
                break;
            case 12:
                mIvState.setImageResource(R.mipmap.state12);
                break;
            case 13:
                mIvState.setImageResource(R.mipmap.state13);
                break;
        }

    }


    @Override
    public void init() {
        super.init();
        // Shows a bean that arrived before init ran, which would otherwise stay unshown until
        // another reply.
        if (weatherBean != null) {
            updateView();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The layout must contain all four bound ids, or binding fails.
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_weather_current;
    }


}
