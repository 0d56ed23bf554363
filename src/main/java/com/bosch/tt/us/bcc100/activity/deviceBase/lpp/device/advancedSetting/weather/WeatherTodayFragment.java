/*
 * Shows today's weather, with the current temperature, city, low-to-high range and a state icon at
 * the top and the hourly entries in a vertical list below. init creates the WeatherTodayAdapter
 * and attaches it with a LinearLayoutManager to the bound RecyclerView, then renders weather if it
 * is already set. updateViews copies weather into the views and hands its hourly list to the
 * adapter, so it can run again whenever weather is replaced.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.WeatherBean;

/**
 * 今天天气
 */

public class WeatherTodayFragment extends BaseFragment {

    @BindView(R.id.tv_current)
    public TextView mTvCurrent;
    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_lowtohigh)
    public TextView mTvLowtohigh;
    @BindView(R.id.tv_city)
    public TextView mTvCity;
    @BindView(R.id.rv_today)
    public RecyclerView mRvToday;

    /**
     * This is assigned from outside the fragment and must be non-null before updateViews is
     * called.
     */
    public WeatherBean weather;
    public WeatherTodayAdapter adapter;

    /**
     * init must run first, because this method uses adapter and the bound views. With min 60 and
     * max 75, the range reads "60° - 75°".
     */
    public final void updateViews() {
        mTvCurrent.setText(weather.getCurrent() + "°");
        mTvCity.setText(weather.getCity());
        mTvLowtohigh.setText(weather.getMin()+"° - "+weather.getMax()+"°");
        adapter.replaceDataList(weather.getHlist());
        // These are the mipmap icons, not the drawables the hourly rows use; states outside 1 to
        // 13 keep the previous icon.
        switch (weather.getState()) {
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
    public int getViewId() {
        return R.layout.fragment_weather_today;
    }

    @Override
    public void init() {
        // The RecyclerView is used right after the base init, so its binding must already exist by
        // then.
        super.init();
        adapter = new WeatherTodayAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRvToday.setLayoutManager(manager);
        mRvToday.setAdapter(adapter);
        if (weather != null) {
            updateViews();
        }
    }
}
