/*
 * Shows InfoFragment under a toolbar with an empty title and an up arrow, and adds the
 * zenraRenNewMenu options menu. onCreate inflates the layout before showNewFragment, because the
 * fragment goes into ViewIds.fragmentContainer inside that layout.
 */
package id.go.evrazo.smartcity.jaki.zenraren;

import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding7.CoordinatorToolbarAltBinding;
import app.alrovex.InfoFragment;
import app.resources5.MiscIds;
import app.resources5.ViewIds;

public class ZenraRenNewActivity extends AppCompatActivity {
  private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(ZenraRenActivity.class);

  private CoordinatorToolbarAltBinding binding;
  private InfoFragment newFragment;


  /**
   * Package-private. newFragment ends up holding either the fragment already found under
   * "zenraren_new" or the new one added here.
   */
  void showNewFragment() {
    FragmentManager fm = getSupportFragmentManager();
    newFragment = (InfoFragment) fm.findFragmentByTag("zenraren_new");
    if (newFragment == null) {
      newFragment = InfoFragment.newInstance();
      fm.beginTransaction()
              .replace(ViewIds.fragmentContainer, newFragment, "zenraren_new")
              .commit();
    }
  }

  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);

    binding = CoordinatorToolbarAltBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setSupportActionBar(binding.toolbar);
    // An empty string replaces the default activity title, so the toolbar shows no text.
    setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    showNewFragment();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Adds the zenraRenNewMenu items. Selection falls through to the default handling.
    getMenuInflater().inflate(MiscIds.zenraRenNewMenu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * No item is handled here. Returning the superclass result lets AppCompatActivity still route
   * the up arrow to onSupportNavigateUp.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The up arrow only finishes this activity.
    finish();
    return true;
  }
}
