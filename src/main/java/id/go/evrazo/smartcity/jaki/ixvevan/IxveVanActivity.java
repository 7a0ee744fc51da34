/*
 * Runs a screen that pairs a map with a list of points in a bottom sheet. A toolbar lets the user
 * pick a category, search for a place, recenter the map or close the screen. The map fragment
 * reports a location and radius through onMapRequest. The activity forwards them, with the current
 * category, to the list fragment so it reloads its points. A shared view model drives the progress
 * indicator, shows or hides the locate button and collapses the sheet when a point is chosen. The
 * category lives in categoryItem and survives recreation through the "category" bundle entry.
 */
package id.go.evrazo.smartcity.jaki.ixvevan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.res3.ViewIds;

import app.ui.binding3.CoordinatorScreenBinding;

import app.ui.model.PlaceMapState;
import app.ui.model.PoiRadius;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import java.util.Arrays;
import java.util.List;

import app.common3.ToastUtils;

import app.ixvevan.ui.IxveVanMapFragment;
import app.ixvevan.ui.PointListFragment;

import app.ixvevan.PointListContract;
import app.ixvevan.PointListViewModel;

public class IxveVanActivity extends AppCompatActivity implements IxveVanMapFragment.MapHost {
	private static final Logger LOG = LoggerFactory.getLogger(IxveVanActivity.class);

	private CoordinatorScreenBinding binding;
	private final ActivityResultLauncher<Intent> placeLauncher;
	private final ActivityResultLauncher<Intent> categoryLauncher;
	private BottomSheetBehavior<?> bottomSheetBehavior;
	private PlacesClient placesClient;
	private PointListContract viewModel;

	private PointListFragment pointListFragment;
	private IxveVanMapFragment mapFragment;

    /**
     * Current category filter; it is passed to the list fragment when that fragment is first
     * created and again on every onMapRequest.
     */
    private CategoryItem categoryItem;

	/**
	 * Both launchers are registered in the constructor because registerForActivityResult must run
	 * before the activity reaches STARTED; registering later throws IllegalStateException.
	 */
	public IxveVanActivity() {
		placeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			onPlaceResult(result);
		});
		categoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			onCategoryResult(result);
		});
	}

	private void launchCategoryPicker() {
		Intent intent = IxveVanCategoryActivity.createIntentForResult(this, true);
		categoryLauncher.launch(intent);
	}

	private void setupFragments() {
		FragmentManager fm = getSupportFragmentManager();

		// After recreation the FragmentManager has already restored fragments under these tags, so
		// they are looked up first; creating them again would stack a second copy in each
		// container.
		pointListFragment = (PointListFragment) fm.findFragmentByTag("ixvevan_point_list");
		if (pointListFragment == null) {
			pointListFragment = PointListFragment.newInstance(categoryItem);
			fm.beginTransaction()
				.replace(ViewIds.container, pointListFragment, "ixvevan_point_list")
				.commit();
		}

		mapFragment = (IxveVanMapFragment) fm.findFragmentByTag("ixvevan_map");
		if (mapFragment == null) {
			mapFragment = IxveVanMapFragment.newInstance();
			fm.beginTransaction()
				.replace(ViewIds.mapContainer, mapFragment, "ixvevan_map")
				.commit();
		}
	}

	/**
	 * Handles the Places autocomplete result: OK moves the map to the chosen place, RESULT_ERROR
	 * shows the status message as a toast, cancel only logs, and any other code is ignored.
	 */
	private void onPlaceResult(ActivityResult result) {
		int resultCode = result.getResultCode();
		Intent data = result.getData();
		if (resultCode == Activity.RESULT_OK) {
			Place place = Autocomplete.getPlaceFromIntent(data);
			// getLatLng is filled because LAT_LNG is among the requested fields; moveMapTo still
			// drops a null position.
			moveMapTo(place.getLatLng());
		} else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
			// Autocomplete reported an error
			Status status = Autocomplete.getStatusFromIntent(data);
			ToastUtils.showText(this, status.getStatusMessage());
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// The user canceled the operation.
			LOG.debug("Canceled, nothing to do");
		}
	}

	private void onCategoryResult(ActivityResult result) {
		int resultCode = result.getResultCode();
		Intent data = result.getData();
		// The category arrives in the "data" extra; setCategory ignores a null value, so a result
		// without it keeps the previous category.
		if (resultCode == Activity.RESULT_OK && data != null) {
            setCategory((CategoryItem) data.getSerializableExtra("data"));
		}
	}

	private void onCategoryClick(View view) {
		launchCategoryPicker();
	}

	private void onLocateClick(View view) {
		mapFragment.recenterOnUser();
	}

	private void onCloseClick(View view) {
		finish();
	}

	private void onSearchClick(View view) {
		launchPlaceSearch();
	}

	private void onFabClick(View view) {
		refreshMap();
	}

	/**
	 * Exactly one of the progress bar and the icon is visible at a time, following the map state's
	 * progress flag.
	 */
	private void showLoading(PlaceMapState state) {
        boolean show = state.isShowProgress();
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
		binding.iconView.setVisibility(!show ? View.VISIBLE : View.GONE);
	}

	private void setFabVisible(Boolean show) {
		binding.linearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Each emission of a selected point collapses the sheet so the map is visible again.
	 */
	private void onPointSelected(Point point) {
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}

	private void refreshMap() {
		if (mapFragment != null) {
			mapFragment.onLocateClicked();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = CoordinatorScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRootView());
        // This is null when the activity was started without the extra and none was picked. The
        // list fragment and onMapRequest receive it as is.
        categoryItem = savedInstanceState != null
                ? (CategoryItem) savedInstanceState.getSerializable("category")
                : (CategoryItem) getIntent().getSerializableExtra("category");

		// The Places SDK is initialised once per process; later activity instances skip this and
		// only create a client.
		if (!Places.isInitialized()) {
			Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
		}

		placesClient = Places.createClient(this);
		// The view model is scoped to this activity, so it and its LiveData survive configuration
		// changes.
		viewModel = new ViewModelProvider(this).get(PointListViewModel.class);
        binding.imageView.setOnClickListener(this::onCategoryClick);
        // The locate button starts hidden and appears only when getLocateVisible emits true.
        binding.linearLayout.setVisibility(View.GONE);
        binding.linearLayout.setOnClickListener(this::onLocateClick);
        binding.closeView.setOnClickListener(this::onCloseClick);
        binding.titleView.setOnClickListener(this::onSearchClick);
		binding.overlayFrame.setOnClickListener(this::onFabClick);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the container's layout
        // params carry a BottomSheetBehavior, so the layout must declare one on that view.
        this.bottomSheetBehavior = BottomSheetBehavior.from(findViewById(ViewIds.container));
        // Fragments are set up before the observers below are registered, so onLocateClick and
        // refreshMap find mapFragment already assigned.
        setupFragments();
		viewModel.getMapState().observe(this, this::showLoading);
		viewModel.getLocateVisible().observe(this, this::setFabVisible);
		viewModel.getSelectedPoint().observe(this, this::onPointSelected);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Restored in onCreate ahead of the intent extra, so a category picked later wins over the
		// one the screen was started with.
		outState.putSerializable("category", categoryItem);
	}

	/**
	 * The category is stored before onLocateClicked is called, so any onMapRequest that follows
	 * uses the new value.
	 */
	private void setCategory(CategoryItem categoryItem) {
        if (categoryItem != null) {
            this.categoryItem = categoryItem;
            mapFragment.onLocateClicked();
        }
	}

	private void launchPlaceSearch() {
		// The search opens as an overlay and returns only place results inside the rectangle from
		// the map fragment's jakartaBounds().
		List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
		Intent intent = new Autocomplete.IntentBuilder(
				AutocompleteActivityMode.OVERLAY, fields)
				.setLocationRestriction(RectangularBounds.newInstance(mapFragment.jakartaBounds()))
				.build(this);
		placeLauncher.launch(intent);
	}

	private void moveMapTo(LatLng latLng) {
		if (mapFragment != null && latLng != null) {
			// Converts the Places LatLng into the app's Location type before handing it to the map
			// fragment.
			Location location = new Location(latLng.latitude, latLng.longitude);
			mapFragment.onLocationSelected(location);
		}
	}

	@Override
	public void onMapRequest(PoiRadius poiRadius) {
		LOG.debug("onPoiChanged({})", poiRadius);
		if (pointListFragment != null) {
			pointListFragment.refreshPointList(categoryItem, poiRadius.getLocation(), poiRadius.getRadius());
		}
	}

	@Override
	public void showMessage(String s) {
		// Writes into the same title view that opens place search when tapped.
		binding.titleView.setText(s);
	}

	/**
	 * The extra is read in onCreate only when there is no saved state.
	 */
	public static Intent createIntent(Context context, CategoryItem categoryItem) {
		Intent i = new Intent();
		i.setClass(context, IxveVanActivity.class);
		i.putExtra("category", categoryItem);
		return i;
	}
}
