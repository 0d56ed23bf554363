/*
 * Reads the device's accessibility state in two ways: the global ACCESSIBILITY_ENABLED secure
 * setting, and the list of accessibility services that AccessibilityManager reports as enabled for
 * all feedback types.
 */
package com.bosch.tt.us.bcc100.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

/**
 * 系统判断工具类
 */
public class SystemUtil {

    /**
     * A missing setting leaves accessibilityEnabled at 0, so the result is false. Only a stored
     * value of exactly 1 gives true.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
        }
        if (accessibilityEnabled == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first enabled service whose id is absent from whiteList. It returns
     * false when every enabled service is listed or when none is enabled.
     */
    private boolean enabled(Context context, List<String> whiteList) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo serviceInfo : serviceInfos) {
            String id = serviceInfo.getId();
            if (!whiteList.contains(id))
                return true;
        }
        return false;
    }

    public static boolean enabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        // True when at least one service is enabled, whatever its id.
        return serviceInfos.size() > 0;
    }
}
