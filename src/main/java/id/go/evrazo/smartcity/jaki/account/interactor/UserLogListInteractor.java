/*
 * Declares one cursor-paged query for the user's activity log, delivering items and the next
 * cursor through a ListInteractorListener.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;

public interface UserLogListInteractor {
    void getUserActivityList(String cursor,
                             int limit,
                             ListInteractorListener<UserActivityLogItem> listener);
}
