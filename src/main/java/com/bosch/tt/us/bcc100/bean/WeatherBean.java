/*
 * Holds a weather response: an error code, a city, current, max and min values, humi and state,
 * plus two lists of nested entries. HlistBean entries carry time, state and temp. DlistBean
 * entries carry weekday, tempMax, state and tempMin. Every int field reads 0 until set, and both
 * lists stay null until setHlist or setDlist is called.
 */
package com.bosch.tt.us.bcc100.bean;

import java.util.List;

public class WeatherBean {

    /**
     * A string here, while checkVersion stores its field of the same name as an int.
     */
    public String error_code;
    public String city;
    public int current;
    public int max;
    public int min;
    public int humi;
    public int state;

    /**
     * getHlist and getDlist return the stored lists themselves, so edits made through them change
     * this object.
     */
    public List<HlistBean> hlist;

    public List<DlistBean> dlist;

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setHumi(int humi) {
        this.humi = humi;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setHlist(List<HlistBean> hlist) {
        this.hlist = hlist;
    }

    public void setDlist(List<DlistBean> dlist) {
        this.dlist = dlist;
    }

    public String getError_code() {
        return error_code;
    }

    public String getCity() {
        return city;
    }

    public int getCurrent() {
        return current;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getHumi() {
        return humi;
    }

    public int getState() {
        return state;
    }

    public List<HlistBean> getHlist() {
        return hlist;
    }

    public List<DlistBean> getDlist() {
        return dlist;
    }

    /**
     * Static nested class, so entries can be created and filled without an enclosing WeatherBean
     * instance.
     */
    public static class HlistBean {
        public int time;
        public int state;
        public int temp;

        public void setTime(int time) {
            this.time = time;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTemp(int temp) {
            this.temp = temp;
        }

        public int getTime() {
            return time;
        }

        public int getState() {
            return state;
        }

        public int getTemp() {
            return temp;
        }
    }

    /**
     * All four fields are ints with matching getters and setters, and each reads 0 until set.
     */
    public static class DlistBean {
        public int weekday;
        public int tempMax;
        public int state;
        public int tempMin;

        public void setWeekday(int weekday) {
            this.weekday = weekday;
        }

        public void setTempMax(int tempMax) {
            this.tempMax = tempMax;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTempMin(int tempMin) {
            this.tempMin = tempMin;
        }

        public int getWeekday() {
            return weekday;
        }

        public int getTempMax() {
            return tempMax;
        }

        public int getState() {
            return state;
        }

        public int getTempMin() {
            return tempMin;
        }
    }
}
