/*
 * Shows a profile as ProfileEditFragment or ProfileFragment, picked by the boolean "editable"
 * extra that the intent factories set. onCreate reads the flag and calls showDefaultFragment,
 * which adds a fragment only when neither tag is present. After recreation, whichever fragment was
 * restored therefore stays, even if it differs from the flag.
 */
package id.go.evrazo.smartcity.jaki.zenraren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding7.LinearToolbarBinding;
import app.alrovex.ProfileEditFragment;
import app.alrovex.ProfileFragment;
import app.resources5.StringIds;
import app.resources5.ViewIds;

public class ZenraRenDetailActivity extends AppCompatActivity {

  private LinearToolbarBinding binding;
  /**
   * getBooleanExtra falls back to false, so an intent without the extra opens the read-only
   * ProfileFragment.
   */
  private boolean editable;

  public static Intent createEditableIntent(Context context) {
    return createIntent(context, true);
  }

  public static Intent createReadOnlyIntent(Context context) {
    return createIntent(context, false);
  }

  /**
   * createEditableIntent and createReadOnlyIntent call this with true and false.
   */
  public static Intent createIntent(Context context, boolean editable) {
    Intent intent = new Intent();
    intent.putExtra("editable", editable);
    intent.setClass(context, ZenraRenDetailActivity.class);
    return intent;
  }

  private void showDetailFragment() {
    FragmentManager fm = getSupportFragmentManager();
    ProfileFragment fragment = (ProfileFragment) fm.findFragmentByTag("zenraren_detail_fragment");
    if (fragment == null) {
      fragment = ProfileFragment.newInstance();
      fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "zenraren_detail_fragment").commit();
    }
  }

  private void showEditFragment() {
    FragmentManager fm = getSupportFragmentManager();
    ProfileEditFragment fragment = (ProfileEditFragment) fm.findFragmentByTag("zenraren_edit_fragment");
    if (fragment == null) {
      fragment = ProfileEditFragment.newInstance();
      fm.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "zenraren_edit_fragment").commit();
    }
  }

  /**
   * Both tags are checked because showEditFragment alone looks only for its own tag and would
   * replace a restored ProfileFragment. For example, with editable true and a restored detail
   * fragment, nothing changes here.
   */
  private void showDefaultFragment() {
    FragmentManager fm = getSupportFragmentManager();
    ProfileFragment detailFragment = (ProfileFragment) fm.findFragmentByTag("zenraren_detail_fragment");
    ProfileEditFragment editFragment = (ProfileEditFragment) fm.findFragmentByTag("zenraren_edit_fragment");

    if (detailFragment == null && editFragment == null) {
      if (editable) {
        showEditFragment();
      } else {
        showDetailFragment();
      }
    }
  }

  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);

    binding = LinearToolbarBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(StringIds.zenraRenDetailTitle);

    editable = getIntent().getBooleanExtra("editable", false);

    showDefaultFragment();
  }

  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
