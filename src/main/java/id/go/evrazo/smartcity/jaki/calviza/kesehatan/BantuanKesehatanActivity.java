/*
 * Hosts one fragment container that starts on HealthAidYearListFragment and answers its
 * YearListHost callbacks: help opens HealthAidContactFragment on the back stack, and search
 * behaves as back. Back pops the fragment back stack when it has entries and otherwise finishes
 * the activity, so from the contact screen it returns to the year list and from the list it
 * closes.
 */
package id.go.evrazo.smartcity.jaki.calviza.kesehatan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding6.FrameBinding;
import app.calviza.health.HealthAidContactFragment;
import app.calviza.health.HealthAidYearListFragment;

import res.IdRes;

public class BantuanKesehatanActivity extends AppCompatActivity implements HealthAidYearListFragment.YearListHost {
  private static final Logger logger = LoggerFactory.getLogger(BantuanKesehatanActivity.class);
  private FrameBinding binding;

  private void showMainFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    HealthAidYearListFragment fragment = (HealthAidYearListFragment) fragmentManager
        .findFragmentByTag("bantuan_kesehatan");
    // Looking up by tag first means that after recreation the restored fragment is reused rather
    // than replaced by a fresh instance.
    if (fragment == null) {
      fragment = HealthAidYearListFragment.newInstance();
      fragmentManager.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "bantuan_kesehatan")
          .commit();
    }
  }

  @Override
  public void onHelpClicked() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    HealthAidContactFragment fragment = (HealthAidContactFragment) fragmentManager
        .findFragmentByTag("bantuan_kesehatan_help_fragment");
    // A contact fragment already shown is left in place, so repeated help taps add no duplicate
    // back-stack entries.
    if (fragment == null) {
      fragment = HealthAidContactFragment.newInstance();
      // The back-stack entry is what lets onBackPressed return to the year list instead of
      // finishing; setTransition receives a fixed transition code.
      fragmentManager.beginTransaction()
          .replace(IdRes.fragmentContainer, fragment, "bantuan_kesehatan_help_fragment")
          .addToBackStack(null)
          .setTransition(4097)
          .commit();
    }
  }

  @Override
  public void onSearchClicked() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    int stackEntryCount = fragmentManager.getBackStackEntryCount();
    if (stackEntryCount > 0) {
      fragmentManager.popBackStack();
    }else{
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = FrameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    showMainFragment();
  }
}
