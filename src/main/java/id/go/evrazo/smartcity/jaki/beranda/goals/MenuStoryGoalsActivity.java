/*
 * Shows one goal-menu fragment, chosen by a menu id carried in the launching intent, below an
 * image view that closes the screen. createIntent stores the id under the "menu_id" extra.
 * onCreate reads it back and calls showFragmentForMenu. That method looks for an existing fragment
 * by a tag equal to the id and adds a new one only when none is found, so a fragment that survived
 * recreation is reused rather than stacked.
 */
package id.go.evrazo.smartcity.jaki.beranda.goals;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ui.binding3.CoordinatorBadgeBinding;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoals;

import app.beranda.resource.IdRes;

import menu3.KelilingJakartaMenuFragment;
import menu3.PenggunaBaruMenuFragment;
import menu3.TetapBugarMenuFragment;
import menu3.WargaBaruMenuFragment;

public class MenuStoryGoalsActivity extends AppCompatActivity {

  private static final Logger logger = LoggerFactory.getLogger(MenuStoryGoalsActivity.class);

  private CoordinatorBadgeBinding binding;
  private String menuId;

  /**
   * All four cases follow the same steps: find by tag, and only if that finds nothing, create the
   * fragment and replace the container content. An id matching no constant leaves the container
   * empty, and a null id makes the string switch throw a NullPointerException.
   */
  private void showFragmentForMenu() {

    FragmentManager fragmentManager = getSupportFragmentManager();
    switch (menuId) {
      case MenuGoals.ACTIVE_FIT_MENU_ID:
        TetapBugarMenuFragment tetapBugarMenuFragment =
            (TetapBugarMenuFragment) fragmentManager.findFragmentByTag(MenuGoals.ACTIVE_FIT_MENU_ID);
        // This is null on first launch. After a configuration change, the restored fragment is
        // found here and left in place.
        if (tetapBugarMenuFragment == null) {
          tetapBugarMenuFragment = TetapBugarMenuFragment.newInstance();
          // Tagging with the menu id is what lets the lookup above find this fragment on a later
          // pass.
          fragmentManager.beginTransaction()
              .replace(IdRes.fragmentContainer, tetapBugarMenuFragment,
                  MenuGoals.ACTIVE_FIT_MENU_ID)
              .commit();
        }
        break;
      case MenuGoals.EXPLORE_MENU_ID:
        KelilingJakartaMenuFragment kelilingJakartaMenuFragment = (KelilingJakartaMenuFragment) fragmentManager
            .findFragmentByTag(MenuGoals.EXPLORE_MENU_ID);
        if (kelilingJakartaMenuFragment == null) {
          kelilingJakartaMenuFragment = KelilingJakartaMenuFragment.newInstance();
          fragmentManager.beginTransaction()
              .replace(IdRes.fragmentContainer, kelilingJakartaMenuFragment,
                  MenuGoals.EXPLORE_MENU_ID)
              .commit();
        }
        break;
      case MenuGoals.NEWBIE_MENU_ID:
        PenggunaBaruMenuFragment penggunaBaruMenuFragment = (PenggunaBaruMenuFragment) fragmentManager
            .findFragmentByTag(MenuGoals.NEWBIE_MENU_ID);
        if (penggunaBaruMenuFragment == null) {
          penggunaBaruMenuFragment = PenggunaBaruMenuFragment.newInstance();
          fragmentManager.beginTransaction()
              .replace(IdRes.fragmentContainer, penggunaBaruMenuFragment,
                  MenuGoals.NEWBIE_MENU_ID)
              .commit();
        }
        break;
      case MenuGoals.NEW_RESIDENT_MENU_ID:
        WargaBaruMenuFragment wargaBaruMenuFragment = (WargaBaruMenuFragment) fragmentManager
            .findFragmentByTag(MenuGoals.NEW_RESIDENT_MENU_ID);
        if (wargaBaruMenuFragment == null) {
          wargaBaruMenuFragment = WargaBaruMenuFragment.newInstance();
          fragmentManager.beginTransaction()
              .replace(IdRes.fragmentContainer, wargaBaruMenuFragment,
                  MenuGoals.NEW_RESIDENT_MENU_ID)
              .commit();
        }
        break;
    }

  }

  /**
   * Takes a View so it fits View.OnClickListener as a method reference.
   */
  private void onCloseClicked(View view) {
    finish();
  }

  /**
   * menuId should be one of the MenuGoals menu id constants for any fragment to appear.
   */
  public static Intent createIntent(Context context, String menuId) {
    Intent intent = new Intent();
    intent.setClass(context, MenuStoryGoalsActivity.class);
    intent.putExtra("menu_id", menuId);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = CoordinatorBadgeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // This is null if the intent has no "menu_id" extra.
    menuId = getIntent().getStringExtra("menu_id");

    binding.imageView.setOnClickListener(this::onCloseClicked);
    // This is called after setContentView so the fragment container exists when the transaction
    // runs.
    showFragmentForMenu();
  }
}
