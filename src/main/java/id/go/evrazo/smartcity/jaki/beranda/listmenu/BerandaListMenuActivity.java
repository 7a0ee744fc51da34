/*
 * Shows paged, tabbed menus under a back icon and a search bar. onCreate inflates the layout,
 * fetches the analytics tracker and wires both click handlers. It then gives a MenuPagerAdapter to
 * the pager and links the tab strip to it with TabLayoutMediator, which asks configureTab for each
 * tab's title. Tapping the search bar logs a select-content event and opens
 * BerandaSearchMenuActivity.
 */
package id.go.evrazo.smartcity.jaki.beranda.listmenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.binding3.MainTabsBinding;

import app.feature.FeatureProviders;

import id.go.evrazo.smartcity.jaki.beranda.searchmenu.BerandaSearchMenuActivity;

import app.menu3.MenuPagerAdapter;

public class BerandaListMenuActivity extends AppCompatActivity {

  private static final Logger logger = LoggerFactory.getLogger(BerandaListMenuActivity.class);

  private MainTabsBinding binding;
  private Analytics tracker;

  private void onBackClicked(View view) {
    finish();
  }

  /**
   * tracker is assigned in onCreate before this listener is registered, so it is set by the time a
   * click arrives.
   */
  private void onSearchBarClicked(View view) {
    tracker.logSelectContent("searchbar", "string", "homepage_screen");
    startActivity(BerandaSearchMenuActivity.createIntent(this));
  }

  private void configureTab(MenuPagerAdapter menuPagerAdapter, TabLayout.Tab tab, int position) {
    tab.setText(menuPagerAdapter.getTabTitle(this, position));
  }

  public static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, BerandaListMenuActivity.class);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = MainTabsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    tracker = FeatureProviders.getFeatureProvider(getApplication()).getAnalytics();

    binding.icon.setOnClickListener(this::onBackClicked);
    binding.container.setOnClickListener(this::onSearchBarClicked);

    // The adapter is built on this activity's fragment manager and lifecycle, so its page
    // fragments are tied to this activity.
    final MenuPagerAdapter menuPagerAdapter = new MenuPagerAdapter(getSupportFragmentManager(),
        getLifecycle());
    binding.pager.setAdapter(menuPagerAdapter);

    // attach() needs the pager to already have its adapter. The mediator then makes one tab per
    // page and passes each tab's index to configureTab.
    new TabLayoutMediator(binding.tabs, binding.pager,
        (tab, position) -> configureTab(menuPagerAdapter, tab, position)).attach();
  }
}
