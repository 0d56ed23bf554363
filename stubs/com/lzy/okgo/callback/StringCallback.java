// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback, which no registry here serves. All of
// its methods are called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    /** Before the request is sent. */
    public void onStart(Request<String, ? extends Request> request) {
    }

    /** A reply with a 2xx status; the body is the reply text. */
    public abstract void onSuccess(Response<String> response);

    /** No reply, or a reply with another status; getException() tells why. */
    public void onError(Response<String> response) {
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }
}
