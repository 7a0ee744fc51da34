/*
 * Contract for fetching account info asynchronously and reporting it through a callback.
 */
package app.menu.data;

import account2.AccountInfo;
import account2.MsisdnSetter;
import app.service.Callback;

public interface MenuSource {
    
    void fetch(MsisdnSetter request, Callback<AccountInfo> callback);
}
