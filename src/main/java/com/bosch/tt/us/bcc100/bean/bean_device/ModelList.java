/*
 * Wraps an error code and a list of summaries that carry ModeInfo's top-level fields but no unit
 * or item lists.
 */
package com.bosch.tt.us.bcc100.bean.bean_device;

import java.util.List;

public class ModelList {

    public String error_code;
    public List<DataBean> data;

    public static class DataBean {

        public String defaultHome;
        public String mode;
        public String limit;
        public long model_id;
        public int state;
        public String name;


    }
}
