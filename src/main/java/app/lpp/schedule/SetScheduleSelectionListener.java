package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleInfoBean;

public class SetScheduleSelectionListener implements ScheduleItemAdapter.OnPositionChangedListener {

    public final BriroTecScheduleInfo activity;

    public SetScheduleSelectionListener(BriroTecScheduleInfo activity) {
        this.activity = activity;
    }

    /**
     * Column and row are stored on scheduleInfoBean, where the swap listener reads them. Time slots
     * are rebuilt before scrolling to the start time; heat and cool share one temperature scroll.
     */
    @Override
    public void onItemSelected(int field, int position) {
        ScheduleInfoBean scheduleInfoBean = activity.scheduleInfoBean;
        scheduleInfoBean.selText = field;
        scheduleInfoBean.position = position;
        activity.dragAdapter.setSelected(scheduleInfoBean.selText, scheduleInfoBean.position);
        switch (activity.scheduleInfoBean.selText) {
            case 1: {
                activity.creatTimes();
                activity.scrollToStartTime();
                break;
            }
            case 2: {
                activity.scrollToTemperature();
                break;
            }
            case 3: {
                activity.scrollToTemperature();
                break;
            }
        }
    }
}
