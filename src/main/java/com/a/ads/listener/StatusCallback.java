/*
 * Callback that receives only a failure's numeric code and message.
 */
package com.a.ads.listener;

public interface StatusCallback {
    void onError(int code, String msg);
}
