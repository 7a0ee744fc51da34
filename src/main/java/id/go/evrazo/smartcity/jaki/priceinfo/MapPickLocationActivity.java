/*
 * Lets the user pick a point on a Google map and returns it to the caller. onCreate reads a
 * starting position from extras and requests the map; onMapReady sets padding, location permission
 * and the camera. Either of two buttons takes the map's visible center, shows a progress card and
 * starts FetchAddressIntentService with a LocationResultReceiver. The returned address feeds
 * showConfirmSheet, whose button sets result code 2000 with latitude and longitude extras and
 * finishes. The buttons write selectedLatitude and selectedLongitude and the sheet reads them, so
 * it carries the center of the latest tap.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.go.evrazo.smartcity.jaki.priceinfo.util.FetchAddressIntentService;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;

import app.common3.PermissionUtils;

import resource.ids.LayoutIds;
import resource.ids.StringIds;
import resource.ids.ViewIds;

import app.binding2.AppBarCardsBinding;

import app.pkb.dialog.DialogViewHolder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

public class MapPickLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

	private AppBarCardsBinding binding;

	private DialogViewHolder toolbarHelper;
	private GoogleMap map;

	private View bottomSheetView;

	private SupportMapFragment mapFragment;
	private BottomSheetBehavior bottomSheetBehavior;

	private BottomSheetDialog bottomSheetDialog;

	private LatLng mapCenter;

	private double selectedLatitude;
	private double selectedLongitude;

	private double currentLatitude;
	private double currentLongitude;

	protected Location location;
	private LocationResultReceiver addressReceiver;
	private String address;

	/**
	 * Registered during field initialization, before the activity starts, as
	 * registerForActivityResult requires; the outcome goes to onPermissionResult.
	 */
	private final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
			new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), this::onPermissionResult);

	private void showAddress(String address) {
		hideProgress();
		showConfirmSheet(selectedLatitude, selectedLongitude, address);
	}

	/**
	 * Hides the progress card and lets the avatarImage button start another lookup; showProgress
	 * does the reverse of both.
	 */
	private void hideProgress() {
		binding.firstCard.setVisibility(View.GONE);
		binding.avatarImage.setClickable(true);
	}

	private void onPermissionResult(Boolean isGranted) {
		if (isGranted) {
			enableMyLocation();
		}
	}

	private void onNavigationClick(View button) {
		MapPickLocationActivity.this.finish(); // Exit activity
	}

	/**
	 * Adds no extras, so the caller must add current_latitude and current_longitude itself;
	 * otherwise onCreate leaves both at 0.0 and the camera opens at 0,0.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MapPickLocationActivity.class);
		return intent;
	}

	/**
	 * Gets the service's result on the Handler made in fetchAddress, which runs on the main
	 * thread, so the sheet can be shown from here.
	 */
	class LocationResultReceiver extends ResultReceiver {

		public LocationResultReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			if (resultData == null) {
				return;
			}
			// Display the address string sent from the service.
			address = resultData.getString("id.go.evrazo.smartcity.jaki.RESULT_DATA_KEY");
			if (address == null) {
				address = "";
			}

			// Every result code, success or not, still opens the sheet; only the log line depends
			// on SUCCESS_RESULT.
			showAddress(address);

			// Log when an address was found.
			if (resultCode == PriceInfoUtil.SUCCESS_RESULT) {
				Log.d("Location", "Address Found");
			}
		}
	}

	/**
	 * latitude and longitude are final so the click listener can capture them; they hold the
	 * values from when the sheet was built.
	 */
	private void showConfirmSheet(final double latitude, final double longitude,
	                              String address) {
		hideProgress();
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
		View dialogView = getLayoutInflater().inflate(LayoutIds.layoutFragmentMain, null);

		TextView label1 = dialogView.findViewById(ViewIds.idChipSeven);
		TextView label2 = dialogView.findViewById(ViewIds.idChipEight);
		Button nextButton = dialogView.findViewById(ViewIds.idMenu);

		label1.setVisibility(View.GONE);
		label2.setText(Html.fromHtml(address));

		// When the address equals the stringNoData text, the confirm button is hidden, so no
		// result can be returned for that point.
		if (address.equals(MapPickLocationActivity.this.getString(StringIds.stringNoData))) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}

		dialogView.findViewById(ViewIds.idMenu).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent result = new Intent();
						result.putExtra("latitude", latitude);
						result.putExtra("longitude", longitude);
						// The caller sees result code 2000 with two double extras; leaving by back
						// or navigation finishes without setResult, so the caller gets
						// RESULT_CANCELED.
						MapPickLocationActivity.this.setResult(2000, result);
						MapPickLocationActivity.this.finish();
						bottomSheetDialog.dismiss();
					}
				});


		// Only one dialog is kept. The previous one is dismissed before the new one is assigned,
		// and its dismiss listener then finds the field pointing elsewhere and leaves it alone.
		if (bottomSheetDialog != null) {
			bottomSheetDialog.dismiss();
		}
		bottomSheetDialog = new BottomSheetDialog(MapPickLocationActivity.this);
		bottomSheetDialog.setContentView(dialogView);
		bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// The container around dialogView is made transparent, so only the inflated layout's own
		// background shows.
		final View parent = (View) dialogView.getParent();
		parent.setBackgroundColor(MapPickLocationActivity.this.getResources().getColor(android.R.color.transparent));
		bottomSheetDialog.show();
		bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Nulling the field on dismiss of the current dialog leaves no reference to a closed dialog.
				if (bottomSheetDialog == dialogInterface) {
					bottomSheetDialog = null;
				}
			}
		});
	}

	private void showProgress() {
		binding.firstCard.setVisibility(View.VISIBLE);
		binding.avatarImage.setClickable(false);
	}

	@SuppressWarnings("MissingPermission")
	private void enableMyLocation() {
		// map is assigned in onMapReady, so a permission grant arriving before that has no effect.
		if (map != null) {
			// Access to the location has been granted to the app.
			map.setMyLocationEnabled(true);
		}
	}

	@Override
	public void onMapReady(final GoogleMap googleMap) {
		this.map = googleMap;
		final UiSettings settings = googleMap.getUiSettings();
		settings.setZoomControlsEnabled(true);
		settings.setMyLocationButtonEnabled(true);
		settings.setCompassEnabled(true);

		// Top offset of 32dp converted to pixels
		float scale = getResources().getDisplayMetrics().density;
		// Converts 32dp to pixels with rounding: at density 2.75, 32 × 2.75 + 0.5 = 88.5, which
		// truncates to 88 px. That top padding shifts the map's controls and center down.
		int offset = (int) (32 * scale + 0.5f);

		this.map.setPadding(
				0, offset, 0, 0);


		// If the permission is already held, the my-location layer turns on now. Otherwise a grant
		// reaches enableMyLocation through onPermissionResult, and a denial leaves the layer off.
		if (PermissionUtils.hasAllPermissions(this, permission.ACCESS_FINE_LOCATION)) {
			enableMyLocation();
		} else {
			permissionLauncher.launch(permission.ACCESS_FINE_LOCATION);
		}

		final LatLng myLocation = new LatLng(currentLatitude, currentLongitude);

		// Jumps to zoom 13 at once, then after 500 ms animates to zoom 16 on the same point.
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 13.0f));

		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16.0f));
			}
		}, 500);
	}

	/**
	 * Sends the service the receiver and the Location built from the map center; the address comes
	 * back through LocationResultReceiver.onReceiveResult.
	 */
	protected void fetchAddress() {
		Intent intent = new Intent(this, FetchAddressIntentService.class);
		addressReceiver = new LocationResultReceiver(new Handler());
		// Pass the result receiver as an extra to the service.
		intent.putExtra("id.go.evrazo.smartcity.jaki.RECEIVER", addressReceiver);
		// Pass the location data as an extra to the service.
		intent.putExtra("id.go.evrazo.smartcity.jaki.LOCATION_DATA_EXTRA", location);
		// Start the service.
		startService(intent);
	}

	@Override
	public void onBackPressed() {
		MapPickLocationActivity.this.finish(); // Exit activity
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = AppBarCardsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRootView());

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// getDouble gives 0.0 for a missing key, and with no extras at all the fields keep
			// their default 0.0.
			currentLatitude = extras.getDouble("current_latitude");
			currentLongitude = extras.getDouble("current_longitude");
		}

		toolbarHelper = new DialogViewHolder(binding.includedHeader.containerLayout);
		toolbarHelper.setText(getString(StringIds.stringWarning));
		toolbarHelper.setActionListener(this::onNavigationClick);

		bottomSheetView = findViewById(ViewIds.idDivider);
		bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
		// getMapAsync calls onMapReady later; until then map is null, which both button handlers
		// check.
		mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(ViewIds.idImage);
		mapFragment.getMapAsync(this);

		// Takes the visible map center as the chosen point, disables this button through
		// showProgress and starts the address lookup.
		binding.avatarImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map == null) {
					return;
				}
				mapCenter = map.getProjection().getVisibleRegion().latLngBounds.getCenter();
				selectedLatitude = mapCenter.latitude;
				selectedLongitude = mapCenter.longitude;
				location = new Location("");
				location.setLatitude(selectedLatitude);
				location.setLongitude(selectedLongitude);
				showProgress();
				fetchAddress();
			}
		});

		// Does the same as avatarImage: center, progress, lookup.
		binding.lastCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map == null) {
					return;
				}
				mapCenter = map.getProjection().getVisibleRegion().latLngBounds.getCenter();
				selectedLatitude = mapCenter.latitude;
				selectedLongitude = mapCenter.longitude;
				location = new Location("");
				location.setLatitude(selectedLatitude);
				location.setLongitude(selectedLongitude);
				showProgress();
				fetchAddress();
			}
		});

	}
}
