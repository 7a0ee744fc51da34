/*
 * Callback for notification pages that adds a separate unauthorized-response path.
 */
package app.download;

import app.notif.NotifPage;

import app.service.Callback;

public interface DocumentCallback extends Callback<NotifPage> {

    void onUnauthorized(String message);

}
