/*
 * Renders each daily entry of a WeatherBean as a row with a weekday name, a temperature range and
 * a state icon. Rows are inflated from item_weather_fivedays into WeatherFivedaysViewHolder, whose
 * fields ButterKnife fills. Binding reads the entry at the given position from the base adapter's
 * list, which the five-days fragment fills through replaceDataList.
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
import com.bosch.tt.us.bcc100.util.Utils;

public class WeatherFivedaysAdapter extends BaseRecycleViewAdapter<WeatherBean.DlistBean> {
    /**
     * Kept for the layout inflater in onMyCreateViewHolder.
     */
    public Context context;

    public WeatherFivedaysAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onMyCreateViewHolder only ever returns WeatherFivedaysViewHolder.
        WeatherFivedaysViewHolder viewHolder1 = (WeatherFivedaysViewHolder) viewHolder;
        // Example: tempMin 10 and tempMax 18 give "10° - 18°".
        viewHolder1.mTvTemp.setText(getList().get(position).getTempMin() + "° - " + getList().get(position).getTempMax() + "°");

        // Weekdays 1 to 6 map to Monday through Saturday. Every other value, including 0 and 7,
        // shows Sunday.
        if (getList().get(position).getWeekday() == 1) {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Monday));
        } else if (getList().get(position).getWeekday() == 2) {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Tuesday));
        } else if (getList().get(position).getWeekday() == 3) {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Wednesday));
        } else if (getList().get(position).getWeekday() == 4) {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Thursday));
        } else if (getList().get(position).getWeekday() == 5) {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Friday));
        } else if (getList().get(position).getWeekday() == 6) {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Saturday));
        } else {
            viewHolder1.mTvTime.setText(Utils.getString(R.string.Sunday));
        }

        // States 1 to 13 pick the matching drawable. Any other value sets no image, so a reused
        // holder keeps the icon from the row it showed before.
        switch (getList().get(position).getState()) {
            case 1:
                viewHolder1.mIvImg.setImageResource(R.drawable.state1);
                break;
            case 2:
                viewHolder1.mIvImg.setImageResource(R.drawable.state2);
                break;
            case 3:
                viewHolder1.mIvImg.setImageResource(R.drawable.state3);
                break;
            case 4:
                viewHolder1.mIvImg.setImageResource(R.drawable.state4);
                break;
            case 5:
                viewHolder1.mIvImg.setImageResource(R.drawable.state5);
                break;
            case 6:
                viewHolder1.mIvImg.setImageResource(R.drawable.state6);
                break;
            case 7:
                viewHolder1.mIvImg.setImageResource(R.drawable.state7);
                break;
            case 8:
                viewHolder1.mIvImg.setImageResource(R.drawable.state8);
                break;
            case 9:
                viewHolder1.mIvImg.setImageResource(R.drawable.state9);
                break;
            case 10:
                viewHolder1.mIvImg.setImageResource(R.drawable.state10);
                break;
            case 11:
                viewHolder1.mIvImg.setImageResource(R.drawable.state11);
                break;
            case 12:
                viewHolder1.mIvImg.setImageResource(R.drawable.state12);
                break;
            case 13:
                viewHolder1.mIvImg.setImageResource(R.drawable.state13);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather_fivedays, parent, false);
        return new WeatherFivedaysViewHolder(view);
    }

    /**
     * Holds one row's views. ButterKnife binds them in the constructor, so they are set before any
     * bind call.
     */
    public class WeatherFivedaysViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_temp)
        public TextView mTvTemp;
        @BindView(R.id.iv_img)
        public ImageView mIvImg;

        public WeatherFivedaysViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
