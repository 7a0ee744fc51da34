/*
 * Decides whether the notification badge is visible. refreshBadge reads the session: a logged-out
 * user, or a stored notification tag whose user id differs from the current user, hides the badge,
 * and a matching tag shows it without a count. A second path asks the interactor for unread
 * statistics and shows the badge with the total only when it is above zero. That path uses the
 * loading flag to refuse overlapping requests, and start() shows that flag's current state on the
 * view.
 */
package id.go.evrazo.smartcity.jaki.notiflist.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.NotifTag;
import id.go.evrazo.smartcity.jaki.notiflist.interactor.NotifListInteractor;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifStat;
import id.go.evrazo.smartcity.jaki.notiflist.view.NotifBadgeView;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifBadgePresenterImpl implements NotifBadgePresenter {
    private static final Logger logger = LoggerFactory.getLogger(NotifBadgePresenterImpl.class);

    private Application application;
    private NotifBadgeView view;
    private NotifListInteractor interactor;
    /**
     * Set only through updateProgress around the statistics request; false until such a request
     * starts.
     */
    private boolean loading;

    public NotifBadgePresenterImpl(Application application, NotifBadgeView view, NotifListInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void refreshBadge() {
        loadTotalUnreadFromTag();
    }

    /**
     * Passes -1 as the count in every branch, so the badge reflects only whether a tag exists,
     * never a number.
     */
    private void loadTotalUnreadFromTag() {
        SessionHandler sessionHander = SessionHandler.getInstance(application);
        if(!sessionHander.isLoggedIn()){
            view.updateNotificationBadge(false, -1);
            return;
        }

        String currentUser = sessionHander.getUserProfile().getUserId();
        NotifTag tag = sessionHander.getNotifTag();
        logger.debug("current user: {}, notif tag: {}", currentUser, tag);

        // The null check comes first because a session may hold no tag, which is treated like a
        // tag for another user.
        if(tag != null && currentUser.equals(tag.getUserId())){
            logger.debug("unread notif tag is for current user");
            view.updateNotificationBadge(true, -1); // no need to show total
        } else {
            logger.debug("unread notif tag is not for current user");
            view.updateNotificationBadge(false, -1);
        }
    }

    private void loadTotalUnreadFromService() {
        // A second call while a request is pending is dropped, not queued.
        if (loading) {
            return;
        }
        updateProgress(true);


        interactor.getStat(new InteractorListener<NotifStat>() {
            @Override
            public void onSuccess(NotifStat data) {
                updateProgress(false);
                int total = data.getTotalUnread();
                // A total of 0 hides the badge while still passing 0; a total of 5 shows it with
                // 5.
                boolean show = total > 0;
                view.updateNotificationBadge(show, total);
            }

            @Override
            public void onError(String message) {
                // Progress is cleared before the toast so a failure never leaves the indicator
                // spinning.
                updateProgress(false);
                view.showToast(message);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
