/*
 * Hosts the reward collection flow in one frame: when the stored help flag is set it first shows
 * the info fragment, otherwise it goes straight to struct search. The info fragment calls back
 * through AgreementListener; the answer is saved in TokenStorage and the activity then swaps in
 * struct search, so later launches follow the saved flag.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.CardBinding;

import app.reward.ui.RewardInfoFragment;
import app.reward.ui.StructSearchFragment;

import app.res7.ViewIds;

import app.session2.TokenStorage;

public class JakRewardCollectActivity extends AppCompatActivity
    implements RewardInfoFragment.AgreementListener {
  private CardBinding binding;
  private TokenStorage session;

  /**
   * Relies on session being created in onCreate before this call.
   */
  private void showInitialScreen() {
    if (session.shouldShowHelp()) {
      showLanding();
    } else {
      showStructSearch();
    }
  }

  private void onCloseClick(View v) {
    finish();
  }

  public static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, JakRewardCollectActivity.class);
    return intent;
  }

  private void showLanding() {
    FragmentManager manager = getSupportFragmentManager();
    String tag = "jakreward_landing";
    RewardInfoFragment fragment = (RewardInfoFragment) manager.findFragmentByTag(tag);
    // Skipped when a fragment with this tag already exists, as after a configuration change, so no
    // duplicate is committed.
    if (fragment == null) {
      fragment = RewardInfoFragment.newInstance();
      manager.beginTransaction()
          .replace(binding.frameContainer.getId(), fragment, tag)
          .commit();
    }
  }

  private void showStructSearch() {
    FragmentManager manager = getSupportFragmentManager();
    String tag = "jakreward_search_struct";
    StructSearchFragment fragment = (StructSearchFragment) manager.findFragmentByTag(tag);
    if (fragment == null) {
      fragment = StructSearchFragment.newInstance();
      manager.beginTransaction()
          .replace(binding.frameContainer.getId(), fragment, tag)
          .commit();
    }
  }

  @Override
  public void onAgreementChanged(boolean accepted) {
    session.setShowHelp(accepted);
    showStructSearch();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = CardBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    session = new TokenStorage(this);
    binding.iconImage.setOnClickListener(this::onCloseClick);
    showInitialScreen();
  }
}
