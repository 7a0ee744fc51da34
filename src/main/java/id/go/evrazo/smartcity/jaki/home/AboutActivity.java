/*
 * Shows a screen with a toolbar title, a text view and a close button, and places
 * ProfileNameFragment in the fragment container under the tag "about_fragment". onCreate inflates
 * the layout before the view lookups, the listener and the fragment transaction, since all of them
 * need the inflated views and container.
 */
package id.go.evrazo.smartcity.jaki.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import common.ToolbarHelper;

import app.home.fragments.ProfileNameFragment;

import app.image.options.StringIds;
import app.image.options.StyleIds;

import res.LayoutIds;
import res.ViewIds;

public class AboutActivity extends AppCompatActivity {

	private TextView titleView;
	
	private void showAboutFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// After recreation the FragmentManager restores the fragment under its tag, so this lookup
		// stops a second copy from being added on top.
		ProfileNameFragment aboutFragment = (ProfileNameFragment) fragmentManager.findFragmentByTag("about_fragment");
		
		if (aboutFragment == null) {
			aboutFragment = ProfileNameFragment.newInstance();
			
			fragmentManager.beginTransaction()
					.replace(ViewIds.fragmentContainer, aboutFragment, "about_fragment")
					.commit();
		}
	}
	
	private void onCloseClicked(View view) {
		closeScreen();
	}
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AboutActivity.class);
		
		return intent;
	}
	
	/**
	 * Protected so a subclass can change what closing does; here it only finishes the activity.
	 */
	protected void closeScreen() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityAbout);

		titleView = findViewById(ViewIds.aboutTextView);
		
		findViewById(ViewIds.closeButton).setOnClickListener(view -> onCloseClicked(view));
		
		ToolbarHelper.setup(this, StringIds.aboutTitle);

		titleView.setText(StyleIds.aboutText);
		showAboutFragment();
	}

}
