/*
 * Carries two ints and a list of ModeInfo.DataBean.ItemsBean entries in public fields.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInfoBean {
   public int selText;

   public int position;

   public List<ModeInfo.DataBean.ItemsBean > mXq;


    public ScheduleInfoBean(int selText, int position, List<ModeInfo.DataBean.ItemsBean> xq) {
        this.selText = selText;
        this.position = position;
        mXq = xq;
    }
    /**
     * Both ints start at -1 and the list is a new empty ArrayList rather than null, so mXq can be
     * iterated without a null check after this constructor.
     */
    public ScheduleInfoBean() {
        this.selText = -1;
        this.position = -1;
        mXq = new ArrayList<>();
    }


}
