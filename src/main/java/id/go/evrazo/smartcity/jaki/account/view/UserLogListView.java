/*
 * Screen contract for the user activity log: show a page of items with a flag for whether more
 * remain, toggle progress, or show a message.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;

import java.util.List;

public interface UserLogListView {

    void showList(List<UserActivityLogItem> data, boolean hasMore);

    void showProgress(boolean show);

    void showMessage(String message);
}
