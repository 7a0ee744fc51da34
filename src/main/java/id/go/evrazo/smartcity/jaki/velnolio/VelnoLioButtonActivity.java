/*
 * Reads an optional address, point of interest and phone number from the launching intent and
 * shows the address in a custom toolbar title. It then runs the login, disclosure, permission and
 * GPS launcher chain before feeding device locations to a view model. Each address state from the
 * view model replaces the title text, and the first one also adds the ambulance request fragment.
 * createIntentWithDetails writes the three extras that onCreate reads. createIntent writes none,
 * so the title stays empty until the first address arrives.
 */
package id.go.evrazo.smartcity.jaki.velnolio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import app.ambulance.LocationDetail;

import app.ui.binding8.MainScreenBinding;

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

import app.velnolio.ui.AmbulanceRequestFragment;

import java.util.Map;

import app.viewmodel2.LocationActions;
import app.viewmodel2.LocationViewModel;

/**
 * Follows the same login, consent, permission and GPS sequence as VelnoLioActivity. It shows the
 * ambulance request fragment instead and keeps the current address in the toolbar title.
 */
public class VelnoLioButtonActivity extends AppCompatActivity {
  private static final Logger LOG =
      LoggerFactory.getLogger(VelnoLioButtonActivity.class);

  private Location lastLocation;
  private LocationActions viewModel;
  private AppPreferences authManager;
  private ConsentManager prefs;
  private ItemCallback locationClient;
  private MainScreenBinding binding;
  /**
   * Filled from the "poi" extra in onCreate; it is null when the extra is absent.
   */
  private String poi;
  private String lastAddress;
  /**
   * The "-" default is replaced in onCreate, first with "" and then with the intent extra.
   */
  private String phoneNumber = "-";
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
   * Registered as a field initialiser, before the activity is created, as
   * registerForActivityResult requires.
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
    // Uses the same disclosure key as VelnoLioActivity; a positive check opens the disclosure
    // screen, otherwise the flow moves to the permission step.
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
    // A new provider is created on each GPS OK result. The lint is suppressed because permission
    // was granted earlier in the chain.
    this.locationClient = LocationProviderFactory.createProvider(this);
    this.locationClient.onAdded(locationListener);
  }

  private void onLocationUpdated(Location location) {
    this.lastLocation = location;
    LOG.debug("Location updated: {}", location);
    this.viewModel.updateLocation(location);
  }

  private void onDisclosureResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      // The disclosure is recorded under the shared key before the permission step begins.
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
    // Result codes other than OK and CANCELED leave the screen open without location updates.
    if (resultCode == Activity.RESULT_OK) {
      startLocationUpdates();
    } else if (resultCode == Activity.RESULT_CANCELED) {
      finish();
    }
  }

  private void handleLoginResult(Activity activity, int resultCode) {
    // Only a successful login continues the chain; any other result closes the screen.
    if (resultCode == RESULT_OK) {
      checkDisclosure();
    } else {
      activity.finish();
    }
  }

  private void showHomeFragment(String poi, String displayName) {
    FragmentManager fm = getSupportFragmentManager();
    AmbulanceRequestFragment fragment =
        (AmbulanceRequestFragment) fm.findFragmentByTag("home_agd");
    // The fragment is created once, so later addresses update only the title. Its arguments are
    // address first, then point of interest, then the phone number.
    if (fragment == null) {
      String name = getPhoneNumber();
      fragment =
          AmbulanceRequestFragment.newInstance(
              displayName, poi, name);
      fm.beginTransaction().replace(ViewIds.fragment_container, fragment, "home_agd").commit();
    }
  }

  @Override
  protected void onCreate(Bundle sis) {
    super.onCreate(sis);

    binding = MainScreenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRootView());
    // Reset before reading extras; getStringExtra returns null for a missing key, so without the
    // extra this ends as null.
    this.phoneNumber = "";
    Intent intent = getIntent();
    if (intent != null) {
      this.lastAddress = intent.getStringExtra("lastAddress");
      this.poi = intent.getStringExtra("poi");
      this.phoneNumber = intent.getStringExtra("phoneNumber");
    }
    setSupportActionBar(binding.appBar.toolbar);
    // The up arrow is hidden because a custom back button in the app bar closes the screen
    // instead.
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    this.viewModel =
        new ViewModelProvider(this).get(LocationViewModel.class);

    this.authManager = AppPreferences.create(getApplication());
    this.prefs = new ConsentManager(this);

    viewModel
        .getAddressState()
        .observe(
            this,
            this::onStateChanged);

    if (!authManager.isLoggedIn()) {
      launchLogin(this);
    } else {
      checkDisclosure();
    }

    // Shows the address from the intent right away, before any location fix; a null address shows
    // as empty text.
    binding.appBar.titleText.setText(lastAddress);

    binding.appBar.backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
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
    binding.container.setVisibility(View.GONE);
    showHomeFragment(state.getPoi(), state.getAddress());
    // The title follows every new address, even though the fragment is only added on the first
    // state.
    binding.appBar.titleText.setText(state.getAddress());

  }

  public static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, VelnoLioButtonActivity.class);
    return intent;
  }

  /**
   * The extras written here match the keys onCreate reads: "lastAddress", "poi" and "phoneNumber".
   */
  public static Intent createIntentWithDetails(
      Context context, String poi, String address, String phone) {
    Intent intent = new Intent();
    intent.setClass(context, VelnoLioButtonActivity.class);
    intent.putExtra("lastAddress", address);
    intent.putExtra("poi", poi);
    intent.putExtra("phoneNumber", phone);
    return intent;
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
   * Returns the profile's phone number, or "" when it is empty; a null profile or number raises an
   * exception that is swallowed, which leaves "".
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
