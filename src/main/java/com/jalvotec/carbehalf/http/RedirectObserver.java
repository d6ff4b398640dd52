/*
 * Single-method callback that hands an OkHttp Response to whatever implements it.
 */
package com.jalvotec.carbehalf.http;

import okhttp3.Response;

public interface RedirectObserver {
    void onRedirect(Response response);
}
