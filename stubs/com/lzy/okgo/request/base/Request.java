// Stand-in for OkGo's com.lzy.okgo.request.base.Request, which no registry here serves: builds the
// OkHttp request, runs it on OkHttp's threads (retrying a failed connection up to OkGo's retry
// count) and hands the outcome to the StringCallback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    /**
     * Unlike OkGo's Request, this constructor adds none of OkGo's common params or headers.
     */
    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request generateRequest(RequestBody body);

    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart((Request<String, ? extends Request>) this);
        final okhttp3.Request request = generateRequest(generateRequestBody());
        Call call = okGo.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            int attempts;

            @Override
            public void onFailure(Call failed, IOException e) {
                if (failed.isCanceled()) {
                    return;
                }
                // This stub retries after any IOException, while OkGo retries only a
                // SocketTimeoutException.
                if (attempts < okGo.getRetryCount()) {
                    attempts++;
                    failed.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<String>error(e), false);
            }

            @Override
            public void onResponse(Call done, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (done.isCanceled()) {
                        return;
                    }
                    // This stub treats only a 2xx status as success. OkGo reports only 404 and 5xx
                    // as errors and passes other statuses, such as 401, to onSuccess.
                    if (response.isSuccessful()) {
                        deliver(callback, Response.success(body), true);
                    } else {
                        deliver(callback, Response.<String>error(new IOException(
                                "HTTP " + response.code() + " " + response.message())), false);
                    }
                } catch (IOException e) {
                    if (!done.isCanceled()) {
                        deliver(callback, Response.<String>error(e), false);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
