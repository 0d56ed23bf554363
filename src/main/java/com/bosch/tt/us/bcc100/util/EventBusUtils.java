/*
 * Wraps the default EventBus so callers register, post and clear sticky events in one place.
 */
package com.bosch.tt.us.bcc100.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so this check makes repeated register
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postSticky(Object o) {
        EventBus.getDefault().postSticky(o);
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }
    public static <T> void removeStickyEvent(Class<T> eventType) {
        // Looks up the stored instance of that type and removes that instance. If none is held,
        // nothing happens.
        T sticky = EventBus.getDefault().getStickyEvent(eventType);

        if (sticky != null) {
            EventBus.getDefault().removeStickyEvent(sticky);
        }
    }
}
