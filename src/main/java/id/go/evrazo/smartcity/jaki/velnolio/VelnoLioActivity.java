/*
 * Takes the user through login, a one-time location disclosure, runtime location permission and a
 * GPS settings screen, then streams device locations into a view model. Each step runs through an
 * activity-result launcher whose callback either starts the next step or finishes the activity.
 * The order is therefore login, disclosure, permission, GPS and then location updates. The view
 * model's address state drives the UI: the first state hides the container and adds a phone-number
 * fragment built from the point of interest, the address and the profile's phone number. Location
 * updates stop in onDestroy.
 */
package id.go.evrazo.smartcity.jaki.velnolio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import account.storage.AppPreferences;

import app.ambulance.LocationDetail;

import app.ui.binding8.ContentScreenBinding;

import app.common3.ConsentManager;
import app.common3.ItemCallback;
import app.common3.OnLocationResult;
import app.common3.LocationProviderFactory;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import app.image.options.StyleIds;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;

import wo.StringIds;
import wo.ViewIds;

import app.velnolio.ui.PhoneUpdateFragment;

import java.util.Map;

import app.viewmodel2.LocationActions;
import app.viewmodel2.LocationViewModel;

public class VelnoLioActivity extends AppCompatActivity {
  private static final Logger LOG =
      LoggerFactory.getLogger(VelnoLioActivity.class);

  private Location lastLocation;
  private LocationActions viewModel;
  private AppPreferences authManager;
  private ConsentManager prefs;
  private ItemCallback locationClient;
  private ContentScreenBinding binding;
  /**
   * Null fixes are dropped, so the view model only receives real locations.
   */
  private final OnLocationResult locationListener =
      new OnLocationResult() {
        @Override
        public void onLocation(Location location) {
          if (location != null) {
            onLocationUpdated(location);
          }
        }
      };

  /**
   * Launchers are registered as field initialisers, which happens before the activity is created,
   * as registerForActivityResult requires.
   */
  private final ActivityResultLauncher<Intent> disclosureLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          this::onDisclosureResult);

  private final ActivityResultLauncher<String[]> permissionLauncher =
      registerForActivityResult(
          new ActivityResultContracts.RequestMultiplePermissions(),
          this::onPermissionResult);

  private final ActivityResultLauncher<Intent> gpsLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          this::onGpsResult);

  private final ActivityResultLauncher<Intent> loginLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          this::onLoginResult);

  private void checkDisclosure() {
    String id = getString(StringIds.disclosure);
    // The disclosure screen appears only when the consent manager reports it is needed for this
    // key and text; otherwise the flow goes straight to the permission step.
    if (prefs.needsLocationDisclosure("jak_agd.disclosure", id)) {
      Intent intent = DisclosureActivity.newIntent(this, id);
      disclosureLauncher.launch(intent);
    } else {
      requestLocationPermission();
    }
  }

  private void launchLogin(Activity activity) {
    Intent loginIntent =
        LoginOptionActivity.createResultIntent(activity);
    loginLauncher.launch(loginIntent);
  }

  private void launchGpsSettings() {
    Intent intent = TurnOnGpsSettingActivity.newIntent(this);
    gpsLauncher.launch(intent);
  }

  @SuppressLint("MissingPermission")
  private void startLocationUpdates() {
    // A new provider is created each time GPS returns OK. The permission lint is suppressed
    // because the earlier permission step already confirmed access.
    this.locationClient = LocationProviderFactory.createProvider(this);
    this.locationClient.onAdded(locationListener);
  }

  private void onLocationUpdated(Location location) {
    this.lastLocation = location;
    LOG.debug("Location updated: {}", location);
    // The view model turns locations into the address state observed in onCreate.
    this.viewModel.updateLocation(location);
  }

  private void onDisclosureResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      // The disclosure is recorded before continuing, so later checks with this key can skip it.
      prefs.markDisclosed("jak_agd.disclosure");
      requestLocationPermission();
    } else {
      finish();
    }
  }

  private void onPermissionResult(Map<String, Boolean> results) {
    if (PermissionUtils.hasLocationPermission(results)) {
      launchGpsSettings();
    } else {
      // On denial the activity closes, and the toast tells the user why.
      finish();
      ToastUtils.showMessage(this, StyleIds.permission_denied);
    }
  }

  private void onGpsResult(ActivityResult result) {
    handleGpsResult(result.getResultCode(), result.getData());
  }

  private void onLoginResult(ActivityResult result) {
    handleLoginResult(this, result.getResultCode());
  }

  private void handleGpsResult(int resultCode, Intent data) {
    // Result codes other than OK and CANCELED leave the screen open with no location updates
    // started.
    if (resultCode == Activity.RESULT_OK) {
      startLocationUpdates();
    } else if (resultCode == Activity.RESULT_CANCELED) {
      finish();
    }
  }

  private void handleLoginResult(Activity activity, int resultCode) {
    // Only a successful login continues to the disclosure step; any other result closes the
    // screen.
    if (resultCode == RESULT_OK) {
      checkDisclosure();
    } else {
      activity.finish();
    }
  }

  private void showInputNumberFragment(String poi, String displayName) {
    FragmentManager fm = getSupportFragmentManager();
    // The tag lookup means the fragment is created only once, so later address states do not
    // rebuild it with newer values.
    PhoneUpdateFragment fragment = (PhoneUpdateFragment) fm.findFragmentByTag("input_number");
    if (fragment == null) {
      String name = getPhoneNumber();
      fragment = PhoneUpdateFragment.newInstance(poi, displayName, name);
      fm.beginTransaction().replace(ViewIds.fragment_container, fragment, "input_number").commit();
    }
  }

  @Override
  protected void onCreate(Bundle sis) {
    super.onCreate(sis);

    binding = ContentScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRootView());
    setSupportActionBar(binding.toolbar);
    // The action bar is non-null here because setSupportActionBar was just called with the
    // binding's toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setTitle(StringIds.velnolio);

    binding.container.setVisibility(View.VISIBLE);

    // The view model is scoped to this activity and survives rotation, so its address state
    // carries over to the recreated screen.
    this.viewModel =
        new ViewModelProvider(this).get(LocationViewModel.class);

    this.authManager = AppPreferences.create(getApplication());
    this.prefs = new ConsentManager(this);

    // The observer is tied to this activity's lifecycle and only receives states while the
    // activity is started.
    viewModel
        .getAddressState()
        .observe(
            this,
            this::onStateChanged);

    // The login check decides where the chain starts: a logged-in user skips straight to the
    // disclosure step.
    if (!authManager.isLoggedIn()) {
      launchLogin(this);
    } else {
      checkDisclosure();
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the location updates, so the provider lets go of this screen when it closes or rotates.
    if (locationClient != null) {
      locationClient.onCleared();
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void onStateChanged(LocationDetail state) {
    // The container is hidden once an address arrives and the fragment takes its place.
    binding.container.setVisibility(View.GONE);
    showInputNumberFragment(state.getPoi(), state.getAddress());

  }

  public void requestLocationPermission() {
    // If any location permission is already held, the request is skipped and the flow goes
    // directly to the GPS settings screen.
    if (PermissionUtils.hasAnyLocation(this)) {
      launchGpsSettings();
    } else {
      PermissionUtils.requestLocationPermissions(permissionLauncher);
    }
  }

  /**
   * Returns the profile's phone number, or "" when it is empty. An exception from a null profile
   * or null number is swallowed, which also gives "".
   */
  public String getPhoneNumber() {
    String number = "";
    UserProfile user = authManager.getUserProfile();
    try {
      if (!user.getPhoneNumber().isEmpty() && !user.getPhoneNumber().equals("")) {
        number = user.getPhoneNumber();
      }
    } catch (Exception e) {
      // A missing profile or phone number leaves the empty default.
    }
    return number;
  }
}
