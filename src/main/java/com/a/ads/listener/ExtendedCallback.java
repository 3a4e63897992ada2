/*
 * Widens the error-only callback with success and dismissal notifications.
 */
package com.a.ads.listener;

public interface ExtendedCallback extends StatusCallback {
    void onSuccess(String result);

    void onDismiss();
}
