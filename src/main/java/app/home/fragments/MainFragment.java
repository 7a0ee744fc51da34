/*
 * Drives the host activity's badges and the app update prompt from one MainViewModel.
 * onViewStateRestored casts the host activity to BadgeDisplay, subscribes the three anonymous
 * listeners and renderState to the view model's live data, refreshes badges and registers a
 * NotifBadgeReceiver whose refresh callback calls refreshBadges again. Session preferences,
 * created in onCreate, decide whether badges are shown and record update prompts.
 */
package app.home.fragments;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.storage.AppPreferences;
import app.account.ui.EmailCheckDispatcher;
import app.account.ui.EmailCheckView;
import app.model.Result;
import app.model.UpdateInfo;
import app.notif.NotifState;
import app.notification.NotifBadgeReceiver;
import app.pkb.dialog.StateView;
import app.pkb.dialog.UpdateDialog;
import app.pkb.dialog.ViewStateBinder;
import app.session.MainViewModel;
import emailcheck.EmailCheckState;
import notiflist.ui.ViewStateApplier;
import state.BadgeState;

/**
 * Shows update prompts and keeps the notification and profile badges of the hosting activity in sync.
 */
public class MainFragment extends Fragment implements EmailCheckView,
    NotifBadgeReceiver.BadgeRefreshListener {
  private AppPreferences userSession;
  private BadgeDisplay badgeDisplay;
  private final static Logger log = LoggerFactory.getLogger(MainFragment.class);
  private NotifBadgeReceiver notifications;
  private MainViewModel profileViewModel;

  /**
   * Receives the document state, which ViewStateBinder turns into calls on the methods below; only
   * showPhoto acts, the others log or ignore.
   */
  private final StateView updateListener = new StateView() {
    private void showUpdate(UpdateInfo info) {
      // A dialog is shown only while resumed; a skipped prompt changes nothing in the session, so
      // a later showPhoto can show it.
      if (!isResumed()) { // only show if fragment already resumed
        log.debug("fragment not resumed");
        return;
      }
      UpdateDialog.show(getParentFragmentManager(), info);
      // A mandatory update clears the session; an optional one is marked as shown, which feeds the
      // one-hour throttle in showPhoto.
      if (info.isMandatory()) {
        userSession.clearSession();
      } else {
        userSession.markOptionalUpdatePromptShown();
      }
    }

    @Override
    public void setLoading(boolean loading) { }

    @Override
    public void showMessage(String message) {
      log.debug("Update error: {}", message);
    }

    @Override
    public void render(Result state) {
      ViewStateBinder.bind(this, state);
    }

    @Override
    public void hidePhoto() {
      log.debug("Already using latest version");
    }

    @Override
    public void showPhoto(UpdateInfo update) {
      if (update.isMandatory()) {
        showUpdate(update);
      } else {
        final long lastPromptTime = userSession.getOptionalUpdatePromptTime();
        final long timeout = 60 * 60 * 1000; // 1 hour
        // Optional prompts are throttled to one per hour. Example: last prompt at T, now T plus 30
        // minutes gives 1,800,000 ms, under 3,600,000, so it waits; at T plus 2 hours it shows. A
        // stored time of 0 or less skips the throttle.
        if (System.currentTimeMillis() - lastPromptTime < timeout && lastPromptTime > 0L) {
          log.debug("pending showing optional update dialog until timeout");
        } else {
          showUpdate(update);
        }
      }
    }
  };

  private final notiflist.ui.StateView notificationCountListener = new notiflist.ui.StateView() {
    @Override
    public void setRefreshing(boolean refreshing) {
      // ignore
    }

    @Override
    public void showState(NotifState state) {
      ViewStateApplier.applyState(this, state);
    }

    // Reached from the account state through ViewStateApplier; paging true shows items as the
    // notification badge count, false hides the badge.
    @Override
    public void setPaging(boolean paging, int items) {
      if (paging) {
        badgeDisplay.showBadgeCount(items);
      } else {
        badgeDisplay.hideBadge();
      }
    }
    @Override
    public void showMessage(String message) {
      log.debug("Failed to get notification badge: {}", message);
    }
  };

  private final ProfileBadgeListener profileBadgeListener = new ProfileBadgeListener() {
    @Override
    public void onLoadingChanged(boolean loading) {
      // ignore loading state
    }

    @Override
    public void onError(String errorMessage) {
      log.debug("Load profile badge error: {}", errorMessage);
    }

    @Override
    public void onBadgeLoaded(BadgeState state) {
      // Turns the verification state into the calls below; only visibility changes touch the
      // host's profile badge.
      ProfileBadgeDispatcher.dispatch(this, state);
    }

    @Override
    public void onBadgeVisibility(boolean showBadge) {
      if (showBadge) {
        badgeDisplay.showProfileBadge();
      } else {
        badgeDisplay.hideProfileBadge();
      }
    }
  };

  /**
   * Unregisters any earlier receiver first, so repeated view restoration keeps only the newest one
   * registered; while the activity is finishing the new receiver is not registered.
   */
  private void startNotifications() {
    if (notifications != null) {
      notifications.unregister();
    }
    notifications = new NotifBadgeReceiver(getActivity());
    if (!getActivity().isFinishing()) {
      notifications.register(this);
    }
  }

  public static MainFragment newInstance() {
    Bundle args = new Bundle();
    MainFragment fragment = new MainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showMessage(String message) {
    // ignore
  }

  @Override
  public void onSuccess() {
    // ignore
  }

  @Override
  public void onBadgeRefresh() {
    refreshBadges();
  }

  /**
   * Results come back on the digital id state, which renderState passes to EmailCheckDispatcher;
   * the callbacks it triggers here are ignored.
   */
  public void reloadProfile() {
    profileViewModel.submitDigitalId();
    profileViewModel.refreshDigitalId();
  }

  public void refreshBadges() {
    // Logged out: both badges are hidden and no request is made. Logged in: badge values arrive
    // through the verification state observer, not from this call; the null check covers calls
    // made before onViewStateRestored has created the view model.
    if (!userSession.isLoggedIn()) {
      badgeDisplay.hideBadge();
      badgeDisplay.hideProfileBadge();
      return;
    }
    if (profileViewModel != null) {
      profileViewModel.startVerification();
    }
  }

  @Override
  public void renderState(EmailCheckState state) {
    EmailCheckDispatcher.render(this, state);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userSession = AppPreferences.create(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // An empty View gives the fragment a view lifecycle, which getViewLifecycleOwner needs for the
    // observers.
    return new View(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (notifications != null) {
      notifications.unregister();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    profileViewModel.reset();
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    badgeDisplay = (BadgeDisplay) getActivity();
    profileViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    profileViewModel.getDocumentState().observe(getViewLifecycleOwner(), updateListener::render);
    profileViewModel.getDigitalIdState().observe(getViewLifecycleOwner(), this::renderState);
    profileViewModel.getAccountState().observe(getViewLifecycleOwner(), notificationCountListener::showState);
    profileViewModel.getVerificationState().observe(getViewLifecycleOwner(), profileBadgeListener::onBadgeLoaded);
    refreshBadges();
    startNotifications();
  }

  /**
   * Implemented by the host activity; the notification count badge and the profile badge are shown
   * and hidden separately.
   */
  public interface BadgeDisplay {
    void showBadgeCount(int count);

    void showProfileBadge();

    void hideProfileBadge();

    void hideBadge();
  }
}
