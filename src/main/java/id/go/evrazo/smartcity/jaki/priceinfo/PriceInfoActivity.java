/*
 * Shows price information for the user's surroundings. It gets a device location, turns it into an
 * address through a background service, and then fills a two-tab pager whose fragments receive the
 * coordinates as a "lat,lng" string plus an optional search keyword. Startup is a chain of
 * activity results: an optional disclosure screen, the location permission request, a screen to
 * turn on GPS, then a location provider whose first non-null fix starts the address lookup. Each
 * address result, map-picked point or search action rebuilds the pager with a fresh adapter. The
 * fields latitude, longitude, lastLocation and latLngText carry the chosen place between these
 * steps, while currentLocation stays null until a fix arrives.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding2.AppBarTabsBinding;

import app.common3.ConsentManager;
import app.common3.ItemCallback;
import app.common3.OnLocationResult;
import app.common3.LocationProviderFactory;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.util.FetchAddressIntentService;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;

import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.priceinfo.view.ListCommodityFragment;
import app.priceinfo.view.MarketListFragment;

import resource.ids.LayoutIds;
import resource.ids.StringIds;
import resource.ids.ViewIds;

import app.image.options.StyleIds;

import app.pkb.dialog.DialogViewHolder;

/**
 * The flow starts with the checkDisclosure call at the end of onCreate. Every later step arrives
 * through a launcher callback, the location listener, the address receiver or the refresh
 * broadcast.
 */
public class PriceInfoActivity extends AppCompatActivity {
    private static final Logger LOG = LoggerFactory.getLogger(PriceInfoActivity.class);

    /**
     * Wraps the included container layout; its action listener is onCloseClicked, which finishes
     * the screen.
     */
    private DialogViewHolder titleBar;

    private BottomSheetBehavior bottomSheet;
    private AppBarTabsBinding binding;
    /**
     * Replaced by a new receiver on every startAddressService call.
     */
    private AddressResultReceiver addressReceiver;

    /**
     * Last address string from the service, or "" when the result bundle had no address.
     */
    private String addressResult;

    /**
     * Non-null only while the location sheet is open, because the dismiss listener sets it back to
     * null.
     */
    private BottomSheetDialog locationDialog;
    /**
     * Address shown in the search bar, reused as the header of the location sheet; null until the
     * first address arrives.
     */
    private String addressText;

    /**
     * Built in showAddress from latitude and longitude, so it stays null until the first address
     * is shown; searches made before that pass a null place to the tabs.
     */
    private String latLngText;
    private LegacyTracker tracker;
    private ConsentManager gpsHelper;

    private View container;

    /**
     * Null until a GPS fix arrives and again after resetLocation. It decides whether retryLocation
     * does anything and whether the status text is visible.
     */
    private Location currentLocation;

    /**
     * Index of the selected tab, kept across setupTabs calls so a rebuilt pager reopens the same
     * tab.
     */
    int currentTab = 0;
    /**
     * Active location provider, if any; cancelLocationRequest clears it before a new one is made
     * and once a fix arrives.
     */
    private ItemCallback locationRequest;
    private LocalBroadcastManager broadcastManager;
    /**
     * Coordinates of the current place, set from a GPS fix or a map pick; used for latLngText and
     * passed to the map picker as its starting point.
     */
    private double latitude;
    private double longitude;

    /**
     * Null fixes are ignored, so the provider stays registered until a real location comes in.
     */
    private final OnLocationResult locationListener = new OnLocationResult() {
        @Override
        public void onLocation(Location value) {
            if (value != null) {
                onLocationReceived(value);
            }
        }
    };

    /**
     * Location with an empty provider name, created in onCreate; it is the object handed to the
     * address service, so its coordinates must be set before each lookup.
     */
    protected Location lastLocation;

    /**
     * Answers the local refresh broadcast by dropping the current fix and running the location
     * request again.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOG.info("Refresh request received");
            // After onDestroy the state is DESTROYED, so a late broadcast does not restart the
            // location flow.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                resetLocation();
            }
        }
    };

    /**
     * The launchers are registered at field initialisation because registerForActivityResult must
     * run before the activity is started; each routes its result to a handle method below.
     */
    private final ActivityResultLauncher<Intent> disclosureLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> handleDisclosureResult(result)
    );

    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new RequestMultiplePermissions(),
            permissions -> handlePermissionResult(permissions)
    );

    private final ActivityResultLauncher<Intent> mapPickLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> handleMapPickResult(result)
    );

    private final ActivityResultLauncher<Intent> gpsLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> handleGpsActivityResult(result)
    );

    /**
     * Passing null keeps the existing text and only updates visibility.
     */
    private void clearStatus() {
        setStatusText(null);
    }

    /**
     * The status line is visible only while there is no fix. A null message changes visibility
     * without touching the text.
     */
    private void setStatusText(String message) {
        TextView view = binding.titleText;
        if (view == null) {
            return;
        }
        view.setVisibility(currentLocation == null ? View.VISIBLE : View.GONE);
        if (message != null) {
            view.setText(message);
        }
    }

    /**
     * Shows the switcher's first child and hides the search bar, tab content and tabs until a
     * location is known.
     */
    private void showLoading(){
        binding.switcher.setDisplayedChild(0);
        binding.searchBar.contentLayout.setVisibility(View.GONE);
        binding.frameContainer.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
    }

    @SuppressLint("MissingPermission")
    private void openGpsSettings() {
        Intent intent = TurnOnGpsSettingActivity.newIntent(this);
        gpsLauncher.launch(intent);
    }

    /**
     * With permission the GPS settings screen opens directly; without it the permission result
     * decides whether it opens afterwards.
     */
    private void requestLocation() {
        clearStatus();
        if (hasLocationPermission()) {
            openGpsSettings();
        } else {
            PermissionUtils.requestLocationPermissions(permissionLauncher);
        }
    }

    /**
     * The "infopangan.main" key must match the one passed to markDisclosed, otherwise the
     * disclosure would be shown on every start.
     */
    private void checkDisclosure() {
        String disclouserFeatureString = getString(StringIds.stringDate);
        if (gpsHelper.needsLocationDisclosure("infopangan.main", disclouserFeatureString)) {
            Intent intent = DisclosureActivity.newIntent(this, disclouserFeatureString);
            disclosureLauncher.launch(intent);
        } else {
            this.retryLocation();
        }
    }

    /**
     * Gets the address text from the service, shows it, and rebuilds the tabs for the current
     * coordinates and any typed keyword.
     */
    private void showAddress(String address){

        // Only the part after the first "<br/>" is kept; for example "A<br/>B" splits into ["A",
        // "B"] and shows "B", while text without the marker is used whole.
        String[] list = address.split("<br/>");
        if(list.length > 1){
            address = list[1];
        }

        // When the service returned the no-data text, the empty label is shown, and tapping it
        // repeats the lookup at the same coordinates.
        if(address.equals(getString(StringIds.stringNoData))){

            binding.searchBar.emptyText.setVisibility(View.VISIBLE);
        }else{

            binding.searchBar.emptyText.setVisibility(View.GONE);

        }
        binding.searchBar.hintText.setText(Html.fromHtml(address));
        addressText = address;
        binding.searchBar.actionSwitcher.setDisplayedChild(1);
        // For example latitude -6.2 and longitude 106.8 give "-6.2,106.8".
        latLngText = String.valueOf(latitude)+","+String.valueOf(longitude);
        String keyword = null;
        // An empty search field is passed on as a null keyword, not as "".
        if(!binding.searchBar.searchInput.getText().toString().isEmpty()){
            keyword = binding.searchBar.searchInput.getText().toString();

        }
        setupTabs(latLngText, keyword);
    }

    /**
     * Any earlier provider is cancelled first so that only one listener can deliver a fix.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        cancelLocationRequest();
        locationRequest = LocationProviderFactory.createProvider(this);
        locationRequest.onAdded(locationListener);
    }

    /**
     * Shows the switcher's second child with the header layout, which holds the retry button wired
     * to retryLocation.
     */
    private void showError() {
        binding.switcher.setDisplayedChild(1);
        binding.searchBar.contentLayout.setVisibility(View.GONE);
        binding.frameContainer.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called with the result of the GPS settings screen. Only OK starts location updates; CANCELED
     * shows the error state.
     */
    private void handleGpsResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK: {
                showLoading();
                setStatusText(getString(StyleIds.stringSearchingLocation));
                startLocationUpdates();
                break;
            }
            case Activity.RESULT_CANCELED:
                setStatusText(getString(StyleIds.stringGpsInactive));
                showError();
                break;
            // Any other result code leaves the screen as it is.
            default:
                break;
        }
    }


    private boolean hasLocationPermission() {
        return PermissionUtils.hasAnyLocation(this);
    }

    /**
     * Declining the disclosure closes the screen instead of asking for location.
     */
    private void handleDisclosureResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK){
            gpsHelper.markDisclosed("infopangan.main");
            this.requestLocation();
        } else{
            this.finish();
        }
    }
    /**
     * The map holds the permission results; any granted location permission counts, and the next
     * step is the GPS settings screen.
     */
    private void handlePermissionResult(Map result) {
        if (PermissionUtils.hasLocationPermission(result)) {
            showLoading();
            setStatusText(getString(StyleIds.stringSearchingLocation));
            openGpsSettings();
        } else {
            showError();
            setStatusText(getString(StyleIds.stringPermissionDenied));
            ToastUtils.showMessage(this, StyleIds.stringPermissionDenied);
        }
    }

    /**
     * A map pick moves the place without touching currentLocation. A result without data is
     * ignored whatever its code.
     */
    private void handleMapPickResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            BaseBundle b = data.getExtras();
            // A missing key gives 0.0 from getDouble, so the lookup would then run at 0,0.
            latitude = b.getDouble("latitude");
            longitude = b.getDouble("longitude");
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
            binding.searchBar.actionSwitcher.setDisplayedChild(0);
            // Runs the address lookup for the picked point; its result rebuilds the tabs through
            // showAddress.
            startAddressService();

        }
    }

    private void handleGpsActivityResult(ActivityResult result) {
        handleGpsResult(result.getResultCode(), result.getData());
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Explicit intent that opens this screen; no extras are needed.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PriceInfoActivity.class);
        return intent;
    }

    /**
     * Handles the first usable fix: it stops updates, switches to the content view, copies the
     * coordinates into lastLocation and the fields, and starts the address lookup.
     */
    private void onLocationReceived(Location location) {
        // Cancelling here makes the first fix the only one used until a new request is started.
        cancelLocationRequest();

        currentLocation = location;
        // currentLocation is set just before, so this call hides the status line.
        clearStatus();
        id.go.evrazo.smartcity.jaki.common.model.Location fixLocation =
                id.go.evrazo.smartcity.jaki.common.model.Location.of(location);
        binding.switcher.setDisplayedChild(1);
        binding.searchBar.contentLayout.setVisibility(View.VISIBLE);
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);
        // The fix is passed through the common model's Location.of and its coordinates are copied
        // into lastLocation, the object the address service receives.
        lastLocation.setLatitude(fixLocation.getLatitude());
        lastLocation.setLongitude(fixLocation.getLongitude());
        latitude = fixLocation.getLatitude();
        longitude = fixLocation.getLongitude();
        binding.searchBar.actionSwitcher.setDisplayedChild(0);
        startAddressService();

        LOG.debug("Location updated: {}", location);
    }

    /**
     * Safe to call when no provider was ever created; the field keeps the old reference after
     * clearing.
     */
    private void cancelLocationRequest() {
        if (locationRequest != null) {
            locationRequest.onCleared();
        }
    }

    /**
     * Opens a bottom sheet showing the current address, where two rows open the map picker at the
     * current coordinates and the refresh row only closes the sheet.
     */
    private void showLocationSheet(){
        // An expanded bottom sheet is collapsed first so it does not stay open behind the dialog.
        if(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        View view = getLayoutInflater().inflate(LayoutIds.layoutFragmentDetail, null);
        TextView header = view.findViewById(ViewIds.idChipEight);
        header.setText(addressText);
        // The listeners read locationDialog when clicked, after the dialog has been created below.
        view.findViewById(ViewIds.idRow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                Intent intent = MapPickLocationActivity.createIntent(view.getContext());
                b.putDouble("current_latitude", latitude);
                b.putDouble("current_longitude", longitude);
                intent.putExtras(b);
                mapPickLauncher.launch(intent);
                locationDialog.dismiss();
            }
        });

        view.findViewById(ViewIds.idTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                Intent intent = MapPickLocationActivity.createIntent(view.getContext());
                b.putDouble("current_latitude", latitude);
                b.putDouble("current_longitude", longitude);
                intent.putExtras(b);
                mapPickLauncher.launch(intent);
                locationDialog.dismiss();
            }
        });

        view.findViewById(ViewIds.idRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDialog.dismiss();
            }
        });
        // A new dialog is built on each call; the dismiss listener clears the field again.
        locationDialog = new BottomSheetDialog(this);
        locationDialog.setContentView(view);

        // The view's parent exists only after setContentView, so the transparent background must
        // be set after it.
        locationDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        locationDialog.show();

        locationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                locationDialog = null;
            }
        });

    }

    /**
     * Does nothing once a fix is known; resetLocation clears the fix first to force a new request.
     */
    public void retryLocation() {
        if (currentLocation == null) {
            this.requestLocation();
        }
    }

    /**
     * Sets up the views and listeners, registers the refresh receiver and ends by starting the
     * disclosure and location chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        titleBar = new DialogViewHolder(binding.includedContent.containerLayout);
        titleBar.setTextRes(StringIds.stringSuccess);
        titleBar.setActionListener(this::onCloseClicked);

        container = findViewById(ViewIds.idRoot);

        bottomSheet = BottomSheetBehavior.from(binding.toolbarLayout);


        tracker = LegacyTrackerFactory.create(this);
        tracker.logCode(StringIds.stringAbout);
        gpsHelper = new ConsentManager(this);
        showLoading();
        // Must exist before any address lookup, since the map pick, the fix and the empty-label
        // tap all write into it.
        lastLocation = new Location("");
        binding.searchBar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the clear icon in step with the text, so clearing the field also hides the
                // icon.
                if(charSequence.length() >= 1){
                    binding.searchBar.clearIcon.setVisibility(View.VISIBLE);
                }else{
                    binding.searchBar.clearIcon.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.searchBar.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; other actions return false.
                if(id == EditorInfo.IME_ACTION_SEARCH){
                    binding.searchBar.searchInput.clearFocus();
                    setupTabs(latLngText, binding.searchBar.searchInput.getText().toString());
                    tracker.logCodes(StringIds.stringPermission, StringIds.stringTitleReport);
                    return true;

                }else{
                    return false; // pass on to other listeners.
                }
            }
        });

        binding.searchBar.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchBar.searchInput.clearFocus();
                // A null keyword reloads the tabs without a search filter.
                binding.searchBar.searchInput.setText("");
                setupTabs(latLngText,null);
            }
        });
        binding.searchBar.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchBar.searchInput.clearFocus();
                setupTabs(latLngText,binding.searchBar.searchInput.getText().toString());
                tracker.logCodes(StringIds.stringPermission, StringIds.stringTitleReport);
            }
        });

        binding.searchBar.suggestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLocationSheet();
                tracker.logCodes(StringIds.stringPermission, StringIds.stringTitleHome);
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLocation();
            }
        });

        // Repeats the address lookup for the same coordinates when the previous one gave no data.
        binding.searchBar.emptyText.setOnClickListener(view -> {
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
            binding.searchBar.actionSwitcher.setDisplayedChild(0);
            startAddressService();
        });
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // reach refreshReceiver.
        IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_REFRESH");
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(refreshReceiver, filter);
        checkDisclosure();
    }

    /**
     * Cancels the location provider and unregisters the refresh receiver when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelLocationRequest();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(refreshReceiver);
        }
    }



    /**
     * Clearing the fix lets the status text show again and starts from the permission check.
     */
    public void resetLocation() {
        currentLocation = null;
        requestLocation();
    }

    /**
     * Replaces the pager adapter so the fragments get the new place and keyword, then reselects
     * the remembered tab.
     */
    public void setupTabs(String latlng, String keyword){
        binding.viewPager.setAdapter(new TabsAdapter(getApplication(), getSupportFragmentManager(), latlng, keyword));

        // Each call adds another listener that records the selected index into currentTab.
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        };

        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A new adapter starts at the first page, so the saved index is set again here.
        binding.viewPager.setCurrentItem(currentTab);
    }

    /**
     * Sends lastLocation and a result receiver to the address service; the answer arrives in
     * AddressResultReceiver.onReceiveResult.
     */
    protected void startAddressService() {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // A Handler made without arguments uses the calling thread's Looper, so the result is
        // delivered on that thread.
        addressReceiver = new AddressResultReceiver(new Handler());

        intent.putExtra("id.go.evrazo.smartcity.jaki.RECEIVER", addressReceiver);
        intent.putExtra("id.go.evrazo.smartcity.jaki.LOCATION_DATA_EXTRA", lastLocation);

        startService(intent);
    }

    /**
     * Inner class that stores the address and updates this activity's views from the service
     * result.
     */
    class AddressResultReceiver extends ResultReceiver {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // A result without a bundle leaves the address and the tabs as they were.
            if(resultData == null){
                return;
            }

            addressResult = resultData.getString("id.go.evrazo.smartcity.jaki.RESULT_DATA_KEY");
            // A missing address becomes "", so showAddress never receives null.
            if (addressResult == null) {
                addressResult = "";
            }

            showAddress(addressResult);

            // The address is shown whatever the result code. Success only adds a log line.
            if (resultCode == PriceInfoUtil.SUCCESS_RESULT) {
                Log.d("Location", "Address Found");
            }

        }

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }
    }

    /**
     * Pager adapter with two tabs, each built from the same place string and keyword.
     */
    static class TabsAdapter extends FragmentPagerAdapter {

        private Context context;
        private String keyword;
        private String latLng;

        public TabsAdapter(Context context, FragmentManager fm, String latLng, String keyword) {
            // With this behaviour only the visible fragment is resumed; the other stays at most
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;
            this.keyword = keyword;
            this.latLng = latLng;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two cases in getPageTitle and getItem.
            return 2;
        }

        /**
         * Each place and keyword gets fragments of its own; under the position alone the pager
         * would show again the fragments that it made for the last place and keyword.
         */
        @Override
        public long getItemId(int position) {
            // The hash is widened to long before the shift so it is not cut to int; the position,
            // 0 or 1, fills the freed low bit, so a hash h gives ids 2h and 2h + 1. Objects.hash
            // treats a null place or keyword as 0.
            return ((long) java.util.Objects.hash(latLng, keyword) << 1) | position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch(position) {
                case 0:
                    return context.getString(StringIds.stringAmount);
                case 1:
                    return context.getString(StringIds.stringUnknownError);
                default:
                    // Positions beyond getCount are a programming error.
                    throw new IllegalStateException("Unhandled index: " + position);
            }
        }

        /**
         * A failed restore is logged and skipped, so the pager starts without saved fragment state
         * instead of crashing.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                Log.e("TAG", "Error Restore State of Fragment : " + e.getMessage(), e);
            }
        }

        /**
         * Position 0 is the commodity list and 1 the market list, both given the adapter's place
         * and keyword.
         */
        @Override
        public Fragment getItem(int position) {
            switch(position) {
                case 0:
                    return ListCommodityFragment.newInstance(latLng, keyword);
                case 1:
                    return MarketListFragment.newInstance(latLng, keyword);
                default:
                    throw new IllegalStateException("Unhandled index: " + position);
            }
        }
    }



}
