// Stand-in for OkGo's com.lzy.okgo.model.HttpParams, which no registry here serves: the form fields
// of a request, in the order they were put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /**
     * Each key holds one String in this stub, whereas OkGo's HttpParams keeps a list of values for
     * each key.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /** Sets a form field, replacing an earlier value of the same key. */
    public void put(String key, String value) {
        if (key != null) {
            urlParamsMap.put(key, value);
        }
    }
}
