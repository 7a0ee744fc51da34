/*
 * Launch screen that runs app feature initialization, then shows either an unsupported-OS fragment
 * or a DeepLinkFragment in the fragment container. The launch intent's data URI goes to
 * DeepLinkFragment only on a direct launch, not when the task is reopened from recents. Both
 * fragments are looked up by tag before being created, so a recreated activity reuses the restored
 * one instead of adding a duplicate.
 */
package id.go.evrazo.smartcity.jaki.home;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import common.AppInitializer;
import app.common3.OsCheck;

import app.home.fragments.DeepLinkFragment;

import app.pkb.dialog.LoadingFragment;

import splash.SplashScreenHelper;

import res.LayoutIds;
import res.ViewIds;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
	
	private static final Logger LOG = LoggerFactory.getLogger(SplashActivity.class);
	
	private void showInitialScreen() {
		if (!OsCheck.isOsSupported()) {
			showOldOsScreen();
		}
		else {
			FragmentManager fragmentManager = getSupportFragmentManager();
			DeepLinkFragment deepLinkFragment = (DeepLinkFragment) fragmentManager.findFragmentByTag("splash");
			
			if (deepLinkFragment == null) {
				deepLinkFragment = createSplashFragment();
				
				fragmentManager.beginTransaction()
						.replace(ViewIds.fragmentContainer, deepLinkFragment, "splash")
						.commit();
			}
		}
	}
	
	/**
	 * Always true; it is the condition handed to the splash helper in onCreate.
	 */
	private static boolean isSplashReady() {
		return true;
	}
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SplashActivity.class);
		
		return intent;
	}
	
	private DeepLinkFragment createSplashFragment() {
		DeepLinkFragment deepLinkFragment;
		Uri redirectUri = getIntent().getData();
		// This flag is set when the task is relaunched from recents, where the intent still
		// carries the original launch's data.
		boolean hasLaunchedFromHistory = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
		
		// In that case newInstance is used, so a stored link is not acted on a second time.
		if ((redirectUri == null) || hasLaunchedFromHistory) {
			deepLinkFragment = DeepLinkFragment.newInstance();
		}
		else {
			deepLinkFragment = DeepLinkFragment.newInstanceWithUri(redirectUri);
		}
		return deepLinkFragment;
	}
	
	private void showOldOsScreen() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		LoadingFragment osOldFragment = (LoadingFragment) fragmentManager.findFragmentByTag("os_to_old");
		
		if (osOldFragment == null) {
			osOldFragment = LoadingFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.replace(ViewIds.fragmentContainer, osOldFragment, "os_to_old")
					.commit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Obtained before super.onCreate; its keep-on-screen condition is set further down.
		SplashScreenHelper helper = SplashScreenHelper.install(this);
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which comes later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		AppInitializer featureInit = new AppInitializer();
		// Runs on each creation of this activity, before any fragment is shown.
		featureInit.init();
		
		// The keep-on-screen condition is registered only above API level 22 (LOLLIPOP_MR1).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			helper.setKeepOnScreen(() -> isSplashReady());
		}

		setContentView(LayoutIds.activitySplash);
		showInitialScreen();
	}

}
