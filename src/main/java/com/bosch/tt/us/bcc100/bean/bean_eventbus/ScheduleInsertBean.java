/*
 * Describes one ModeInfo.DataBean.ItemsBean entry, optionally with its whole list, a day and a
 * position. Five constructors fill different subsets of these fields. Whatever a constructor omits
 * keeps its default: null for the list and item, and 0 for day and position. The accessors operate
 * on the same public fields as direct access.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;

import java.util.List;

public class ScheduleInsertBean {
    /**
     * The list reference is stored as given, so changes made through it are shared with every
     * other holder.
     */
    public List<ModeInfo.DataBean.ItemsBean> allData;
    public ModeInfo.DataBean.ItemsBean bean;
    public int day;
    public int position;

    /**
     * This is the only constructor that sets all four fields; the day argument comes before the
     * position.
     */
    public ScheduleInsertBean(List<ModeInfo.DataBean.ItemsBean> allData, ModeInfo.DataBean.ItemsBean bean, int day, int position) {
        this.allData = allData;
        this.bean = bean;
        this.day = day;
        this.position = position;
    }
    /**
     * Sets the list, item and position; day stays 0.
     */
    public ScheduleInsertBean(List<ModeInfo.DataBean.ItemsBean> allData, ModeInfo.DataBean.ItemsBean bean, int position) {
        this.allData = allData;
        this.bean = bean;
        this.position = position;
    }

    /**
     * The list stays null and day stays 0.
     */
    public ScheduleInsertBean(ModeInfo.DataBean.ItemsBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    /**
     * Only the item is set, so day and position both read 0.
     */
    public ScheduleInsertBean(ModeInfo.DataBean.ItemsBean bean) {
        this.bean = bean;
    }

    /**
     * Sets the item, day and position; the list stays null.
     */
    public ScheduleInsertBean(ModeInfo.DataBean.ItemsBean bean, int day, int position) {
        this.bean = bean;
        this.day = day;
        this.position = position;
    }

    public List<ModeInfo.DataBean.ItemsBean> getAllData() {
        return allData;
    }

    public void setAllData(List<ModeInfo.DataBean.ItemsBean> allData) {
        this.allData = allData;
    }

    public ModeInfo.DataBean.ItemsBean getBean() {
        return bean;
    }

    public void setBean(ModeInfo.DataBean.ItemsBean bean) {
        this.bean = bean;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
