/*
 * Shows one account fragment, chosen from the VerifyIdProfile passed in the intent. A VERIFIED
 * status gives VerifiedMenuFragment, and every other listed status gives NikVerificationFragment;
 * both are built from the same verifyIdProfile and profile extras. onCreate sets up the toolbar
 * with an up arrow, then fills accountMode and both profile fields before calling
 * showAccountFragment, which reads them.
 */
package id.go.evrazo.smartcity.jaki.zenraren;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding7.CoordinatorToolbarBinding;
import app.alrovex.NikVerificationFragment;
import app.alrovex.VerifiedMenuFragment;
import app.resources5.StringIds;
import app.resources5.ViewIds;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public class ZenraRenActivity extends AppCompatActivity {
  private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(ZenraRenActivity.class);

  private CoordinatorToolbarBinding binding;
  /**
   * 1 selects the verified menu and 2 the NIK verification fragment; showAccountFragment adds
   * nothing for any other value.
   */
  private int accountMode;

  private VerifyIdProfile verifyIdProfile;
  private Profile profile;

  /**
   * Both objects travel as Serializable extras and are read back in onCreate. A missing
   * verifyIdProfile makes onCreate throw NullPointerException at the status switch.
   */
  public static Intent createIntent(Context context, VerifyIdProfile verifyIdProfile, Profile profile) {
    Intent intent = new Intent();
    intent.putExtra("verifyIdProfile", verifyIdProfile);
    intent.putExtra("profile", profile);
    intent.setClass(context, ZenraRenActivity.class);
    return intent;
  }

  private void showAccountFragment() {
    FragmentManager fm = getSupportFragmentManager();
    // Both fragment kinds share the tag "zenraren", so whichever one the lookup returns is kept
    // and accountMode is not checked again.
    if (fm.findFragmentByTag("zenraren") == null) {
      if (accountMode == 1) {
        fm.beginTransaction()
            .replace(ViewIds.fragmentContainer, VerifiedMenuFragment.newInstance(verifyIdProfile, profile), "zenraren")
            .commit();
      } else if (accountMode == 2) {
        fm.beginTransaction()
            .replace(ViewIds.fragmentContainer, NikVerificationFragment.newInstance(verifyIdProfile, profile), "zenraren")
            .commit();
      }
    }
  }

  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);

    binding = CoordinatorToolbarBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setSupportActionBar(binding.toolbar);
    setTitle(StringIds.zenraRenTitle);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Set to 2 before the switch, so a status the switch does not list also gets the NIK
    // verification fragment; only VERIFIED changes it to 1.
    accountMode = 2;
    verifyIdProfile = (VerifyIdProfile) getIntent().getSerializableExtra("verifyIdProfile");
    profile = (Profile) getIntent().getSerializableExtra("profile");

    switch (verifyIdProfile.getVerificationStatus()) {
      case VERIFIED:
        accountMode = 1;
        break;
      case MIGRATION_ACCEPTED:
      case UNKNOWN:
      case UNVERIFIED:
      case MIGRATION_REQUESTED:
      case VERIFICATION_SUSPENDED:
      case PROCESSED:
      case REJECTED:
        accountMode = 2;
        break;
    }

    showAccountFragment();
  }

  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
