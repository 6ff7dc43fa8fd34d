/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves: a
 * small working replacement that POSTs a form over OkHttp and answers on the main thread.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/** Entry point: starts building a request. */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Starts a form-encoded POST to the url. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
