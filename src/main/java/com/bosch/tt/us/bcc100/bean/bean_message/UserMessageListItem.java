package com.bosch.tt.us.bcc100.bean.bean_message;

import java.util.List;

/**
 * The reply of the user message list, filled by Gson: the field names are the JSON keys
 * ("list", and "id", "title", "status", "createDate" in each row).
 */
public class UserMessageListItem {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message row. Status 0 means unread.
     */
    public static class ListBean {
        private int id;
        private String title;
        private int status;
        private String createDate;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
