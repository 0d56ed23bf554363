package com.bosch.tt.us.bcc100.bean.bean_eventbus;

/**
 * A push message handed from the messaging service to MessagingService, which turns it into a
 * system notification. Either field may be null when the push carried no such key.
 */
public class PushBean {
    private String title;

    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
