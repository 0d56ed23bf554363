package com.bosch.tt.us.bcc100.bean.bean_message;

import java.io.Serializable;

/**
 * The reply of the user message detail, filled by Gson: the field names are the JSON keys
 * ("userMesage" holding "id", "msgType", "title", "createDate", "context").
 */
public class UserMessageInfo {
    private UserMesageBean userMesage;

    public UserMesageBean getUserMesage() {
        return userMesage;
    }

    /**
     * Serializable because the list screen hands it to the detail screen as an intent extra.
     */
    public static class UserMesageBean implements Serializable {
        private int id;
        private String msgType;
        private String title;
        private String createDate;
        private String context;

        public int getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContext() {
            return context;
        }
    }
}
