/*
 * Builds and sends signed POST requests for a thermostat-style backend through a single shared
 * NetRequest. Each public request method fills a parameter map, usually adds a decrypted access
 * token, and passes it to sendRequest. sendRequest copies the map into a sorted TreeMap, adds
 * fixed fields plus the current timestamp, computes an MD5 sign over the sorted entries, and hands
 * the result to HttpManager. When HttpManager reports a retry through retryListener, the request
 * is re-posted 500 ms later on the handler's thread with a new timestamp and an isFirst flag. When
 * HttpManager reports no retry, clear resets that state. The fields path, params, callback,
 * timestamp and resending are shared by every call, so they always describe the most recent
 * request.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import app.endpoints.ApiUrls;
import app.util.TextHelper;

import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.RunTimeBean;
import com.bosch.tt.us.bcc100.model.Register_User;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lzy.okgo.OkGo;

import api.callback.ResultHandler;

import org.apache.commons.codec.binary.Base64;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NetRequest {
    /**
     * Lazily created singleton. getInstance resets its context and timestamp on every call, so it
     * is not a plain cached lookup.
     */
    public static NetRequest instance;
    /**
     * Set by each getInstance call before the singleton can be built. The constructor reads it to
     * reach HttpManager, so it must be assigned first.
     */
    public static Context appContext;
    /**
     * Context taken from Utils.getContext on each getInstance call. resendRequest passes it to
     * sendRequest as the request tag.
     */
    public Context context;
    /**
     * Decimal millisecond string sent as the "timestamp" parameter. getInstance refreshes it, a
     * retry overwrites it with the value HttpManager supplies, and clear sets it to null.
     */
    public String timestamp;
    public String path;
    /**
     * Sorted copy of the last request's parameters, including api_id, timestamp, version and sign.
     */
    public Map<String, String> params;
    public ResultHandler callback;
    /**
     * Once a retry is scheduled this stays true until clear runs. Every request sent in between,
     * not only the retried one, carries isFirst=1.
     */
    public boolean resending = false;
    private static final String TAG = "NetRequest";

    /**
     * Handler that turns a delayed retry message back into a request. It holds NetRequest through
     * a WeakReference so a queued message does not keep the instance alive. If the instance has
     * been collected, the message is dropped.
     */
    public static class RequestHandler extends Handler {
        public final WeakReference<NetRequest> netRequestRef;

        public RequestHandler(NetRequest netRequest) {
            this.netRequestRef = new WeakReference<>(netRequest);
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference means there is nothing left to resend, so the message is
            // ignored.
            NetRequest request = netRequestRef.get();
            if (request != null) {
                LogUtil.i(TAG,"重新发布2");
                // msg.obj is always the ResponseCallback placed there by retryListener.onRetry,
                // which is why the cast holds.
                request.resendRequest((HttpManager.ResponseCallback) msg.obj);
            }
        }
    }

    /**
     * Created during construction with the no-argument Handler constructor. It is bound to the
     * Looper of the thread that first calls getInstance, and that thread must have one, or
     * construction throws.
     */
    public final RequestHandler handler = new RequestHandler(this);

    /**
     * Registered with HttpManager in the constructor. HttpManager decides whether a failed request
     * should be retried and calls one of these two methods.
     */
    public HttpManager.RetryListener retryListener = new HttpManager.RetryListener() {
        @Override
        public void onRetry(Object tag, String timestamp, HttpManager.ResponseCallback request) {
            // Cancels OkGo calls still running under the old tag, so the earlier attempt cannot
            // complete alongside the resend.
            OkGo.getInstance().cancelTag(tag);
            LogUtil.i(TAG,"****************DataResend");
            // The retry is signed with the timestamp HttpManager supplies rather than the one from
            // getInstance. sendRequest reads this field when it rebuilds the parameters.
            NetRequest.this.timestamp = timestamp;
            // Set before the message is queued so the resent request gets isFirst=1.
            resending = true;
            try {
                Message message = Message.obtain();
                message.obj = request;
                // After 500 ms RequestHandler.handleMessage receives the callback and calls
                // resendRequest on the handler's thread.
                handler.sendMessageDelayed(message,500);
                LogUtil.i(TAG,"****************DataResend:i:"+Process.myTid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNoRetry(Object tag) {
            LogUtil.i(TAG,"***********DataNoResend*****clear");
            // The tag is passed on, but clear does not use it. All pending retry messages are
            // dropped regardless of tag.
            clear(tag);
        }
    };

    /**
     * Re-sends with the URL, parameters and result handler kept in the ResponseCallback, but uses
     * the current context as the tag instead of the original tag. The old parameters still contain
     * api_id, timestamp, version and sign. sendRequest overwrites the first three, adds isFirst
     * and recomputes sign.
     */
    public final void resendRequest(HttpManager.ResponseCallback request) {
        LogUtil.i(TAG,"new Send2::"+context);
            LogUtil.i(TAG,"new Send3::"+(context instanceof BaseActivity));
        sendRequest(request.url, request.params, context, request.resultHandler);
    }

    /**
     * Double-checked lazy creation of the singleton. appContext is stored first because the
     * constructor needs it. After creation, every call, including the first, replaces context and
     * timestamp. A timestamp left by a retry or cleared by clear is therefore reset here.
     */
    public static NetRequest getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (NetRequest.class) {
                if (instance == null) {
                    LogUtil.i(TAG,"instance1");
                    instance = new NetRequest();
                }
            }
        }
            LogUtil.i(TAG,"instance2");
        instance.context = Utils.getContext();
        // For example, at 1700000000000 ms the field becomes "1700000000000", and requests sent
        // afterwards use it until it is changed again.
        instance.timestamp = System.currentTimeMillis() + "";
        return instance;
    }

    /**
     * Produces the string that sendRequest hashes with MD5. It starts from the builder
     * TextHelper.newBuilder creates from the second argument. It then appends each key immediately
     * followed by its value, in the map's iteration order, and ends with the second argument
     * again. The parameter is named like a timestamp, but sendRequest passes the sign secret. With
     * a TreeMap {a=1, b=2} and secret S, the entries contribute "a1b2" and the tail is "S". Order
     * matters, so callers must pass a sorted map to get a stable sign.
     */
    public static String buildSignString(Map<String, String> paramMap,
                                         String timeTamp) {
        StringBuilder paramString = TextHelper.newBuilder(timeTamp);
        Set<String> keys = paramMap.keySet();
        for (String key: keys) {
        	// Entries with a null value are left out of the sign. This applies to timestamp after
        	// clear, or to a bean field that was never set.
        	if(paramMap.get(key)==null) {
        		continue;
        	}
            paramString.append(key).append(paramMap.get(key));
        }
        paramString.append(timeTamp);
        return paramString.toString();
    }

    /**
     * Every construction points HttpManager's single listener at this instance's retryListener.
     * Through getInstance this happens only once.
     */
    public NetRequest() {
        HttpManager.getInstance(appContext).listener = retryListener;
    }

    /**
     * Called when HttpManager gives up retrying. It resets the retry flag and the timestamp, and
     * removes every queued message and callback. Passing null to removeCallbacksAndMessages
     * removes all of them, so any pending resend is cancelled. Until getInstance runs again,
     * requests go out with no timestamp.
     */
    public void clear(Object tag) {
        LogUtil.i(TAG,"****************clear");
        resending = false;
        timestamp = null;
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
    }

    /**
     * Decrypts the stored access token and puts it into params as access_token. The stored
     * "Timestamp" value is the IV and "Accesstoken" holds Base64 ciphertext. Any failure leaves
     * params unchanged, so the request is sent without a token rather than failing.
     */
    public final void addAccessToken(Map<String, String> params) {
        // The IV comes from this stored string's bytes. AES in CFB mode needs exactly 16 bytes, so
        // if the value is missing or a different length, init throws and no token is added.
        String key = (String) SPUtil.get(context, "Timestamp", "");
        String encryptedToken = (String) SPUtil.get(context, "Accesstoken", "");
        String accessToken = null;
        try {
            "YOUR_AES_KEY_16B".length();
            byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            // key.getBytes() uses the platform default charset, while the key and the plaintext
            // use UTF-8.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(key.getBytes()));
            // With NoPadding in CFB mode, the plaintext is as long as the decoded ciphertext, so
            // no padding has to be stripped.
            byte[] decrypted = cipher.doFinal(new Base64().decode(encryptedToken));
            accessToken = new String(decrypted, "UTF-8");
        } catch (Exception e) {
            // token could not be decrypted; the request goes without it
        }
        // Only a non-empty decrypted token is added, so an empty stored value adds nothing.
        if (accessToken != null && !accessToken.equals("")) {
            params.put("access_token", accessToken);
        }
    }

    /**
     * Shared path for every request. It builds a fresh sorted parameter map, adds common fields,
     * signs it and posts it through HttpManager with the caller's tag and result handler. Any
     * exception is only printed, so the ResultHandler is not called in that case. The parameter
     * named handler shadows the field of the same name.
     */
    public final void sendRequest(String url, Map<String, String> param, Object tag, ResultHandler handler) {
        try {
            path = url;
            // A TreeMap orders keys by String natural ordering. That gives buildSignString a fixed
            // entry order whatever map type the caller passed in.
            params = new TreeMap<>();
            if (param != null) {
                for (String key : param.keySet()) {
                    params.put(key, param.get(key));
                }
            }
            callback = handler;
            // These three fields go into every request. Because they are added before signing,
            // they are covered by the sign.
            params.put("api_id", "YOUR_API_ID");
            params.put("timestamp", timestamp);
            params.put("version", "1_0_4");
            // Only true between a retry being scheduled and clear.
            if (resending) {
                params.put("isFirst", "1");
            }
            // A resent map still carries the previous sign. Removing it keeps the old sign out of
            // the string being hashed, and then the new one replaces it.
            params.remove("sign");
            // The hash covers every non-null parameter, including api_id, timestamp, version and
            // isFirst. Changing any of them after this line would make the sign mismatch.
            params.put("sign", Utils.md5(buildSignString(params, "YOUR_SIGN_SECRET")));
            // path, params and callback are the fields just set, so they always describe the most
            // recent request.
            HttpManager.getInstance(appContext).post(path, params, tag, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the access token to ApiUrls.userMessageListUrl. The method name does not reflect
     * the endpoint.
     */
    public void queryDeviceList(Object tag, ResultHandler handler) {
        Map<String, String> param = new TreeMap<>();
        addAccessToken(param);
        sendRequest(ApiUrls.userMessageListUrl, param, tag, handler);
    }

    /**
     * Token-only request to ApiUrls.deviceListUrl.
     */
    public void queryDeviceInfo(Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceListUrl, reqParam, tag, handler);
    }

    /**
     * Token-only request to ApiUrls.userHasNewMessageUrl.
     */
    public void queryUserInfo(Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        addAccessToken(reqParam);
        sendRequest(ApiUrls.userHasNewMessageUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.deviceHasNewMessageUrl.
     */
    public void queryDeviceHistory(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceHasNewMessageUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.weatherUrl.
     */
    public void queryDeviceConfig(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.weatherUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.getModelListUrl.
     */
    public void queryDevice(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getModelListUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id and type with the token to ApiUrls.getInitUrl.
     */
    public void queryType(String deviceId, String type, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("type", type);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getInitUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.factoryInfoUrl.
     */
    public void queryRecord(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.factoryInfoUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.statusUrl.
     */
    public void queryDeviceStatus(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.statusUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.getRuntimeUrl.
     */
    public void queryDeviceState(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getRuntimeUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.getConfigUrl.
     */
    public void queryAlarm(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getConfigUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.getGpsUrl.
     */
    public void queryVersion(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getGpsUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.deviceInfoUrl.
     */
    public void queryEnergy(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceInfoUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.tempUpdateUrl.
     */
    public void queryDeviceVersion(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.tempUpdateUrl, reqParam, tag, handler);
    }

    /**
     * Sends the old password as password, the new one as newpass and the confirmation as newpass2,
     * with the token. sendRequest re-sorts the keys, so the key order of the map from newSortedMap
     * does not affect the sign.
     */
    public void changePassword(String oldPsw, String newPsw, String confirmPsw, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("password", oldPsw,
                "newpass", newPsw);
        reqParam.put("newpass2", confirmPsw);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.passwordUrl, reqParam, tag, handler);
    }

    /**
     * mobile is sent as phone and nickName as fullname, along with email and address.
     */
    public void updateProfile(String email, String mobile, String nickName, String address, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("email", email,
                "phone", mobile);
        reqParam.put("fullname", nickName);
        reqParam.put("address", address);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.editInfoUrl, reqParam, tag, handler);
    }

    /**
     * Sent without an access token, so it works before sign-in.
     */
    public void forgotPassword(String username, String email, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("username", username,
                "email", email);
        sendRequest(ApiUrls.recoverUrl, reqParam, tag, handler);
    }

    /**
     * Sends password, question and answer with the token to ApiUrls.editQuestionUrl.
     */
    public void verifySecurityAnswer(String password, String question, String answer, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("password", password,
                "question", question);
        reqParam.put("answer", answer);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.editQuestionUrl, reqParam, tag, handler);
    }

    /**
     * Token-only request to ApiUrls.userInfoUrl.
     */
    public void requestStatus(Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        addAccessToken(reqParam);
        sendRequest(ApiUrls.userInfoUrl, reqParam, tag, handler);
    }


    /**
     * Token-only request to ApiUrls.deleteUserUrl.
     */
    public void requestSimple(Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deleteUserUrl, reqParam, tag, handler);
    }

    /**
     * Sends no user fields and no token. Only the common signed fields reach
     * ApiUrls.appVersionUrl.
     */
    public void queryHome(Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        sendRequest(ApiUrls.appVersionUrl, reqParam, tag, handler);
    }

    /**
     * Sent without a token. The response is expected to provide the credentials that
     * addAccessToken later reads from SPUtil.
     */
    public void login(String name, String password, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("username", name,
                "password", password);
        sendRequest(ApiUrls.signinUrl, reqParam, tag, handler);
    }

    /**
     * Every Register_User field is copied under its own key, and no token is added. Any field that
     * is null is left out of the sign.
     */
    public void register(Register_User user, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("username", user.getUsername());
        reqParam.put("password", user.getPassword());
        reqParam.put("password2", user.getPassword2());
        reqParam.put("email", user.getEmail());
        reqParam.put("question", user.getQuestion());
        reqParam.put("answer", user.getAnswer());
        sendRequest(ApiUrls.signupUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.deviceDeleteUrl.
     */
    public void queryDeviceGroup(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> param = new TreeMap<>();
        param.put("device_id", deviceId);
        addAccessToken(param);
        sendRequest(ApiUrls.deviceDeleteUrl, param, tag, handler);
    }

    /**
     * Sends device_id and memo with the token to ApiUrls.deviceEditUrl.
     */
    public void setDeviceMemo(String deviceId, String memo, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("memo", memo);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceEditUrl, reqParam, tag, handler);
    }

    /**
     * start is sent as temp and end as hold, alongside device_id and unit.
     */
    public void setTemperatureHold(String deviceId, String start, String end, String unit, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "temp", start);
        reqParam.put("hold", end);
        reqParam.put("unit", unit);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.tempUrl, reqParam, tag, handler);
    }

    /**
     * Argument-to-key mapping: fans to fan, onTime to start_t, offTime to end_t, speed to f_on_t,
     * circulatorTime to f_off_t, offCirculatorTime to f_cir_mode. All go to ApiUrls.fanUrl.
     */
    public void setFanSchedule(String deviceId, String fans, String onTime,
                               String offTime, String speed, String circulatorTime, String offCirculatorTime, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "fan", fans);
        reqParam.put("start_t", onTime);
        reqParam.put("end_t", offTime);
        reqParam.put("f_on_t", speed);
        reqParam.put("f_off_t", circulatorTime);
        reqParam.put("f_cir_mode", offCirculatorTime);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.fanUrl, reqParam, tag, handler);
    }

    /**
     * date is sent as datetime and time as auto_time to ApiUrls.datetimeUrl.
     */
    public void setDateTime(String deviceId, String date, String time, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "datetime", date);
        reqParam.put("auto_time", time);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.datetimeUrl, reqParam, tag, callback);
    }

    /**
     * Builds the same keys and endpoint as setFanSchedule from the same arguments.
     */
    public void setFanTiming(String deviceId, String fans, String onTime,
                             String offTime, String speed, String circulatorTime, String offCirculatorTime, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "fan", fans);
        reqParam.put("start_t", onTime);
        reqParam.put("end_t", offTime);
        reqParam.put("f_on_t", speed);
        reqParam.put("f_off_t", circulatorTime);
        reqParam.put("f_cir_mode", offCirculatorTime);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.fanUrl, reqParam, tag, handler);
    }

    /**
     * unit is sent under the key power to ApiUrls.powerUrl.
     */
    public void setPower(String deviceId, String unit, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("power", unit);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.powerUrl, reqParam, tag, callback);
    }

    /**
     * Sends device_id and unit with the token to ApiUrls.tempUnitUrl.
     */
    public void setUnit(String deviceId, String unit, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("unit", unit);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.tempUnitUrl, reqParam, tag, callback);
    }

    /**
     * mode is sent as fan to the same ApiUrls.fanUrl used by the schedule methods, but without the
     * timing keys.
     */
    public void setFanMode(String deviceId, String mode, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("fan", mode);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.fanUrl, reqParam, tag, callback);
    }

    //Humidity
    public void setHumidityTarget(String deviceId, String humidity, Object tag, ResultHandler handler) {
        // humidity is sent as t_humidity.
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("t_humidity", humidity);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.humidityUrl, reqParam, tag, handler);
    }

    //Screen saver
    public void setScreenSaver(String deviceId, String time, String interval, String color, Object tag, ResultHandler callback) {
        // time is sent as screen, interval as s_time and color as s_idle.
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "screen", time);
        reqParam.put("s_time", interval);
        reqParam.put("s_idle", color);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.screenUrl, reqParam, tag, callback);
    }

    //DST
    public void setDaylightTime(String deviceId, String date, String daylight, String dst, Object tag, ResultHandler callback) {
        // Posts to the same datetime endpoint as setDateTime. daylight is sent as d_hour and dst
        // as auto_time.
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "datetime", date);
        reqParam.put("d_hour", daylight);
        reqParam.put("auto_time", dst);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.datetimeUrl, reqParam, tag, callback);
    }

    //WiFi
    public void setWifi(String deviceId, String wifi, String pass, String number, Object tag, ResultHandler handler) {
        // wifi is sent as ssid, pass as pwd and number as type.
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "ssid", wifi);
        reqParam.put("pwd", pass);
        reqParam.put("type", number);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.ssidUrl, reqParam, tag, handler);
    }

    //sendMessage
    public void sendMessage(String message, Object tag, ResultHandler handler) {
        // The text is sent as content to ApiUrls.feedbackUrl.
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("content", message);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.feedbackUrl, reqParam, tag, handler);
    }

    //Date Format
    public void setTimeFormat(String deviceId, String mode, String size, Object tag, ResultHandler handler) {
        // mode is sent as format and size as d_hour.
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "format", mode);
        reqParam.put("d_hour", size);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.dateFormatUrl, reqParam, tag, handler);
    }

    /**
     * The int id is turned into its decimal string, so 42 is sent as msg_id "42".
     */
    public void queryMessage(String deviceId, int id, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("msg_id", id + "");
        addAccessToken(reqParam);
        sendRequest(ApiUrls.infoMessageUrl, reqParam, tag, handler);
    }

    /**
     * Sends the decimal id with the token to ApiUrls.userMessageDeleteUrl.
     */
    public void queryByIdSimple(int id, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("id", id + "");
        addAccessToken(reqParam);
        sendRequest(ApiUrls.userMessageDeleteUrl, reqParam, tag, handler);
    }

    /**
     * Sends the decimal id with the token to ApiUrls.userMessageInfoUrl.
     */
    public void queryById(int id, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("id", id + "");
        addAccessToken(reqParam);
        sendRequest(ApiUrls.userMessageInfoUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id and msg_id to ApiUrls.deleteMessageUrl.
     */
    public void queryMessageSimple(String deviceId, int id, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("msg_id", id + "");
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deleteMessageUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id with the token to ApiUrls.allMessageUrl.
     */
    public void queryDeviceSimple(String deviceId, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.allMessageUrl, reqParam, tag, handler);
    }

    /**
     * Sends device_id, msg_id and the reply text to ApiUrls.replyMessageUrl.
     */
    public void replyMessage(String deviceId, int id, String content, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("msg_id", id + "");
        reqParam.put("reply", content);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.replyMessageUrl, reqParam, tag, handler);
    }

    /**
     * sleep is sent as unit, isRemind as t_limit, lowTemperature as low, highTemperature as high,
     * and reminderTemperature as t_auto.
     */
    public void setTemperatureLimit(String deviceId, String sleep, String isRemind, String lowTemperature,
                                    String highTemperature, String reminderTemperature, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "unit", sleep);
        reqParam.put("t_limit", isRemind);
        reqParam.put("low", lowTemperature);
        reqParam.put("high", highTemperature);
        reqParam.put("t_auto", reminderTemperature);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.tempLimitUrl, reqParam, tag, handler);
    }

    /**
     * The isBase argument is sent as mode. The isBase key itself is always the string "1",
     * whatever the caller passes.
     */
    public void setModelMode(String deviceId, String modelId, String isBase, String distr, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "model_id", modelId);
        reqParam.put("mode", isBase);
        reqParam.put("distr", distr);
        reqParam.put("isBase", 1 + "");
        addAccessToken(reqParam);
        sendRequest(ApiUrls.changeModelUrl, reqParam, tag, callback);
    }

    /**
     * Same endpoint and keys as setModelMode, but without distr or the fixed isBase field.
     */
    public void setModelModeSimple(String deviceId, String modelId, String isBase, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "model_id", modelId);
        reqParam.put("mode", isBase);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.changeModelUrl, reqParam, tag, callback);
    }

    /**
     * mode is sent as unit along with device_id and model_id.
     */
    public void bindModel(String deviceId, String modelId, String mode, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "model_id", modelId);
        reqParam.put("unit", mode);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getModelInfoUrl, reqParam, tag, callback);
    }

    /**
     * Same endpoint as bindModel, but without model_id.
     */
    public void setDeviceUnit(String deviceId, String mode, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("unit", mode);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.getModelInfoUrl, reqParam, tag, callback);
    }

    /**
     * Sends only device_id and datetime to the datetime endpoint.
     */
    public void setDateTimeSimple(String deviceId, String datetime, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("datetime", datetime);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.datetimeUrl, reqParam, tag, callback);
    }

    /**
     * mode is sent as distr to ApiUrls.deleteModelUrl.
     */
    public void setDistribution(String deviceId, String modelId, String mode, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "model_id", modelId);
        reqParam.put("distr", mode);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deleteModelUrl, reqParam, tag, callback);
    }

    /**
     * distr is sent as limit and type as data, with name, mode and unit under their own keys.
     */
    public void setRule(String deviceId, String modelId, String name, String mode, String distr, String unit, String type, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "model_id", modelId);
        reqParam.put("name", name);
        reqParam.put("mode", mode);
        reqParam.put("limit", distr);
        reqParam.put("unit", unit);
        reqParam.put("data", type);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.setModelInfoUrl, reqParam, tag, callback);
    }

    /**
     * Same endpoint as setRule, but the rule is named by name instead of model_id. The unit value
     * is also logged.
     */
    public void setRuleByName(String deviceId, String name, String mode, String limit, String unit, String data, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId, "name", name);
        reqParam.put("mode", mode);
        reqParam.put("limit", limit);
        reqParam.put("unit", unit);
        reqParam.put("data", data);
        Log.e("temp_unit","数值"+unit);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.setModelInfoUrl, reqParam, tag, callback);
    }

    /**
     * Sends device_id and code to ApiUrls.actionCodeUrl.
     */
    public void queryCode(String deviceId, String code, Object tag, ResultHandler callback) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("code", code);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.actionCodeUrl, reqParam, tag, callback);
    }

    /**
     * number is sent as type, with code, to ApiUrls.deviceLockUrl.
     */
    public void verifyCode(String deviceId, String number, String code, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "type", number);
        reqParam.put("code", code);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceLockUrl, reqParam, tag, handler);
    }


    /**
     * city is put last, but sendRequest re-sorts all keys before signing, so the order of the put
     * calls here does not matter.
     */
    public void addDevice(String deviceId, String city, String memo, String code, String second, String longitude, String latitude, String zone, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "memo", memo);
        reqParam.put("code", code);
        reqParam.put("second", second);
        reqParam.put("longitude", longitude);
        reqParam.put("latitude", latitude);
        reqParam.put("zone", zone);
        reqParam.put("city", city);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceAddUrl, reqParam, tag, handler);
    }

    /**
     * The three values are sent under ct, latitude and longitude, in the order the arguments are
     * given.
     */
    public void updateLocation(String deviceId, String latitude, String longitude, String time, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "ct", latitude);
        reqParam.put("latitude", longitude);
        reqParam.put("longitude", time);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.changeGpsUrl, reqParam, tag, handler);
    }

    /**
     * platform is sent as model and publicKey as version. Because this runs before sendRequest,
     * sendRequest then replaces this version value with its fixed "1_0_4".
     */
    public void checkUpdate(String deviceId, String platform, String publicKey, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "model", platform);
        reqParam.put("version", publicKey);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceVersionUrl, reqParam, tag, handler);
    }

    /**
     * Copies InitBean fields into the request, and initBean.auto is sent as auto_time. Only
     * dualFuelBP and dualFuelCD are converted with string concatenation. The other fields are put
     * as they are, and any that are null are left out of the sign.
     */
    public void initDevice(String deviceId, String yDevice, InitBean initBean, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "type", yDevice);
        reqParam.put("heatType", initBean.heatType);
        reqParam.put("fanControl", initBean.fanControl);
        reqParam.put("heatPumpType", initBean.heatPumpType);
        reqParam.put("heatPumpEA", initBean.heatPumpEA);
        reqParam.put("dualFuelBP", initBean.dualFuelBP + "");
        reqParam.put("dualFuelCD", initBean.dualFuelCD + "");
        reqParam.put("heatStage", initBean.heatStage);
        reqParam.put("coolStage", initBean.coolStage);
        reqParam.put("accessory", initBean.accessory);
        reqParam.put("humidifier", initBean.humidifier);
        reqParam.put("dehumidifier", initBean.dehumidifier);
        reqParam.put("missingData", initBean.missingData);
        Log.i(TAG, "init: missingData:" + initBean.missingData);
        reqParam.put("schedule", initBean.schedule);
        reqParam.put("distr", initBean.distr);
        reqParam.put("date", initBean.date);
        reqParam.put("is24h", initBean.is24h);
        reqParam.put("auto_time", initBean.auto);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceInitUrl, reqParam, tag, handler);
    }

    /**
     * Every ConfigerBean field is converted with string concatenation, so each key always has a
     * value. A null field would be sent as "null".
     */
    public void setConfig(String deviceId, ConfigerBean configerBean, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("fanOnDelay", configerBean.fanOnDelay + "");
        reqParam.put("fanOnElecDelay", configerBean.fanOnElecDelay + "");
        reqParam.put("fanCloseDelay", configerBean.fanCloseDelay + "");
        reqParam.put("minRuntime", configerBean.minRuntime + "");
        reqParam.put("acsRuntime", configerBean.acsRuntime + "");
        reqParam.put("cycleDelay", configerBean.cycleDelay + "");
        reqParam.put("heatDB", configerBean.heatDB + "");
        reqParam.put("coolDB", configerBean.coolDB + "");
        reqParam.put("stageBandDelay", configerBean.stageBandDelay + "");
        reqParam.put("stageBandTemp", configerBean.stageBandTemp + "");
        reqParam.put("stageBand", configerBean.stageBand + "");
        reqParam.put("ss", configerBean.ss + "");
        reqParam.put("sc", configerBean.sc + "");
        reqParam.put("hc", configerBean.hc + "");
        reqParam.put("hsd", configerBean.hsd + "");
        reqParam.put("autoOffSet", configerBean.autoOffSet + "");
        addAccessToken(reqParam);
        sendRequest(ApiUrls.configUrl, reqParam, tag, handler);
    }

    /**
     * date becomes start_date, number end_date and frmt action. page (from hd) and size (from
     * time) are added only when hd is non-empty, so a request without hd has no paging keys.
     */
    public void queryLog(String deviceId, String date, String number, String frmt, String hd, String time, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = TextHelper.newSortedMap("device_id", deviceId,
                "start_date", date);
        reqParam.put("end_date", number);
        reqParam.put("action", frmt);
        if (!TextUtils.isEmpty(hd)) {
            reqParam.put("page", hd);
            if (!TextUtils.isEmpty(hd)) {
                reqParam.put("size", time);
            }
        }
        addAccessToken(reqParam);
        sendRequest(ApiUrls.deviceLogUrl, reqParam, tag, handler);
    }

    /**
     * Copies each RunTimeBean field under its own key to ApiUrls.setRuntimeUrl, with the token.
     */
    public void uploadRunTime(String deviceId, RunTimeBean runTimeBean, Object tag, ResultHandler handler) {
        Map<String, String> reqParam = new TreeMap<>();
        reqParam.put("device_id", deviceId);
        reqParam.put("heat", runTimeBean.heat);
        reqParam.put("cool", runTimeBean.cool);
        reqParam.put("fan", runTimeBean.fan);
        reqParam.put("humidity", runTimeBean.humidity);
        reqParam.put("filter", runTimeBean.filter);
        reqParam.put("filterDay", runTimeBean.filterDay);
        reqParam.put("humidityDay", runTimeBean.humidityDay);
        addAccessToken(reqParam);
        sendRequest(ApiUrls.setRuntimeUrl, reqParam, tag, handler);
    }
}
