/*
 * Shows the same current-weather header as the current page plus a vertical list of daily
 * forecasts from one WeatherBean. init builds the list adapter and layout manager, then renders
 * any bean already assigned. Later, the activity assigns weatherBean and calls updateView. That
 * refreshes the header and passes the bean's daily list to the adapter.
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

public class WeatherFivedaysFragment extends BaseFragment {
    @BindView(R.id.tv_current)
    public TextView mTvCurrent;
    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_lowtohigh)
    public TextView mTvLowtohigh;
    @BindView(R.id.tv_city)
    public TextView mTvCity;
    @BindView(R.id.rv_fivedays)
    public RecyclerView mRvFivedays;

    /**
     * Created in init and used by updateView, so updateView must not run before init.
     */
    public WeatherFivedaysAdapter fivedaysAdapter;

    /**
     * Assigned by the activity, and must be non-null when updateView runs.
     */
    public WeatherBean weatherBean;

    public final void updateView() {

        // Example: current 21, min 15 and max 25 show "21°" and "15° - 25°".
        mTvCurrent.setText(weatherBean.getCurrent() + "°");
        mTvCity.setText(weatherBean.getCity());
        mTvLowtohigh.setText(weatherBean.getMin() + "° - " + weatherBean.getMax() + "°");

        // The daily list goes to the adapter, which binds one row per entry.
        fivedaysAdapter.replaceDataList(weatherBean.getDlist());


        // States 1 to 13 pick the matching mipmap icon. Other values leave the icon as it was.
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

        // The adapter must exist before the updateView call below, which hands it the daily list.
        fivedaysAdapter = new WeatherFivedaysAdapter(getActivity());

        // LinearLayoutManager is vertical by default, so the days stack from top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvFivedays.setLayoutManager(layoutManager);

        mRvFivedays.setAdapter(fivedaysAdapter);

        // Renders a bean that was assigned before init ran.
        if (weatherBean != null) {
            updateView();
        }
    }


    /**
     * The layout must hold all five bound ids, including rv_fivedays.
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_weather_fivedays;
    }

}
