/*
 * Headless fragment that runs background home-screen jobs: checking for app updates, keeping the
 * notification badge current and registering the push-notification id. The three presenters are
 * built in onCreate and the SessionHandler is fetched right after. onActivityCreated casts the
 * host activity to Listener, refreshes the badge once and starts listening for refresh broadcasts;
 * onDestroy stops that listening. Each onResume triggers an update check whose result goes to
 * checkUpdateView, which throttles optional-update dialogs. Badge results reach notifBadgeView and
 * are relayed to the host, and initOneSignal is left for the host to call.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.OneSignalPresenter;
import id.go.evrazo.smartcity.jaki.account.view.OneSignalIdSenderView;
import id.go.evrazo.smartcity.jaki.common.interactor.CheckUpdateInteractorImpl;
import id.go.evrazo.smartcity.jaki.common.model.UpdateInfo;
import id.go.evrazo.smartcity.jaki.common.presenter.CheckUpdatePresenter;
import id.go.evrazo.smartcity.jaki.common.presenter.CheckUpdatePresenterImpl;
import id.go.evrazo.smartcity.jaki.common.view.CheckUpdateView;
import id.go.evrazo.smartcity.jaki.common.view.UpdateDialogFragment;
import id.go.evrazo.smartcity.jaki.notiflist.interactor.NotifListInteractorImpl;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifBadgePresenter;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifBadgePresenterImpl;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifBadgeRefreshBroadcaster;
import id.go.evrazo.smartcity.jaki.notiflist.view.NotifBadgeView;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Invisible UI
 * Job: onesignal check update notification badge check
 */
public class HomeWorkerFragment extends Fragment implements OneSignalIdSenderView, NotifBadgeRefreshBroadcaster.Listener {
    private static final Logger logger = LoggerFactory.getLogger(HomeWorkerFragment.class);

    private OneSignalPresenter oneSignalPresenter;
    private SessionHandler sessionHandler;
    private NotifBadgePresenter notifBadgePresenter;
    private CheckUpdatePresenter checkUpdatePresenter;
    /**
     * Set from the host activity in onActivityCreated; the activity must implement Listener or
     * that cast throws ClassCastException.
     */
    private Listener listener;
    private NotifBadgeRefreshBroadcaster notifBadgeRefreshBroadcaster;

    private CheckUpdateView checkUpdateView = new CheckUpdateView() {
        // Milliseconds, since it is compared with a System.currentTimeMillis difference: one hour
        // between optional-update dialogs.
        private static final long SHOW_OPTIONAL_UPDATE_TRESHOLD = 3600000;

        @Override
        public void onUpdateAvailable(UpdateInfo updateInfo) {
            // Mandatory updates bypass the throttle and are offered on every check.
            if (updateInfo.isMandatory()) {
                mayShowUpdateDialog(updateInfo);
            } else {
                long lastShown = sessionHandler.getLastOptionalUpdateShown();
                // Throttles only when a previous show was recorded (lastShown > 0). Example: shown
                // at 1,000,000 and checked at 2,000,000 gives a gap of 1,000,000, below 3,600,000,
                // so it waits; at 4,700,000 the gap is 3,700,000 and the dialog may show.
                if (System.currentTimeMillis() - lastShown < SHOW_OPTIONAL_UPDATE_TRESHOLD
                        && lastShown > 0) {
                    logger.debug("pending showing optional update dialog until timeout");
                } else {
                    mayShowUpdateDialog(updateInfo);
                }
            }
        }

        private void mayShowUpdateDialog(UpdateInfo updateInfo) {
            // When the fragment is not resumed, the dialog is skipped and nothing is saved, so the
            // check in the next onResume can try again.
            if (!isResumed()) {
                logger.debug("fragment not resumed");
                return;
            }

            UpdateDialogFragment.showUpdateDialog(getFragmentManager(), updateInfo);
            // A mandatory show clears the saved optional-update record; an optional show saves
            // one, which the throttle above reads back through getLastOptionalUpdateShown.
            if (updateInfo.isMandatory()) {
                sessionHandler.deleteOptionalUpdateShown();
            } else {
                sessionHandler.saveOptionalUpdateShown();
            }
        }

        @Override
        public void showMessage(String message) {
            logger.debug("Update error: {}", message);
        }

        @Override
        public void showProgress(boolean isShow) {

        }

        @Override
        public void onNoUpdate() {
            logger.debug("Already using latest version");
        }
    };

    private NotifBadgeView notifBadgeView = new NotifBadgeView() {
        @Override
        public void updateNotificationBadge(boolean isShow, int unreadCount) {
            // isShow picks between showing the count and hiding the badge; unreadCount is unused
            // when hiding.
            if (isShow) {
                listener.onShowNotifBadge(unreadCount);
            } else {
                listener.onHideNotifBadge();
            }
        }

        @Override
        public void showProgress(boolean isShow) {
            //nothing
        }

        @Override
        public void showToast(String message) {
            logger.debug("Failed to get notification badge: {}", message);
        }
    };

    public static HomeWorkerFragment newInstance() {
        Bundle args = new Bundle();
        HomeWorkerFragment fragment = new HomeWorkerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oneSignalPresenter = provideOneSignalPresenter();
        checkUpdatePresenter = provideUpdatePresenter();
        notifBadgePresenter = createNotifBadgePresenter();
        // Fetched after the presenters are built; it is first read later, from refreshBadge in
        // onActivityCreated and from checkUpdateView after onResume.
        sessionHandler = SessionHandler.getInstance(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.listener = (Listener) getActivity();
        // listener is assigned first because refreshBadge reports through it.
        refreshBadge();
        initNotifBadge();
    }

    private void initNotifBadge() {
        notifBadgeRefreshBroadcaster = new NotifBadgeRefreshBroadcaster(getActivity());
        // Skips registration when the activity is already finishing.
        if(!getActivity().isFinishing()) {
            notifBadgeRefreshBroadcaster.startListen(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onActivityCreated never ran, since the broadcaster is created there.
        if(notifBadgeRefreshBroadcaster != null) {
            notifBadgeRefreshBroadcaster.stopListen();
        }
    }

    public void refreshBadge() {
        // Logged-out users get the badge hidden without calling the presenter.
        if (!sessionHandler.isLoggedIn()) {
            listener.onHideNotifBadge();
            return;
        }

        if (notifBadgePresenter != null) {
            notifBadgePresenter.refreshBadge();
        }
    }

    /**
     * Called from onCreate, so the activity must be attached; notifBadgeView is already set
     * because field initializers run at construction.
     */
    protected NotifBadgePresenter createNotifBadgePresenter() {
        Application app = getActivity().getApplication();
        NotifListInteractorImpl notifListInteractor = new NotifListInteractorImpl(app);
        return new NotifBadgePresenterImpl(app, notifBadgeView, notifListInteractor);
    }

    protected OneSignalPresenter provideOneSignalPresenter() {
        Application app = getActivity().getApplication();
        ProfileInteractorImpl profileInteractor = new ProfileInteractorImpl(app);
        return new OneSignalPresenter(app, this, profileInteractor);
    }

    protected CheckUpdatePresenter provideUpdatePresenter() {
        Application app = getActivity().getApplication();
        return new CheckUpdatePresenterImpl(app, checkUpdateView, new CheckUpdateInteractorImpl(app));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen re-checks for updates and may show the
        // dialog.
        checkUpdatePresenter.checkUpdate();
    }

    /**
     * Entry point for the host; asks the presenter to subscribe, then to send the id.
     */
    public void initOneSignal() {
        oneSignalPresenter.maySubscribe();
        oneSignalPresenter.maySendOneSignalId();
    }

    @Override
    public void onSendOneSignalIdSuccess() {
        //do nothing
    }

    @Override
    public void onSendOneSignalIdFailed(String message) {
        //do nothing
    }

    @Override
    public void onRequestRefresh() {
        refreshBadge();
    }

    public interface Listener {
        void onShowNotifBadge(int unreadCount);
        void onHideNotifBadge();
    }
}
