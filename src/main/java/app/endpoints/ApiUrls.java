/*
 * Holds the full request address of each server endpoint as public static strings, each built from
 * one shared base address and a fixed path. The fields are computed once at class initialization
 * in declaration order, and setBaseUrl swaps the base and rebuilds every field from the same
 * paths. The field initializers and the assignments in setBaseUrl are therefore two copies of one
 * list, and they must stay in step field for field and path for path. The paths fall under /user,
 * /device, /app and several other prefixes, and each field always keeps its own fixed path under
 * whatever base is current.
 */
package app.endpoints;

import app.util.TextHelper;

/**
 * Only static members are declared, so the class is used without instances. All of its state is
 * the set of static fields below, and any code can read or overwrite them because none is final.
 */
public class ApiUrls {
	
	/**
	 * baseUrl must stay the first field. Static initializers run top to bottom and every later
	 * initializer reads it, so moving it below them would be an illegal forward reference that
	 * does not compile. After class initialization, setBaseUrl is the only method here that
	 * reassigns it.
	 */
	public static String baseUrl = "https://service.climate-portal.example";
	/**
	 * Each URL field takes the result of TextHelper.appendTwoStrings called with a fresh
	 * StringBuilder, the current baseUrl and that endpoint's path. Because each call gets a new
	 * builder, no buffer is shared between fields. The value is fixed when the initializer runs,
	 * so assigning baseUrl directly, without setBaseUrl, leaves this and every other URL field on
	 * the old base.
	 */
	public static String signinUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/signin.html");
    public static String signupUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/signup.html");
    public static String signoutUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/signout.html");
    public static String passwordUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/password.html");
    public static String deviceListUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/list.html");
    public static String deviceAddUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/add.html");
    public static String deviceDeleteUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/delete.html");
    public static String recoverUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/recover.html");
    public static String userInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/info.html");
    public static String editInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/edit_info.html");
    public static String questionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/question.html");
    public static String editQuestionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/edit_question.html");
    public static String feedbackUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/feedback.html");
    /**
     * The prefix is part of each path literal, and nothing in this class picks a prefix at run
     * time. A field under /tj610 always stays under /tj610, whichever base is current.
     */
    public static String statusUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/status.html");
    public static String modeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/mode.html");
    public static String fanUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/fan.html");
    public static String tempUnitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/temp_unit.html");
    public static String tempUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/temp.html");
    public static String appVersionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/app/version.html");
    public static String dateFormatUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/date_format.html");
    public static String datetimeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/datetime.html");
    public static String periodItemsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/period_items.html");
    public static String periodAdvsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/period_advs.html");
    public static String deviceVersionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/version.html");
    public static String ssidUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/ssid.html");
    public static String tempUpdateUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/update.html");
    public static String deviceEditUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/edit.html");
    public static String weatherTj919Url = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj919/weather.html");
    public static String weatherDetailTj919Url = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj919/weatherDetail.html");
    public static String dailyForecastTj919Url = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj919/dailyForecast.html");
    public static String deviceHasNewMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/hasNewMessage.html");
    public static String allMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/allMessage.html");
    public static String infoMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/infoMessage.html");
    public static String deleteMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/deleteMessage.html");
    public static String replyMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/replyMessage.html");
    public static String userHasNewMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/hasNewMessage.html");
    public static String userMessageListUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/messageList.html");
    public static String userMessageInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/messageInfo.html");
    public static String userMessageDeleteUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/messageDelete.html");
    /**
     * The /tj610B paths are separate literals from the /tj610 ones. Each is used verbatim,
     * including the letter case of its prefix, both here and in setBaseUrl.
     */
    public static String changeModelUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/changeModel.html");
    public static String getModelListUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/getModelList.html");
    public static String deleteModelUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/deleteModel.html");
    public static String getModelInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/getModelInfo.html");
    public static String setModelInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/setModelInfo.html");
    public static String deviceLockUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/device_lock.html");
    public static String actionCodeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/actionCode.html");  
    public static String powerUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/power.html");
    public static String lightUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/light.html");
    public static String tempLimitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/tempLimit.html");
    public static String statusCopyUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/statusCopy.html");
    public static String deviceLogUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/deviceLog.html");
    public static String screenUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/screen.html");
    public static String factoryInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/factoryInfo.html");
    public static String humidityUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/humidity.html");
    public static String deleteUserUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/deleteUser.html");
    public static String changeGpsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/changeGps.html");
    public static String getGpsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/getGps.html");
    public static String deviceInitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/init.html");
    public static String getInitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/getInit.html");
    public static String deviceInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/deviceInfo.html");
    public static String getConfigUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/getConfig.html");
    public static String weatherUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/weather.html");
    public static String configUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/config.html");
    public static String getRuntimeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/get_runtime.html");
    /**
     * The setRuntimeUrl and getRuntimeUrl paths are spelled differently (one has an underscore,
     * one does not). Each literal must be copied exactly as written into the matching line of
     * setBaseUrl, or the field changes its path after the first base change.
     */
    public static String setRuntimeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/setruntime.html");
   
	
	
	
	/**
	 * Repoints all endpoint fields at a new base. The base is assigned first because every rebuild
	 * below reads the static baseUrl rather than the parameter; swapping that order would rebuild
	 * each field from the old base. Any String a caller copied from these fields earlier keeps the
	 * old address, since the fields are replaced with new String objects rather than changed.
	 * Example: after setBaseUrl(b), signinUrl holds appendTwoStrings(new StringBuilder(), b,
	 * "/user/signin.html"), the same value its initializer would have produced had baseUrl started
	 * as b.
	 */
	public static void setBaseUrl(final String url)
    {
		// url is stored as given, with no check or trimming in this method, so whatever form it
		// has is passed unchanged into every rebuild below.
		baseUrl = url;
		
        // Every field declared above is reassigned in this list with the same path as its
        // initializer. A new endpoint needs a line both among the declarations and here. A field
        // missing from this list would go on pointing at the base in effect at class
        // initialization, even after this method has moved every other field to the new base.
        ApiUrls.signinUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/signin.html");
        ApiUrls.signupUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/signup.html");
        ApiUrls.signoutUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/signout.html");
        ApiUrls.passwordUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/password.html");
        ApiUrls.deviceListUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/list.html");
        ApiUrls.deviceAddUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/add.html");
        ApiUrls.deviceDeleteUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/delete.html");
        ApiUrls.recoverUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/recover.html");
        ApiUrls.userInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/info.html");
        ApiUrls.editInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/edit_info.html");
        ApiUrls.questionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/question.html");
        ApiUrls.editQuestionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/edit_question.html");
        ApiUrls.feedbackUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/feedback.html");
        // A path typed differently here than in its declaration would only show up after
        // setBaseUrl runs. Before that the initializer's path is in use, so such a mismatch would
        // not appear until the base is changed.
        ApiUrls.statusUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/status.html");
        ApiUrls.modeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/mode.html");
        ApiUrls.fanUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/fan.html");
        ApiUrls.tempUnitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/temp_unit.html");
        ApiUrls.tempUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/temp.html");
        ApiUrls.appVersionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/app/version.html");
        ApiUrls.dateFormatUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/date_format.html");
        ApiUrls.datetimeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/datetime.html");
        ApiUrls.periodItemsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/period_items.html");
        ApiUrls.periodAdvsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/period_advs.html");
        ApiUrls.deviceVersionUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/version.html");
        ApiUrls.ssidUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/ssid.html");
        ApiUrls.tempUpdateUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/update.html");
        ApiUrls.deviceEditUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/edit.html");
        ApiUrls.weatherTj919Url = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj919/weather.html");
        ApiUrls.weatherDetailTj919Url = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj919/weatherDetail.html");
        ApiUrls.dailyForecastTj919Url = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj919/dailyForecast.html");
        ApiUrls.deviceHasNewMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/hasNewMessage.html");
        ApiUrls.allMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/allMessage.html");
        ApiUrls.infoMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/infoMessage.html");
        ApiUrls.deleteMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/deleteMessage.html");
        ApiUrls.replyMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/replyMessage.html");
        ApiUrls.userHasNewMessageUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/hasNewMessage.html");
        ApiUrls.userMessageListUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/messageList.html");
        ApiUrls.userMessageInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/messageInfo.html");
        ApiUrls.userMessageDeleteUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/messageDelete.html");
        // These /tj610B rebuilds mirror the declarations one for one. Each reads only baseUrl and
        // its own literal, never another URL field, so no rebuild depends on an earlier one having
        // run.
        ApiUrls.changeModelUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/changeModel.html");
        ApiUrls.getModelListUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/getModelList.html");
        ApiUrls.deleteModelUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/deleteModel.html");
        ApiUrls.getModelInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/getModelInfo.html");
        ApiUrls.setModelInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610B/setModelInfo.html");
        // Across the declarations, actionCodeUrl sits between the lock and power fields. In this
        // method it is moved to the end of the list, and the remaining /tj610 fields follow on
        // directly from here.
        ApiUrls.deviceLockUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/device_lock.html");
        ApiUrls.powerUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/power.html");
        ApiUrls.lightUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/light.html");
        ApiUrls.tempLimitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/tempLimit.html");
        ApiUrls.statusCopyUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/statusCopy.html");
        ApiUrls.deviceLogUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/deviceLog.html");
        ApiUrls.screenUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/tj610/screen.html");
        ApiUrls.factoryInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/factoryInfo.html");
        ApiUrls.humidityUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/humidity.html");
        ApiUrls.deleteUserUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/user/deleteUser.html");
        ApiUrls.changeGpsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/changeGps.html");
        ApiUrls.getGpsUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/getGps.html");
        ApiUrls.deviceInitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/init.html");
        ApiUrls.getInitUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/getInit.html");
        ApiUrls.deviceInfoUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/deviceInfo.html");
        ApiUrls.getConfigUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/getConfig.html");
        ApiUrls.weatherUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/weather.html");
        ApiUrls.configUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/config.html");
        ApiUrls.getRuntimeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/get_runtime.html");
        ApiUrls.setRuntimeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/setruntime.html");
        // actionCodeUrl is rebuilt last, even though it is declared among the /tj610 fields above.
        // Its position in this list changes nothing, because no assignment reads another URL
        // field. Once this line runs, every one of the sixty-five URL fields has been rebuilt from
        // the new base.
        ApiUrls.actionCodeUrl = TextHelper.appendTwoStrings(new StringBuilder(), baseUrl, "/device/actionCode.html");
    }
}
