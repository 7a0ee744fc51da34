/*
 * Routes an incoming deep link once the session check finishes. The URI comes from the "uri"
 * argument in onCreate; onViewCreated observes the SessionViewModel state and onViewStateRestored
 * starts the check, so the observer is in place before results arrive. Each state goes through
 * ResultDispatcher to onStatus, which either opens a pending priority update or shows the message
 * and routes the link 300 ms later. Routing rewrites microsite paths to event or report links,
 * forwards other URIs unchanged to HomeActivity, or opens the home screen; each of these paths
 * finishes the host activity.
 */
package app.home.fragments;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.feature.DeepLinkUri;
import app.session.SessionViewModel;
import id.go.evrazo.smartcity.jaki.common.model.PriorityUpdate;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.home.PriorityUpdateActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.priority.PriorityUpdateChecker;
import app.priority.PriorityUpdateStatus;

import app.common3.ToastUtils;

import app.res.LayoutIds;
import app.res.ViewIds;

import state.TokenState;

/**
 * This fragment will handle deep link.
 */

public class DeepLinkFragment extends Fragment implements ResultListener {
  private SessionViewModel viewModel;
  private final static Logger log = LoggerFactory.getLogger(DeepLinkFragment.class);
  private View rootView;
  private Uri deepLinkUri;
  /**
   * Matches only a whole path with exactly two segments after /microsite: group 1 is events or
   * reports, group 2 is any non-empty segment without a slash, so a trailing slash or an extra
   * segment fails the match.
   */
  private final Pattern micrositePattern = Pattern.compile("^/microsite/((?:events)|(?:reports))/([^/]+)$");

  /**
   * Passes the URI to HomeActivity as intent data, then finishes the host activity so this screen
   * does not stay behind it.
   */
  private void forwardUri(Uri uri) {
    log.debug("forwarding URI: {}", uri);
    Intent intent = HomeActivity.createDefaultIntent(getActivity());
    intent.setData(uri);
    startActivity(intent);
    close();
  }

  /**
   * Returns true only when the check succeeds and yields an update; the update screen is then
   * started and the host activity finished, so no routing follows. A detached fragment, a failed
   * check or no update returns false.
   */
  private boolean openPriorityUpdate() {
    Activity activity = getActivity();
    if (activity == null) {
      return false;
    }
    PriorityUpdateStatus status = PriorityUpdateChecker.check(activity);
    if (!status.isSuccess()) {
      return false;
    }
    PriorityUpdate priorityUpdate = status.getPriorityUpdate();
    if (priorityUpdate == null) {
      return false;
    }
    startActivity(PriorityUpdateActivity.createIntent(activity, priorityUpdate));
    activity.finish();
    return true;
  }

  /**
   * Returns false only for a null URI or missing groups, which makes routeDeepLink open the home
   * screen. Example: /microsite/reports/17 becomes DeepLinkUri.reportUri("17"); /news/17 does not
   * match, is forwarded unchanged and still returns true.
   */
  private boolean handleMicrosite(Uri uri) {
    if (uri == null) {
      return false;
    }
    String path = uri.getPath();
    Matcher matcher = micrositePattern.matcher(path);
    if (!matcher.matches()) {
      log.debug("URI {} does not matches micro site pattern", uri);
      forwardUri(uri);
      return true;
    }
    String type = matcher.group(1); // events|reports
    String id = matcher.group(2); // the ID
    if (type == null || id == null) {
      log.debug("URI {} does not have type and id", uri);
      return false;
    }
    Uri dest = null;
    if (type.equals("events")) {
      dest = DeepLinkUri.eventUri(id);
    } else if (type.equals("reports")) {
      dest = DeepLinkUri.reportUri(id);
    }
    forwardUri(dest);
    return true;
  }

  private void close() {
    requireActivity().finish();
  }

  public static DeepLinkFragment newInstance() {
    Bundle args = new Bundle();
    DeepLinkFragment fragment = new DeepLinkFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static DeepLinkFragment newInstanceWithUri(Uri uri) {
    Bundle args = new Bundle();
    args.putParcelable("uri", uri);
    DeepLinkFragment fragment = new DeepLinkFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void openHome() {
    Intent intent = HomeActivity.createDefaultIntent(getActivity());
    startActivity(intent);
    close();
  }

  private void showMessage(String message) {
    if (message != null) {
      ToastUtils.showText(requireContext(), message);
    }
    // Routing always runs after this 300 ms delay, with or without a message.
    rootView.postDelayed(this::routeDeepLink, 300 /* 0.3 seconds */);
  }

  @Override
  public void onResultChanged(TokenState state) {
    ResultDispatcher.dispatch(this, state);
  }

  @Override
  public void onLoading(boolean loading) {
    // nothing to do
  }

  protected void routeDeepLink() {
    // Guards the delayed call: if the fragment was paused in the meantime, no activity is started
    // or finished.
    if (!isResumed()) {
      return;
    }
    if (handleMicrosite(deepLinkUri)) {
      return;
    }
    openHome();
  }

  @Override
  public void onStatus(boolean valid, String message) {
    if(!openPriorityUpdate()) {
      showMessage(message);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      deepLinkUri = args.getParcelable("uri");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragmentDeepLink, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
    rootView = view.findViewById(ViewIds.content);
    viewModel.getState().observe(getViewLifecycleOwner(), this::onResultChanged);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    viewModel.start();
  }
}
