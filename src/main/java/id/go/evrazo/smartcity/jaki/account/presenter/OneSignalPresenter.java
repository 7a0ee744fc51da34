/*
 * Keeps this device subscribed to OneSignal push and reports its OneSignal player id to the server
 * for a logged-in user. maySubscribe turns the subscription on only when OneSignal reports it off.
 * maySendOneSignalId reads the current player id and posts it through the profile interactor. The
 * id is recorded in the session as the last saved id only after the server accepts it. A private
 * loading flag, never shown in the view, makes calls during an outstanding send return at once.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import com.onesignal.OneSignal;

import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.OneSignalId;
import id.go.evrazo.smartcity.jaki.account.view.OneSignalIdSenderView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Nop;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OneSignalPresenter {
    private static final Logger logger = LoggerFactory.getLogger(OneSignalPresenter.class);

    private Application application;
    private OneSignalIdSenderView view;
    private ProfileInteractor interactor;
    private SessionHandler sessionHandler;

    /**
     * Guard flag only; updateProgress sets it without telling the view.
     */
    private boolean loading;

    public OneSignalPresenter(Application application,
                              OneSignalIdSenderView view,
                              ProfileInteractor profileInteractor) {
        this.application = application;
        this.view = view;
        this.interactor = profileInteractor;

        sessionHandler = SessionHandler.getInstance(application);
    }

    public void start() {
        // do nothing
    }

    public void maySubscribe() {
        // Reads the live subscription state from OneSignal on each call, so repeated calls change
        // nothing once subscribed.
        if(!OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getSubscribed()) {
            OneSignal.setSubscription(true);
            logger.trace("Set subscribed to one signal");
        } else {
            logger.trace("Already subscribed to one signal");
        }
    }

    public void maySendOneSignalId() {
        if(loading) {
            logger.trace("Still loading");
            return;
        }

        // Sending requires a logged-in user; otherwise the method returns before reading the
        // player id.
        if(!sessionHandler.isLoggedIn()) {
            logger.trace("User is not logged in");
            return;
        }

        sessionHandler.getLastSavedOneSignalId();
        final String playerId =
                OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();

        logger.debug("Current one signal id: {}", playerId);

        // A null or empty player id means nothing is sent and the last saved id stays as it was.
        if(playerId != null && playerId.length() != 0) {
            updateProgress(true);
            logger.trace("Sending onesignal id...");
            OneSignalId id = new OneSignalId();
            id.setId(playerId);
            interactor.saveOneSignalUserId(id, new InteractorListener<Nop>() {
                @Override
                public void onSuccess(Nop value) {
                    logger.trace("Sending onesignal id success");
                    // only remember the id once the server accepted it
                    sessionHandler.saveLastSavedOneSignalId(playerId);
                    view.onSendOneSignalIdSuccess();
                    updateProgress(false);
                }

                @Override
                public void onError(String message) {
                    logger.debug("Sending onesignal id failed: {}", message);
                    // On failure the last saved id is left unchanged and the view receives the
                    // message.
                    updateProgress(false);
                    view.onSendOneSignalIdFailed(message);
                }
            });

            updateProgress(true);

        } else {
            logger.debug("Onesignal id is null");
        }
    }

    private void updateProgress(boolean value) {
        loading = value;
    }
}
