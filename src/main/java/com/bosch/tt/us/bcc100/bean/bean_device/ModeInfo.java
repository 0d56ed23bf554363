/*
 * Holds one mode record as Gson reads and writes it: header values at top level, and in data a
 * unit plus seven item lists. UtilsModeInfoChange keeps the parsed record as its raw copy and
 * builds a display copy from it.
 */
package com.bosch.tt.us.bcc100.bean.bean_device;

import java.io.Serializable;
import java.util.List;

public class ModeInfo implements Serializable {

    public String defaultHome;
    public String mode;
    public String limit;
    public long model_id;
    public int state;
    public String name;
    public String error_code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String unit;
        public List<ItemsBean> items1;
        public List<ItemsBean> items2;
        public List<ItemsBean> items3;
        public List<ItemsBean> items4;
        public List<ItemsBean> items5;
        public List<ItemsBean> items6;
        public List<ItemsBean> items7;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public static class ItemsBean implements Serializable {
            /**
             * In the raw copy h must parse as an integer, because changData reads it with
             * Integer.parseInt. getLimit leaves out items whose c is "3".
             */
            public String c;
            public String h;
            public String t;

            // Fields starting with "_" are local state and are skipped when serialized for upload
            public boolean _isOpen;
            public boolean _isDelete;
            public boolean _isInsert;
        }
    }
}
