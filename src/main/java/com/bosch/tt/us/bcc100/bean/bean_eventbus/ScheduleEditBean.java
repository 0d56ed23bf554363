/*
 * Describes one ModeInfo.DataBean.ItemsBean entry, optionally with the whole list it belongs to, a
 * day and a position. Four constructors fill different subsets of these fields. Anything a
 * constructor omits keeps its default: null for the list and item, and 0 for day and position. The
 * getters and setters work on the same public fields, so direct field access and accessor calls
 * always see the same values.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;

import java.util.List;

public class ScheduleEditBean {
    /**
     * The list reference is stored as given, so changes made through it are visible to every
     * holder of that list.
     */
    public List<ModeInfo.DataBean.ItemsBean> allData;
    public ModeInfo.DataBean.ItemsBean bean;
    public int day;
    public int position;

    /**
     * Sets the list, item and position; day stays 0.
     */
    public ScheduleEditBean(List<ModeInfo.DataBean.ItemsBean> allData, ModeInfo.DataBean.ItemsBean bean, int position) {
        this.allData = allData;
        this.bean = bean;
        this.position = position;
    }

    /**
     * The list stays null and day stays 0.
     */
    public ScheduleEditBean(ModeInfo.DataBean.ItemsBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    /**
     * Only the item is set, so position also reads 0 when no position was supplied.
     */
    public ScheduleEditBean(ModeInfo.DataBean.ItemsBean bean) {
        this.bean = bean;
    }

    /**
     * The two ints come in day-then-position order; the list stays null.
     */
    public ScheduleEditBean(ModeInfo.DataBean.ItemsBean bean, int day, int position) {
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
