/*
 * Shows a list of hourly weather entries, one row per WeatherBean.HlistBean, each with a time
 * label, a temperature and a state icon. onMyCreateViewHolder inflates the row layout and builds a
 * WeatherTodayViewHolder, whose constructor binds its three views through ButterKnife.
 * onMyBindViewHolder then fills those views from the entry at the given position, read through the
 * inherited getList.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseRecycleViewAdapter;
import com.bosch.tt.us.bcc100.bean.WeatherBean;

import app.util.TextHelper;

/**
 * 今天天气适配器
 */
public class WeatherTodayAdapter extends BaseRecycleViewAdapter<WeatherBean.HlistBean> {
    /**
     * Used for inflating rows; the same context is also passed to the base constructor.
     */
    public Context context;

    public WeatherTodayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Time is an hour value 0 to 23 shown on a 12-hour clock. 15 gives "03:00 pm", 12 gives
     * "12:00 pm", 0 gives "12:00 am", and hours below 10 are zero-padded, so 7 gives "07:00 am".
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeatherTodayViewHolder itemViewHolder = (WeatherTodayViewHolder) viewHolder;
        int hour = getList().get(position).getTime();
        // The period is picked before hour is reduced, because after the reduction 0 and 12 both
        // become 12 and can no longer be told apart.
        String period = hour >= 12 ? ":00 pm" : ":00 am";
        // hour % 12 turns 13 to 23 into 1 to 11, and the zero check turns both 0 and 12 into 12.
        hour = hour % 12 == 0 ? 12 : hour % 12;
        if (hour > 9) {
            itemViewHolder.mTvTime.setText(hour + period);
        } else {
            itemViewHolder.mTvTime.setText(TextHelper.newBuilder("0").append(hour).append(period).toString());
        }
        // The temperature is shown as the raw number with a degree sign, so 72 gives "72°"; no
        // unit letter is added.
        itemViewHolder.mTvTemp.setText(getList().get(position).getTemp() + "°");
        // States 1 to 13 each pick the drawable with the same number; any other value leaves the
        // image view as it was.
        switch (getList().get(position).getState()) {
            case 1:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state1);
                break;
            case 2:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state2);
                break;
            case 3:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state3);
                break;
            case 4:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state4);
                break;
            case 5:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state5);
                break;
            case 6:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state6);
                break;
            case 7:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state7);
                break;
            case 8:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state8);
                break;
            case 9:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state9);
                break;
            case 10:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state10);
                break;
            case 11:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state11);
                break;
            case 12:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state12);
                break;
            case 13:
                itemViewHolder.mIvImg.setImageResource(R.drawable.state13);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView itself attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather_today, parent, false);
        WeatherTodayViewHolder weatherTodayViewHolder = new WeatherTodayViewHolder(view);
        return weatherTodayViewHolder;
    }


    /**
     * Because this is an inner class, ButterKnife finds its binding under the name
     * WeatherTodayAdapter$WeatherTodayViewHolder_ViewBinding.
     */
    public class WeatherTodayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_temp)
        public TextView mTvTemp;
        @BindView(R.id.iv_img)
        public ImageView mIvImg;

        public WeatherTodayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
