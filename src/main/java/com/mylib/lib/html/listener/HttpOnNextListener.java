/*
 * Receives either a reply string or an ApiException, each tagged with its method.
 */
package com.mylib.lib.html.listener;

import com.mylib.lib.html.exception.ApiException;

public interface HttpOnNextListener {

    void onNext(String result, String method);

    void onError(ApiException e, String method);
}
