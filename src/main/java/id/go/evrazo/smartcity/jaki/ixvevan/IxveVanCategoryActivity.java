/*
 * Shows the category list under a toolbar with up navigation. A "forResult" boolean extra, false
 * when absent, is read in onCreate and passed to CategoryListFragment when that fragment is first
 * created. createIntent is the variant of createIntentForResult with forResult set to false.
 */
package id.go.evrazo.smartcity.jaki.ixvevan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res3.StringIds;
import app.res3.ViewIds;

import app.ui.binding3.ToolbarFrameBinding;

import java.util.Objects;

import app.ixvevan.ui.CategoryListFragment;

public class IxveVanCategoryActivity extends AppCompatActivity {

	private boolean forResult;
	private ToolbarFrameBinding binding;

	private void setupCategoryFragment() {
		FragmentManager fm = getSupportFragmentManager();
		// A restored fragment keeps the flag it was created with, so the lookup by tag prevents
		// adding a duplicate after recreation.
		CategoryListFragment fragment = (CategoryListFragment) fm.findFragmentByTag("category_fragment");
		if (fragment == null) {
			fragment = CategoryListFragment.newInstance(this.forResult);
			fm.beginTransaction()
				.replace(ViewIds.container, fragment, "category_fragment")
				.commit();
		}
	}

	public static Intent createIntent(Context context) {
		return createIntentForResult(context, false);
	}

	public static Intent createIntentForResult(Context context, boolean forResult) {
		Intent intent = new Intent();
		intent.putExtra("forResult", forResult);
		intent.setClass(context, IxveVanCategoryActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ToolbarFrameBinding.inflate(getLayoutInflater());
		setContentView(binding.getRootView());
		setSupportActionBar(binding.toolbar);
		setTitle(StringIds.categoryTitle);
		// Must be read before setupCategoryFragment, which passes this field into the new
		// fragment.
		forResult = getIntent().getBooleanExtra("forResult", false);
		ActionBar actionBar = getSupportActionBar();
		// requireNonNull fails fast if the theme supplies no action bar, even though
		// setSupportActionBar has just been called.
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		setupCategoryFragment();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The up arrow finishes this activity rather than navigating to a parent, so the caller,
		// such as a result launcher, gets control back.
		if (itemId == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
