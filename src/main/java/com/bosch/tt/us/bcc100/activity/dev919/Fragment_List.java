/*
 * Shows the periods of one schedule mode in a ListView and leaves at most one row expanded after
 * each click. setModeIndex picks the mode, 1 to 7, and refreshItems fetches that mode's item list
 * from UtilsModeInfoChangeBCC100, closes every row, posts the row count, and builds a new
 * ItemAdapter whose edit, delete and insert callbacks all hold that same list. A row click fetches
 * the list for the current mode again, flips the expanded flag on it and has the adapter redraw.
 * The fragment stays registered on the event bus from view creation until destruction, and its
 * handlers there only log. Calls must follow the lifecycle: the list view is bound in
 * onCreateView, and the adapter exists only after the first refreshItems.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleEditBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleInsertBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SchedulePeriods;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;

import app.ui.adapter.ScheduleListAdapter;
import app.util.TextHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_List extends Fragment implements AdapterView.OnItemClickListener   {
    public static final String TAG = "Fragment_List";

    /**
     * Replaced by a new instance on every refreshItems call and null before the first one, so
     * onItemClick needs refreshItems to have run.
     */
    public ItemAdapter adapter;
    @BindView(R.id.listfragment_listview)
    public ListView mListfragmentListview;

    /**
     * Selects which getXQ list is shown; any value outside 1 to 7 leaves data null in both
     * switches below, and data.size() then throws.
     */
    public int modeIndex = 1;//模式First、2、3、4、5、6、7？

    public int maxPeriodCount = 8;
    public int minPeriodMinutes = 15;
    public boolean is24Hour;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        // Read once each time the view is created, so a later clock-format change is picked up
        // only when the view is created again.
        is24Hour = TimeFormatUtils.is24();//设置24时间或者12时间

        EventBusUtils.register(this);
        // Must run before onActivityCreated and refreshItems, which both use
        // mListfragmentListview.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListfragmentListview.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(TAG, "click");
        List<ModeInfo.DataBean.ItemsBean> data = null;
        switch (modeIndex) {
            case 1:
                data = UtilsModeInfoChangeBCC100.getXQ1();
                break;
            case 2:
                data = UtilsModeInfoChangeBCC100.getXQ2();
                break;
            case 3:
                data = UtilsModeInfoChangeBCC100.getXQ3();
                break;
            case 4:
                data = UtilsModeInfoChangeBCC100.getXQ4();
                break;
            case 5:
                data = UtilsModeInfoChangeBCC100.getXQ5();
                break;
            case 6:
                data = UtilsModeInfoChangeBCC100.getXQ6();
                break;
            case 7:
                data = UtilsModeInfoChangeBCC100.getXQ7();
                break;
        }

        for (int i = 0; i < data.size(); i++) {
            ModeInfo.DataBean.ItemsBean itemsBean = data.get(i);
            if (position == i) {
                //相反变化
                itemsBean._isOpen = !itemsBean._isOpen;
            } else {
                itemsBean._isOpen = false;
            }
        }
        // The flags are set on the items the getter returns, and the adapter is only told to
        // redraw, not given a new list.
        adapter.notifyDataSetChanged();
    }

    public void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;

        // Runs right away, so the view must already be bound when the mode is set.
        refreshItems();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; events posted after this no longer reach
        // the handlers below.
        EventBusUtils.unregister(this);
    }


    public class ItemAdapter extends ScheduleListAdapter<ModeInfo.DataBean.ItemsBean> {

        /**
         * Holds the same list reference given to the superclass, not a copy.
         */
        public List<ModeInfo.DataBean.ItemsBean> items2;
        public final Fragment_List fragment = Fragment_List.this;

        public ItemAdapter(List<ModeInfo.DataBean.ItemsBean> items,Context context) {
            super(items,context);
            this.items2 = items;
        }

    }


    /**
     * Rebuilds the list for the current mode and resets every row to closed.
     */
    public void refreshItems() {
        List<ModeInfo.DataBean.ItemsBean> data = null;
        switch (modeIndex) {
            case 1:
                data = UtilsModeInfoChangeBCC100.getXQ1();
                break;
            case 2:
                data = UtilsModeInfoChangeBCC100.getXQ2();
                break;
            case 3:
                data = UtilsModeInfoChangeBCC100.getXQ3();
                break;
            case 4:
                data = UtilsModeInfoChangeBCC100.getXQ4();
                break;
            case 5:
                data = UtilsModeInfoChangeBCC100.getXQ5();
                break;
            case 6:
                data = UtilsModeInfoChangeBCC100.getXQ6();
                break;
            case 7:
                data = UtilsModeInfoChangeBCC100.getXQ7();
                break;
        }

        for (int i = 0; i < data.size(); i++) {
            data.get(i)._isOpen = false;
        }
        LogUtil.i(TAG, TextHelper.newBuilder("Periodssize:")
                .append(data.size()).toString());

        // Delivered to every subscriber, this fragment's onPeriods among them.
        EventBusUtils.post(new SchedulePeriods(data.size()));

        //设置listview
        this.adapter = new ItemAdapter(data,getActivity());
        mListfragmentListview.setAdapter(adapter);

        // A final local, so the anonymous listener below keeps the list of this refresh even after
        // later refreshes replace the adapter.
        final List items = data;
        adapter.editListener = new ScheduleListAdapter.EditListener() {
            @Override
            public void onEdit(int position) {
                LogUtil.i(TAG,"点击");
                // Sticky, so a subscriber that registers later still receives the list, the chosen
                // item and its position.
                EventBusUtils.postSticky(new ScheduleEditBean(items,(ModeInfo.DataBean.ItemsBean)items.get(position), position));
                EventBusUtils.post(new ScheduleChangeBean(99));
            }
        };

        // Delete and insert get two separate ListCallback objects, each holding this fragment and
        // the same data list.
        adapter.deleteListener = new ListCallback(this,data);
        adapter.insertListener = new ListCallback(this,data);
    }




    /**
     * All four handlers run on the main thread and only write a log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeriods(SchedulePeriods status){
        LogUtil.i(TAG,"onPeriods");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInsert(ScheduleInsertBean status){
        LogUtil.i(TAG,"onInsert");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdit(ScheduleEditBean status){
        LogUtil.i(TAG,"onEdit");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEditInsert(ScheduleChangeBean status){
        LogUtil.i(TAG,"onChangeEditInsert");
    }

    /**
     * Swaps the two halves of a hyphenated range and adds degree signs, so "60-80" gives
     * "80°-60°". Input with no hyphen gives an empty builder; extra hyphens beyond the first split
     * are ignored.
     */
    public final String formatRange(String rangeStr) {
        StringBuilder builder = new StringBuilder();
        if (rangeStr.contains("-")) {
            String[] split = rangeStr.split("-");
            builder.append(split[1]);
            builder.append("°");
            builder.append("-");
            builder.append(split[0]);
            builder.append("°");
        }
        return builder.toString();
    }


}
