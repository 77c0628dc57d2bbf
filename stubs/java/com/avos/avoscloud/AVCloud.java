/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: calls the app's cloud
 * functions, which Store runs in process.
 */
package com.avos.avoscloud;

import java.util.Map;

public class AVCloud {

    public static <T> void rpcFunctionInBackground(String name, Map<String, ?> params, FunctionCallback<T> callback) {
        callFunctionInBackground(name, params, callback);
    }

    @SuppressWarnings("unchecked")
    public static <T> void callFunctionInBackground(String name, Map<String, ?> params, final FunctionCallback<T> callback) {
        Store.run(() -> (T) Store.call(name, params), callback::done);
    }
}
