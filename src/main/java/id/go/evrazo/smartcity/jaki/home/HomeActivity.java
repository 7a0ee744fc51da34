/*
 * Hosts a four-tab bottom navigation screen with a report button, and routes incoming links.
 * onCreate wires the views, a view-less worker fragment, the tab controller and an error broadcast
 * listener. As the TabGuard handed to NavTabsController, the activity supplies the canOpen
 * methods, which swap the matching fragment into one shared container; the second to fourth return
 * false and open login options when there is no session. Links arrive at creation or through
 * onNewIntent, and only "jaki" scheme links are routed, either to a tab by the "tab" query
 * parameter or to UriFeatureStarter. The selected tab index is saved with the instance state and
 * restored when the controller is built.
 */
package id.go.evrazo.smartcity.jaki.home;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import analytics.Analytics;

import app.common3.BroadcastMessenger;
import app.common3.ToastUtils;

import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;

import app.beranda.resource.StringRes;

import app.home.fragments.MainFragment;
import app.home.fragments.NavTabsController;
import app.home.fragments.TabsFragment;

import app.homepage.HomeFragment;

import app.resources.ColorIds;

import notiflist.ui.NotifListFragment;

import userprofile.ui.ProfileFragment;

import com.google.android.material.appbar.AppBarLayout;

import id.go.evrazo.smartcity.jaki.account.DeleteAccountActivity;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.feature.UriFeatureStarter;

import java.util.List;

import res.LayoutIds;
import res.ToastMessages;
import res.ViewIds;

public class HomeActivity extends AppCompatActivity implements NavTabsController.TabGuard, MainFragment.BadgeDisplay {
	
	private static final Logger LOG = LoggerFactory.getLogger(HomeActivity.class);
	
	private Analytics analyticsTracker;
	private UriFeatureStarter uriStarter;
	private BroadcastMessenger eventManager;
	
	private AppBarLayout appBarLayout;
	private Toolbar toolbar;
	
	private AppPreferences session;
	private MainFragment workerFragment;
	private NavTabsController bottomNav;
	
	private HomeFragment homeFragment;
	private View contentView;
	private View progressView;
	private View overlayView;
	private View reportButton;
	private View menuView;
	
	/**
	 * Set only by selectTab("home") and cleared in canOpenFirstTab, where it makes an existing
	 * home fragment refresh its content once.
	 */
	private boolean pendingHomeTab;
	/**
	 * Wall-clock time of the last back press that showed the exit prompt; zero until the first
	 * one.
	 */
	private long lastBackPressTime;
	
	/**
	 * Shows each broadcast message as a toast; it is registered in setupErrorListener and
	 * unregistered in onDestroy.
	 */
	private final BroadcastMessenger.MessageListener errorCallback = new BroadcastMessenger.MessageListener() {
		@Override
		public void onMessage(String message) {
			ToastUtils.showText(HomeActivity.this, message);
		}
	};

	private void openReportScreen() {
		Intent intent = FeatureProviders.getFeatureProvider(getApplication())
				.getNavigator().getNewReportIntent(this);
		
		startActivity(intent);
		analyticsTracker.logSelectContent("lapor", "bottom_nav_bar", "menu_bar");
	}

	private void onAccountDeleted(String uri) {
		// Switching to the home tab first leaves it showing under the success screen.
		selectTab("home");
		Intent intent = DeleteAccountActivity.createSuccessIntent(this);
		// NO_HISTORY drops the success screen from the back stack once the user leaves it, and
		// EXCLUDE_FROM_RECENTS keeps it out of the recents list.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
	}
	
	private void handleLaunchIntent(Bundle savedInstanceState) {
		// Only on a fresh start, because after recreation the same launch intent would replay its
		// link; later links come through onNewIntent.
		if (savedInstanceState == null) {
			handleDeepLink(getIntent().getData());
		}
	}
	
	private void handleDeepLink(Uri data) {
		// Null data, as from createDefaultIntent, gives a null scheme and ends in the warning
		// branch.
		final String link = (data != null)?data.getScheme():null;
		
		if ((link != null) && link.equals("jaki")) {
			handleHomeUri(data);
		}
		else {
			LOG.warn("redirect URI unrecognized: {}", data);
		}
	}
	
	private void setupBottomNav(Bundle savedInstanceState) {
		// Restores the index written in onSaveInstanceState; a fresh start opens tab 0.
		int itemIndex = (savedInstanceState != null)?savedInstanceState.getInt("itemIndex"):0;

		final View main = findViewById(ViewIds.contentView);
		bottomNav = new NavTabsController(main, this);
		bottomNav.clickTab(itemIndex);

		reportButton = findViewById(ViewIds.reportButton);
		reportButton.setOnClickListener(view -> onReportClicked(view));
	}
	
	private void setupErrorListener() {
		eventManager = new BroadcastMessenger(this);
		eventManager.register(errorCallback);
	}
	
	private void setupHomeWorkerFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The worker fragment has no view. Reusing the instance restored under its tag keeps
		// onStart, onResume and onNewIntent talking to a single instance.
		workerFragment = (MainFragment) fragmentManager.findFragmentByTag("home_worker");
		
		if (workerFragment == null) {
			workerFragment = MainFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.add(workerFragment, "home_worker")
					.commit();
		}
	}
	
	private void onReportClicked(View view) {
		openReportScreen();
	}
	
	private void handleBackPress() {
		// Example: on the first press lastBackPressTime is still 0, so the difference is the whole
		// current time, which is over 5000, and the prompt shows and the time is stored; a second
		// press 2000 ms later exits through super.onBackPressed. A negative difference, from the
		// clock moving back, also counts as expired.
		long time = System.currentTimeMillis()-lastBackPressTime;
		
		if ((time < 0) || (time > 5000)) {
			ToastUtils.showMessage(this, ToastMessages.exitPrompt);
			lastBackPressTime = System.currentTimeMillis();
		}
		else {
			super.onBackPressed();
		}
	}
	
	private boolean isShutdownIntent(Intent intent) {
		// Reads the flag set by createShutdownIntent; a missing extra counts as false.
		boolean shutdown = intent.getBooleanExtra("shutdown", false);
		
		if (shutdown) {
			// The activity finishes here, so the caller only has to return early.
			finish();
		}
		
		return shutdown;
	}
	
	public static Intent createHomeIntent(Context context) {
		Uri uri = DeepLinkUri.homeUri("home");
		Intent intent = new Intent();
		intent.setData(uri);
		
		Class<?> activityClass = HomeActivity.class;
		intent.setClass(context, activityClass);
		// With CLEAR_TOP and SINGLE_TOP, a running instance gets the intent in onNewIntent instead
		// of a new instance being stacked, and activities above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		return intent;
	}
	
	/**
	 * Sets no data and no flags, so handleDeepLink only logs a warning and the start tab is used.
	 */
	public static Intent createDefaultIntent(Context context) {
		Intent intent = new Intent();
		Class<?> activityClass = HomeActivity.class;
		
		intent.setClass(context, activityClass);
		return intent;
	}
	
	public static Intent createAccountDeletedIntent(Context context) {
		// The "account-deleted" key matches the handler registered on uriStarter in onCreate.
		Uri uri = DeepLinkUri.featureUri("account-deleted");
		Intent intent = new Intent();
		intent.setData(uri);
		
		Class<?> activityClass = HomeActivity.class;
		intent.setClass(context, activityClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		return intent;
	}
	
	public static Intent createActivityIntent(Context context) {
		Uri uri = DeepLinkUri.homeUri("activity");
		Intent intent = new Intent();
		intent.setData(uri);
		
		Class<?> activityClass = HomeActivity.class;
		intent.setClass(context, activityClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		return intent;
	}
	
	public static Intent createProfileIntent(Context context) {
		Uri uri = DeepLinkUri.homeUri("profile");
		Intent intent = new Intent();
		intent.setData(uri);
		
		Class<?> activityClass = HomeActivity.class;
		intent.setClass(context, activityClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		return intent;
	}
	
	/**
	 * A running instance receives this through onNewIntent, sees the "shutdown" extra and
	 * finishes.
	 */
	public static Intent createShutdownIntent(Context context) {
		Intent intent = new Intent();
		Class<?> activityClass = HomeActivity.class;
		
		intent.setClass(context, activityClass);
		intent.putExtra("shutdown", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		return intent;
	}
	
	private void setAppBarVisible(boolean visible) {
		// The bar is expanded or collapsed before both views are shown or hidden.
		appBarLayout.setExpanded(visible);
		toolbar.setVisibility(visible?View.VISIBLE:View.GONE);
		appBarLayout.setVisibility(visible?View.VISIBLE:View.GONE);
	}
	
	private void openLoginOptions() {
		startActivity(LoginOptionActivity.createIntent(this));
	}
	
	/**
	 * Maps "home", "activity", "notification" and "profile" to tab indices 0 to 3; any other id
	 * only logs a warning.
	 */
	private void selectTab(String tabId) {
		switch (tabId) {
			case "home":
				pendingHomeTab = true;
				bottomNav.clickTab(0);
				break;
			case "activity":
				bottomNav.clickTab(1);
				break;
			case "notification":
				bottomNav.clickTab(2);
				break;
			case "profile":
				bottomNav.clickTab(3);
				break;
			default:
				LOG.warn("Unhandled tab: {}", tabId);
				break;
		}
	}
	
	private void handleHomeUri(Uri data) {
		List<String> segments = data.getPathSegments();
		
		// Example: path segments ["x", "home"] with ?tab=profile select tab 3. Fewer than two
		// segments, or a different second segment, hand the full URI string to uriStarter.
		if ((segments.size() < 2) || !segments.get(1).equals("home")) {
			uriStarter.isEnabled(data.toString());
		}
		else {
			String tabId = data.getQueryParameter("tab");
			
			// Without a "tab" parameter the current tab stays as it is.
			if (tabId != null) {
				selectTab(tabId);
			}
		}
	}
	
	@Override
	public void showBadgeCount(int count) {
		// Only the visibility of progressView changes here, and hideBadge hides it again.
		progressView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean canOpenThirdTab() {
		// Without a session, this opens login options and returns false, which refuses the tab.
		if (!session.isLoggedIn()) {
			openLoginOptions();
			return false;
		}
		
		setTitle(ColorIds.fourthId);
		setAppBarVisible(true);
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Reusing the tagged fragment means a second selection scrolls the existing list to its
		// start instead of rebuilding it.
		NotifListFragment notifListFragment = (NotifListFragment) fragmentManager.findFragmentByTag("notif_list");
		
		if (notifListFragment == null) {
			notifListFragment = NotifListFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.replace(ViewIds.fragmentContainer, notifListFragment, "notif_list")
					.commit();
		} else {
			notifListFragment.scrollToTop();
		}
		analyticsTracker.logSelectContent("notifikasi", "bottom_nav_bar", "menu_bar");

		return true;
	}

	@Override
	public void showProfileBadge() {
		overlayView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideProfileBadge() {
		overlayView.setVisibility(View.GONE);
	}
	
	@Override
	public boolean canOpenFourthTab() {
		// Same login rule as the notification tab.
		if (!session.isLoggedIn()) {
			openLoginOptions();
			return false;
		}
		
		setAppBarVisible(false);
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		ProfileFragment profileFragment = (ProfileFragment) fragmentManager.findFragmentByTag("profile_option");
		
		if (profileFragment == null) {
			profileFragment = ProfileFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.replace(ViewIds.fragmentContainer, profileFragment, "profile_option")
					.commit();
		}
		analyticsTracker.logSelectContent("profil", "bottom_nav_bar", "menu_bar");

		return true;
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activityHome);
		
		// setupBottomNav clicks the restored tab, and the canOpen methods use analyticsTracker,
		// session and the app bar views, so all of these are assigned before it.
		analyticsTracker = FeatureProviders.getFeatureProvider(getApplication()).getAnalytics();
		uriStarter = new UriFeatureStarter(this);
		// Account-deleted links that reach uriStarter come back to onAccountDeleted.
		uriStarter.registerHandler("account-deleted", link -> onAccountDeleted(link));
		
		session = AppPreferences.create(this);
		appBarLayout = findViewById(ViewIds.appBarLayout);
		toolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);
		contentView = findViewById(ViewIds.contentView);
		progressView = findViewById(ViewIds.progressView);
		overlayView = findViewById(ViewIds.overlayView);
		menuView = findViewById(ViewIds.menuView);
		
		setupHomeWorkerFragment();
		setupBottomNav(savedInstanceState);

		handleLaunchIntent(savedInstanceState);
		// Registered last, and released in onDestroy.
		setupErrorListener();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventManager.unregister();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Checked first, so a finishing activity skips the profile reload and link handling.
		if (isShutdownIntent(intent)) {
			return;
		}
		
		workerFragment.reloadProfile();
		handleDeepLink(intent.getData());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Badges refresh on every resume, not only at creation.
		workerFragment.refreshBadges();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// setupBottomNav reads this back when the activity is recreated.
		final int selected = bottomNav.getSelectedIndex();
		outState.putInt("itemIndex", selected);
		
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The profile reloads on each start, and onNewIntent reloads it as well.
		workerFragment.reloadProfile();
	}

	@Override
	public void onSupportActionModeFinished(ActionMode mode) {
		super.onSupportActionModeFinished(mode);
		// Brings back the content and report button hidden in onSupportActionModeStarted.
		contentView.setVisibility(View.VISIBLE);
		reportButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSupportActionModeStarted(ActionMode mode) {
		super.onSupportActionModeStarted(mode);
		contentView.setVisibility(View.GONE);
		reportButton.setVisibility(View.GONE);
	}
	
	@Override
	public boolean canOpenFirstTab() {
		setAppBarVisible(false);
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home_fragment");
		
		if (homeFragment == null) {
			homeFragment = HomeFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.replace(ViewIds.fragmentContainer, homeFragment, "home_fragment")
					.commit();
		}
		else {
			// An already added home fragment gets onEmptyHook on each selection; refreshContent
			// runs only when selectTab("home") set the pending flag.
			homeFragment.onEmptyHook();
			
			if (pendingHomeTab) {
				pendingHomeTab = false;
				homeFragment.refreshContent();
			}
		}
		analyticsTracker.logSelectContent("beranda", "bottom_nav_bar", "menu_bar");

		return true;
	}
	
	@Override
	public boolean canOpenSecondTab() {
		// Same login rule as the other guarded tabs; the title is set even though the app bar is
		// hidden.
		if (!session.isLoggedIn()) {
			openLoginOptions();
			return false;
		}
		
		setTitle(StringRes.activityTitle);
		setAppBarVisible(false);
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		TabsFragment tabsFragment = (TabsFragment) fragmentManager.findFragmentByTag("user_act_tab");
		
		if (tabsFragment == null) {
			tabsFragment = TabsFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.replace(ViewIds.fragmentContainer, tabsFragment, "user_act_tab")
					.commit();
		}
		analyticsTracker.logSelectContent("aktivitas", "bottom_nav_bar", "menu_bar");

		return true;
	}

	@Override
	public void hideBadge() {
		progressView.setVisibility(View.GONE);
	}
}
