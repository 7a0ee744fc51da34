/*
 * Runs the calviza flow in one activity. The static factories build intents whose "type" extra,
 * plus an optional "category" or "data" extra, decides which fragment onCreate puts into the
 * container. Each show method first looks its fragment up by tag and adds a new one only when none
 * is found, so a fragment the FragmentManager restored after recreation is kept, not duplicated.
 * Start fragments are committed without a back stack entry, but the navigator callbacks add help
 * fragments with one, so onBackPressed pops back to the earlier screen and finishes the activity
 * once the stack is empty.
 */
package id.go.evrazo.smartcity.jaki.calviza.common;

import org.slf4j.LoggerFactory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding6.FrameContainerBinding;
import app.aldevan.CalvizaListFragment;
import app.aldevan.ContactFragment;
import app.aldevan.ContactFragment2;
import app.aldevan.EducationAidFragment;
import app.aldevan.FamilyInfoFragment;
import app.aldevan.HealthAidFragment;
import app.aldevan.HotlineFragment;
import app.aldevan.SocialAidFragment;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;

import res.IdRes;
import res.StringRes;

/**
 * Hosts every calviza screen in one container. The "type" extra picks the first fragment, and the
 * navigator callbacks open help fragments over it.
 */
public class CalvizaActivity extends AppCompatActivity implements SocialAidFragment.SocialAidNavigator,
    CalvizaListFragment.Navigator,
    EducationAidFragment.EducationAidNavigator,
    HealthAidFragment.HealthAidNavigator,
    ContactFragment2.OnChatRequestListener {
  /**
   * Used only in onChatRequested, for the case where no app can open the chat link.
   */
  private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(CalvizaActivity.class);

  /**
   * Inflated in onCreate and set as the content view; every transaction here replaces into
   * IdRes.fragmentContainer inside it.
   */
  private FrameContainerBinding binding;
  /**
   * The "type" extra read in onCreate. Only "sosial", "pangan", "family_input", "family_main" and
   * "pendidikan" add a fragment; any other value leaves the container empty.
   */
  private String type;

  /**
   * A switch on a null String throws NullPointerException, so an intent with no "type" extra fails
   * here during onCreate.
   */
  private void showFragmentForType() {
    switch (type) {
      case "sosial":
        showMainFragment();
        break;
      case "pangan":
        showPanganFragment();
        break;
      case "family_input":
        showFamilyInputFragment();
        break;
      case "family_main":
        showFamilyMainFragment();
        break;

      case "pendidikan":
        showPendidikanFragment();
        break;
    }
  }

  /**
   * Uses the same "family_input" type as createSocialFamilyInputIntent. Only the "category" extra
   * differs, and showFamilyInputFragment passes it to FamilyInfoFragment.newInstance.
   */
  public static Intent createEducationFamilyInputIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "family_input");
    intent.putExtra("category", FamilyInfo.Category.EDUCATION);
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  /**
   * showFamilyMainFragment reads the "data" extra back with getSerializableExtra, so the object
   * travels as a Serializable.
   */
  public static Intent createFamilyMainIntent(Context context, FamilyInfo familyInfo) {
    Intent intent = new Intent();
    intent.putExtra("type", "family_main");
    intent.putExtra("data", familyInfo);
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  public static Intent createPanganIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "pangan");
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  public static Intent createPendidikanIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "pendidikan");
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  public static Intent createSocialFamilyInputIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "family_input");
    intent.putExtra("category", FamilyInfo.Category.SOCIAL);
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  public static Intent createSosialIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "sosial");
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  /**
   * The "category" extra is read only when no fragment exists under the tag. If the extra is
   * missing, newInstance receives a null category.
   */
  private void showFamilyInputFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FamilyInfoFragment fragment = (FamilyInfoFragment) fm.findFragmentByTag("calviza_family_input_fragment");
    if (fragment == null) {
      fragment = FamilyInfoFragment.newInstance((FamilyInfo.Category) getIntent().getSerializableExtra("category"));
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_family_input_fragment")
          .commit();
    }
  }

  /**
   * Without a "data" extra, familyInfo is null and CalvizaListFragment.newInstance receives null.
   */
  private void showFamilyMainFragment() {
    // Read before the tag lookup, but used only when a new CalvizaListFragment is created.
    FamilyInfo familyInfo = (FamilyInfo) getIntent().getSerializableExtra("data");

    FragmentManager fm = getSupportFragmentManager();
    CalvizaListFragment fragment = (CalvizaListFragment) fm.findFragmentByTag("calviza_family_main_fragment");
    if (fragment == null) {
      fragment = CalvizaListFragment.newInstance(familyInfo);
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_family_main_fragment")
          .commit();
    }
  }

  /**
   * The "pangan" type shows HealthAidFragment under the tag "calviza_pangan".
   */
  private void showPanganFragment() {
    FragmentManager fm = getSupportFragmentManager();
    HealthAidFragment fragment = (HealthAidFragment) fm.findFragmentByTag("calviza_pangan");
    if (fragment == null) {
      fragment = HealthAidFragment.newInstance();
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_pangan")
          .commit();
    }
  }

  private void showPendidikanFragment() {
    FragmentManager fm = getSupportFragmentManager();
    EducationAidFragment fragment = (EducationAidFragment) fm.findFragmentByTag("calviza_pendidikan");
    if (fragment == null) {
      fragment = EducationAidFragment.newInstance();
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_pendidikan")
          .commit();
    }
  }

  /**
   * The "sosial" type lands here, under the tag "calviza_main_fragment".
   */
  private void showMainFragment() {
    FragmentManager fm = getSupportFragmentManager();
    SocialAidFragment fragment = (SocialAidFragment) fm.findFragmentByTag("calviza_main_fragment");
    if (fragment == null) {
      fragment = SocialAidFragment.newInstance();
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_main_fragment")
          .commit();
    }
  }

  /**
   * Behaves like the back button: it pops the top help fragment, or finishes the activity when
   * nothing is stacked.
   */
  @Override
  public void onListSelected() {
    onBackPressed();
  }

  /**
   * Opens HotlineFragment over the current screen. addToBackStack lets back, or onListSelected,
   * return to the fragment it replaced.
   */
  @Override
  public void onBackRequested() {
    FragmentManager fm = getSupportFragmentManager();
    HotlineFragment fragment = (HotlineFragment) fm.findFragmentByTag("ketahanan_pangan_help_fragment");
    // If the fragment already exists under this tag, for example after a second tap, no
    // transaction is made, so a repeated call adds no second copy.
    if (fragment == null) {
      fragment = HotlineFragment.newInstance();
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "ketahanan_pangan_help_fragment")
          .addToBackStack(null)
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .commit();
    }
  }

  /**
   * Follows the same pattern as onBackRequested, but opens ContactFragment under
   * "calviza_help_fragment".
   */
  @Override
  public void onEducationSelected() {
    FragmentManager fm = getSupportFragmentManager();
    ContactFragment fragment = (ContactFragment) fm.findFragmentByTag("calviza_help_fragment");
    if (fragment == null) {
      fragment = ContactFragment.newInstance();
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_help_fragment")
          .addToBackStack(null)
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .commit();
    }
  }

  /**
   * Opens ContactFragment2 on the back stack. The activity is also that fragment's
   * OnChatRequestListener.
   */
  @Override
  public void onOtherSelected() {
    FragmentManager fm = getSupportFragmentManager();
    ContactFragment2 fragment = (ContactFragment2) fm.findFragmentByTag("calviza_pendidikan_help");
    if (fragment == null) {
      fragment = ContactFragment2.newInstance();
      fm.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "calviza_pendidikan_help")
          .addToBackStack(null)
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .commit();
    }
  }

  /**
   * Opens a chat with the aid help desk; without an app for the link nothing happens.
   */
  @Override
  public void onChatRequested() {
    // The number from StringRes.chatNumber is appended as the phone query parameter of the link.
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://api.whatsapp.com/send?phone=" + getString(StringRes.chatNumber)));
    // startActivity throws ActivityNotFoundException when no installed app handles the view
    // intent. Catching it keeps the activity running, and only a warning is logged.
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      LOG.warn("No app to open the chat", e);
    }
  }

  /**
   * Start fragments are not on the back stack. A count of 0 therefore means only the start screen
   * is showing, and the activity finishes; with one help fragment open the count is 1, and the pop
   * restores the screen it replaced.
   */
  @Override
  public void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();
    if (fm.getBackStackEntryCount() > 0) {
      fm.popBackStack();
    } else {
      finish();
    }
  }

  /**
   * On recreation, super.onCreate restores the fragments before showFragmentForType runs, so the
   * tag lookups find them and nothing new is committed.
   */
  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);
    binding = FrameContainerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    type = getIntent().getStringExtra("type");

    showFragmentForType();
  }
}
