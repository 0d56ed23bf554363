package app.endpoints;

import app.util.TextHelper;

/**
 * Holds one absolute URL per server endpoint. Each one is built once from baseUrl, and setBaseUrl
 * builds it again, so there are always two copies of every field's expression. Any endpoint added,
 * removed or changed here must be changed in setBaseUrl in the same way, or it will stop following
 * a base change.
 */
public class ApiUrls {
	
	/**
	 * Must stay declared above every URL field. Java runs static initializers in textual order, so
	 * a field placed above this line would read baseUrl while it is still null. Every path below
	 * begins with "/", and this default has no trailing slash, so any replacement base should keep
	 * that form.
	 */
	public static String baseUrl = "https://service.climate-portal.example";
	/**
	 * Each field stores a finished String, not a reference to baseUrl. Assigning baseUrl directly
	 * does not change these values; only setBaseUrl rebuilds them.
	 */
	public static String signinUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/signin.html");
    public static String signupUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/signup.html");
    /**
     * This field chains two paths through one builder: append is applied first, and its builder is
     * then passed to concat. setBaseUrl repeats the exact same chain, so edit both together. The
     * same applies to the other chained fields.
     */
    public static String signoutAndPasswordUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/user/signout.html"), baseUrl, "/user/password.html");
    public static String deviceListUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/list.html");
    public static String deviceAddUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/add.html");
    public static String deviceDeleteUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/delete.html");
    public static String recoverUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/recover.html");
    public static String userInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/info.html");
    public static String editInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/edit_info.html");
    public static String editQuestionUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/user/question.html"), baseUrl, "/user/edit_question.html");
    public static String feedbackUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/feedback.html");
    public static String statusUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/status.html");
    public static String modeFanUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/mode.html"), baseUrl, "/tj610/fan.html");
    public static String tempUnitUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/temp_unit.html");
    public static String tempUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/temp.html");
    public static String appVersionUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/app/version.html");
    public static String dateFormatUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/date_format.html");
    public static String datetimeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/datetime.html");
    /**
     * Three paths share one builder: two append calls come first, then concat. Keep their order
     * the same as in setBaseUrl.
     */
    public static String deviceVersionUrl = TextHelper.concat(TextHelper.append(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/period_items.html"), baseUrl, "/tj610/period_advs.html"), baseUrl, "/device/version.html");
    public static String ssidUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/ssid.html");
    public static String tempUpdateUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/update.html");
    public static String deviceEditUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/edit.html");
    /**
     * Four paths share one builder: three nested append calls come first, then concat. Keep the
     * nesting identical to the copy in setBaseUrl.
     */
    public static String deviceHasNewMessageUrl = TextHelper.concat(TextHelper.append(TextHelper.append(TextHelper.append(new StringBuilder(), baseUrl, "/tj919/weather.html"), baseUrl, "/tj919/weatherDetail.html"), baseUrl, "/tj919/dailyForecast.html"), baseUrl, "/device/hasNewMessage.html");
    public static String allMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/allMessage.html");
    public static String infoMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/infoMessage.html");
    public static String deleteMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/deleteMessage.html");
    public static String replyMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/replyMessage.html");
    public static String userHasNewMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/hasNewMessage.html");
    public static String userMessageListUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/messageList.html");
    public static String userMessageInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/messageInfo.html");
    public static String userMessageDeleteUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/messageDelete.html");
    public static String changeModelUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/changeModel.html");
    public static String getModelListUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/getModelList.html");
    public static String deleteModelUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/deleteModel.html");
    public static String getModelInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/getModelInfo.html");
    public static String setModelInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/setModelInfo.html");
    public static String deviceLockUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/device_lock.html");
    public static String actionCodeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/actionCode.html");  
    public static String powerUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/power.html");
    public static String lightTempLimitUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/light.html"), baseUrl, "/tj610/tempLimit.html");
    public static String statusCopyDeviceLogUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/statusCopy.html"), baseUrl, "/tj610/deviceLog.html");
    public static String screenUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/screen.html");
    public static String factoryInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/factoryInfo.html");
    public static String humidityUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/humidity.html");
    public static String deleteUserUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/deleteUser.html");
    public static String changeGpsUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/changeGps.html");
    public static String getGpsUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/getGps.html");
    public static String deviceInitUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/init.html");
    public static String getInitUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/getInit.html");
    public static String deviceInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/deviceInfo.html");
    public static String getConfigUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/getConfig.html");
    public static String weatherUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/weather.html");
    public static String configUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/config.html");
    public static String getRuntimeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/get_runtime.html");
    public static String setRuntimeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/setruntime.html");
   
	
	
	
	/**
	 * Switches every endpoint to a new host. baseUrl is assigned first so that every rebuilt field
	 * below reads the new value. The method does not check url itself, so its handling of null or
	 * malformed input depends entirely on TextHelper.
	 */
	public static void setBaseUrl(final String url)
    {
		// Must come before the rebuilds. Each one reads the static field, not the parameter, so
		// moving this line later would leave the fields above it on the old base.
		baseUrl = url;
		
        // The order of these rebuilds does not matter, because each one reads only baseUrl and
        // none reads another URL field. Only completeness matters: every field declared above
        // needs one line here.
        ApiUrls.signinUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/signin.html");
        ApiUrls.signupUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/signup.html");
        ApiUrls.signoutAndPasswordUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/user/signout.html"), baseUrl, "/user/password.html");
        ApiUrls.deviceListUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/list.html");
        ApiUrls.deviceAddUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/add.html");
        ApiUrls.deviceDeleteUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/delete.html");
        ApiUrls.recoverUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/recover.html");
        ApiUrls.userInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/info.html");
        ApiUrls.editInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/edit_info.html");
        ApiUrls.editQuestionUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/user/question.html"), baseUrl, "/user/edit_question.html");
        ApiUrls.feedbackUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/feedback.html");
        ApiUrls.statusUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/status.html");
        ApiUrls.modeFanUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/mode.html"), baseUrl, "/tj610/fan.html");
        ApiUrls.tempUnitUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/temp_unit.html");
        ApiUrls.tempUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/temp.html");
        ApiUrls.appVersionUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/app/version.html");
        ApiUrls.dateFormatUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/date_format.html");
        ApiUrls.datetimeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/datetime.html");
        ApiUrls.deviceVersionUrl = TextHelper.concat(TextHelper.append(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/period_items.html"), baseUrl, "/tj610/period_advs.html"), baseUrl, "/device/version.html");
        ApiUrls.ssidUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/ssid.html");
        ApiUrls.tempUpdateUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/update.html");
        ApiUrls.deviceEditUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/edit.html");
        ApiUrls.deviceHasNewMessageUrl = TextHelper.concat(TextHelper.append(TextHelper.append(TextHelper.append(new StringBuilder(), baseUrl, "/tj919/weather.html"), baseUrl, "/tj919/weatherDetail.html"), baseUrl, "/tj919/dailyForecast.html"), baseUrl, "/device/hasNewMessage.html");
        ApiUrls.allMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/allMessage.html");
        ApiUrls.infoMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/infoMessage.html");
        ApiUrls.deleteMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/deleteMessage.html");
        ApiUrls.replyMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/replyMessage.html");
        ApiUrls.userHasNewMessageUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/hasNewMessage.html");
        ApiUrls.userMessageListUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/messageList.html");
        ApiUrls.userMessageInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/messageInfo.html");
        ApiUrls.userMessageDeleteUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/messageDelete.html");
        ApiUrls.changeModelUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/changeModel.html");
        ApiUrls.getModelListUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/getModelList.html");
        ApiUrls.deleteModelUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/deleteModel.html");
        ApiUrls.getModelInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/getModelInfo.html");
        ApiUrls.setModelInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610B/setModelInfo.html");
        ApiUrls.deviceLockUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/device_lock.html");
        ApiUrls.powerUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/power.html");
        ApiUrls.lightTempLimitUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/light.html"), baseUrl, "/tj610/tempLimit.html");
        ApiUrls.statusCopyDeviceLogUrl = TextHelper.concat(TextHelper.append(new StringBuilder(), baseUrl, "/tj610/statusCopy.html"), baseUrl, "/tj610/deviceLog.html");
        ApiUrls.screenUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/tj610/screen.html");
        ApiUrls.factoryInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/factoryInfo.html");
        ApiUrls.humidityUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/humidity.html");
        ApiUrls.deleteUserUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/user/deleteUser.html");
        ApiUrls.changeGpsUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/changeGps.html");
        ApiUrls.getGpsUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/getGps.html");
        ApiUrls.deviceInitUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/init.html");
        ApiUrls.getInitUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/getInit.html");
        ApiUrls.deviceInfoUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/deviceInfo.html");
        ApiUrls.getConfigUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/getConfig.html");
        ApiUrls.weatherUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/weather.html");
        ApiUrls.configUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/config.html");
        ApiUrls.getRuntimeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/get_runtime.html");
        ApiUrls.setRuntimeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/setruntime.html");
        // Placed last here but declared between deviceLockUrl and powerUrl above. Since each line
        // is independent, either position gives the same result. Check membership by name, not by
        // position, when comparing the two lists.
        ApiUrls.actionCodeUrl = TextHelper.concat(new StringBuilder(), baseUrl, "/device/actionCode.html");
    }
}
