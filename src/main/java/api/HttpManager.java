/*
 * Sends form-encoded POST requests through OkGo and turns each server reply into calls on a
 * ResultHandler and an optional RetryListener. getInstance keeps one shared instance and replaces
 * the static context on every call, and onSuccess uses that context for toasts. post copies the
 * parameters, tags the request and attaches a ResponseCallback that holds the handler, a weak
 * reference to the tag, and the url and params. The callback reads "error_code": "0" goes to
 * handleData, "1000" goes to onRetry, and other codes go to onNoRetry and then a toast or
 * showErrorCode. Network failures go to showNetError, and the listener and the responded flag are
 * shared by every callback of the instance.
 */
package api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.ResultHandler;

public class  HttpManager {


    /**
     * Single shared instance, created lazily by getInstance.
     */
    public static HttpManager instance;
    /**
     * Replaced by each getInstance call, so the latest caller's context is the one used to toast a
     * server "error_msg".
     */
    public static Context context;

    /**
     * The context is assigned before the null check, so it changes even when the instance already
     * exists; creation is checked a second time under the class lock so two racing callers build
     * only one instance.
     */
    public static HttpManager getInstance(Context mContext) {
        HttpManager.context = mContext;

        if(instance == null) {
            synchronized (HttpManager.class) {
                if(instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }






    /**
     * okGo的post请求
     */
    public void post(String url, Map<String, String> params, Object tag, ResultHandler resultHandler) {
        // The callback holds the tag only through this reference, so listener calls receive
        // reference.get(), which returns null once the tag has been collected.
        WeakReference<Object> objectWeakReference = new WeakReference<>(tag);
        HttpParams httpParams = new HttpParams();

        // A null map sends the request with no body parameters; the callback keeps the caller's
        // map, not this copy, for a later resend.
        if (params != null) {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                httpParams.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }

        // The same tag goes on the OkGo request, which lets requests be cancelled by tag.
        OkGo.<String>post(url)
                .tag(tag)
                .params(httpParams)
                .execute(new ResponseCallback(resultHandler, objectWeakReference, url, params));

    }


    /**
     * An inner class rather than a static one, so it reads the outer instance's listener and sets
     * its responded flag.
     */
    public class ResponseCallback extends StringCallback {
        public ResultHandler resultHandler;
        public WeakReference<Object> reference;
        // What was posted, so that a resend repeats this request and not a later one.
        public String url;
        public Map<String, String> params;



        public ResponseCallback(ResultHandler resultHandler, WeakReference<Object> reference, String url,
                                Map<String, String> params) {
            this.resultHandler = resultHandler;
            this.reference = reference;
            this.url = url;
            this.params = params;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The exception text chooses the key given to showNetError: a failed certificate path
            // gives "Certificate_Invalid", a failed hostname lookup gives "connection_fails", and
            // anything else gives null.
            String msg = response.getException().getMessage();
            if (msg != null && msg.contains("Trust anchor for certification path not found")) {
                if (resultHandler != null) {
                    resultHandler.showNetError("Certificate_Invalid");
                }
            } else if (msg != null && msg.contains("No address associated with hostname")) {
                if (resultHandler != null) {
                    resultHandler.showNetError("connection_fails");
                }
            } else if (resultHandler != null) {
                resultHandler.showNetError(null);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();

        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
        }


        /**
         * 获取服务器返回的参数s。然后进行区分
         */
        @Override
        public void onSuccess(Response<String> response) {
            String s = response.body();
            Log.e("HttpManager", "onSuccess: -----s --> "+s );
            responded = true;
            LogUtil.i("HttpManager", "===============>网络接口成功返回");
            LogUtil.i("HttpManager", "接口返回的参数:" + s);
            // An empty JSON object counts as a failure with code -1 and returns before parsing, so
            // it never reaches the listener.
            if ("{}".equals(s)) {
                LogUtil.i("HttpManager", "===============>网络接口返回{}");
                if (resultHandler != null) {
                    resultHandler.showErrorCode(-1, s);
                }
                return;
            }
            try {
                JSONObject object = new JSONObject(s);
                // getString throws JSONException when "error_code" is absent, which ends in the -2
                // branch at the bottom.
                String error = object.getString("error_code");
                String err_msg = null;
                try {
                    // "error_msg" is optional; when it is absent err_msg stays null and the
                    // numeric code is shown through showErrorCode instead.
                    err_msg = object.getString("error_msg");
                } catch (Exception e1) {
                }
                String timestamp = null;
                // "1000" asks for a resend. The listener gets the weak tag, the server "timestamp"
                // and this request; a missing timestamp ends in the -2 path. The progress dialog is
                // reworded rather than closed, so the wait indicator stays up and handleData is
                // not called.
                if ("1000".equals(error)) {
                    LogUtil.i("HttpManager", "===============>网络接口要求重发");
                    if (listener != null) {
                        LogUtil.i("HttpManager", "重发测试2《===============");
                        if (reference != null) {
                            timestamp = object.getString("timestamp");
                            listener.onRetry(reference.get(), timestamp, this);
                        }
                    }
                    if (resultHandler != null) {
                        NetProgressBar.changeProgressDialog(
                                resultHandler.context.getString(R.string.Waiting_device_response),
                                resultHandler.context);
                    }
                } else if ("0".equals(error)) {
                    // The listener hears onNoRetry for every code except "1000".
                    if (listener != null && reference != null) {
                        listener.onNoRetry(reference.get());
                    }
                    if (resultHandler != null) {
                        LogUtil.i("HttpManager", "===============>网络接口返回正确数据");
                        resultHandler.handleData(object);
                    }
                } else if ("6".equals(error)) {
                    LogUtil.i("HttpManager", "===============>网络接口返回error_code:" + error);
                    if (listener != null && reference != null) {
                        listener.onNoRetry(reference.get());
                    }
                    if (resultHandler != null) {
                        try {
                            // A non-empty server message wins over the numeric code. For example,
                            // {"error_code":"6","error_msg":"x"} closes the dialog and toasts "x",
                            // while {"error_code":"6"} calls showErrorCode(6, s).
                            if (!TextUtils.isEmpty(err_msg)) {
                                NetProgressBar.cancelProgressDialog();
                                UIUtils.showToast(context, err_msg);
                                return;
                            }
                            // parseInt throws NumberFormatException for a non-numeric code; the
                            // exception is caught and printed, and no message is shown.
                            resultHandler.showErrorCode(Integer.parseInt(error), s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.i("HttpManager", "===============>网络接口返回error_code:" + error);
                    if (listener != null && reference != null) {
                        listener.onNoRetry(reference.get());
                    }
                    if (resultHandler != null) {
                        try {
                            if (!TextUtils.isEmpty(err_msg)) {
                                NetProgressBar.cancelProgressDialog();
                                UIUtils.showToast(context, err_msg);
                                return;
                            }
                            // Any other numeric code without a message goes to showErrorCode. For
                            // example, "204" shows the not-added message and opens the device list
                            // there.
                            resultHandler.showErrorCode(Integer.parseInt(error), s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                // Reached for body text that is not JSON and for a missing "error_code" or
                // "timestamp"; the handler then reports -2, which ResultHandler maps to the
                // operation-failed message.
                LogUtil.i("HttpManager", "===============>网络接口返回数据JSON解析失败");
                if (resultHandler != null) {
                    resultHandler.showErrorCode(-2, s);
                    return;
                }
            }
        }
    }


    /**
     * One listener for the shared instance, so every pending request reports its retry outcome to
     * it.
     */
    public RetryListener listener;
    /**
     * Set true by each successful response; nothing in this class resets it.
     */
    public boolean responded;

    /**
     * onRetry receives the callback itself, whose url and params fields let the listener repeat
     * the same post; onNoRetry is called for every other parsed code.
     */
    public interface RetryListener {
        void onRetry(Object tag, String timestamp, ResponseCallback request);

        void onNoRetry(Object tag);
    }


}
