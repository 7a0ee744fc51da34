package id.go.evrazo.smartcity.jaki.calviza.common;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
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

/**
 * Hosts every calviza screen in one container. The "type" extra picks the first fragment, and the
 * navigator callbacks open help fragments over it.
 */
public class CalvizaActivity extends AppCompatActivity implements SocialAidFragment.SocialAidNavigator,
    CalvizaListFragment.Navigator,
    EducationAidFragment.EducationAidNavigator,
    HealthAidFragment.HealthAidNavigator,
    ContactFragment2.OnChatRequestListener {
  private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(CalvizaActivity.class);

  private FrameContainerBinding binding;
  private String type;

  private void showFragmentForType() {
    // type must be one of the five strings below. An unknown value shows no fragment, and a null
    // value throws NullPointerException from the string switch.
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
   * Both family_input factories differ only in the "category" extra, which showFamilyInputFragment
   * passes on to FamilyInfoFragment.
   */
  public static Intent createEducationFamilyInputIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "family_input");
    intent.putExtra("category", FamilyInfo.Category.EDUCATION);
    intent.setClass(context, CalvizaActivity.class);
    return intent;
  }

  /**
   * familyInfo travels as a Serializable extra under "data", the key showFamilyMainFragment reads.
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

  private void showFamilyInputFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FamilyInfoFragment fragment = (FamilyInfoFragment) fm.k0("calviza_family_input_fragment");
    if (fragment == null) {
      // category is read only when a new fragment is made. A missing extra yields null rather than
      // an error.
      fragment = FamilyInfoFragment.newInstance((FamilyInfo.Category) getIntent().getSerializableExtra("category"));
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_family_input_fragment")
          .h();
    }
  }

  private void showFamilyMainFragment() {
    // Read before the tag lookup, but used only when a new CalvizaListFragment is created.
    FamilyInfo familyInfo = (FamilyInfo) getIntent().getSerializableExtra("data");

    FragmentManager fm = getSupportFragmentManager();
    CalvizaListFragment fragment = (CalvizaListFragment) fm.k0("calviza_family_main_fragment");
    if (fragment == null) {
      fragment = CalvizaListFragment.newInstance(familyInfo);
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_family_main_fragment")
          .h();
    }
  }

  /**
   * The "pangan" type shows HealthAidFragment under the tag "calviza_pangan".
   */
  private void showPanganFragment() {
    FragmentManager fm = getSupportFragmentManager();
    HealthAidFragment fragment = (HealthAidFragment) fm.k0("calviza_pangan");
    if (fragment == null) {
      fragment = HealthAidFragment.newInstance();
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_pangan")
          .h();
    }
  }

  private void showPendidikanFragment() {
    FragmentManager fm = getSupportFragmentManager();
    EducationAidFragment fragment = (EducationAidFragment) fm.k0("calviza_pendidikan");
    if (fragment == null) {
      fragment = EducationAidFragment.newInstance();
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_pendidikan")
          .h();
    }
  }

  private void showMainFragment() {
    FragmentManager fm = getSupportFragmentManager();
    SocialAidFragment fragment = (SocialAidFragment) fm.k0("calviza_main_fragment");
    if (fragment == null) {
      fragment = SocialAidFragment.newInstance();
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_main_fragment")
          .h();
    }
  }

  @Override
  public void onListSelected() {
    onBackPressed();
  }

  @Override
  public void onBackRequested() {
    FragmentManager fm = getSupportFragmentManager();
    HotlineFragment fragment = (HotlineFragment) fm.k0("ketahanan_pangan_help_fragment");
    if (fragment == null) {
      fragment = HotlineFragment.newInstance();
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "ketahanan_pangan_help_fragment")
          .g(null)
          .t(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .h();
    }
  }

  @Override
  public void onEducationSelected() {
    FragmentManager fm = getSupportFragmentManager();
    ContactFragment fragment = (ContactFragment) fm.k0("calviza_help_fragment");
    if (fragment == null) {
      fragment = ContactFragment.newInstance();
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_help_fragment")
          .g(null)
          .t(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .h();
    }
  }

  @Override
  public void onOtherSelected() {
    FragmentManager fm = getSupportFragmentManager();
    ContactFragment2 fragment = (ContactFragment2) fm.k0("calviza_pendidikan_help");
    if (fragment == null) {
      fragment = ContactFragment2.newInstance();
      fm.p()
          .q(IdRes.fragmentContainer, fragment, "calviza_pendidikan_help")
          .g(null)
          .t(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .h();
    }
  }

  @Override
  public void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();
    if (fm.r0() > 0) {
      fm.f1();
    } else {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);
    binding = FrameContainerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Read once into a field. Every fragment choice afterwards depends on this value.
    type = getIntent().getStringExtra("type");

    showFragmentForType();
  }
}
