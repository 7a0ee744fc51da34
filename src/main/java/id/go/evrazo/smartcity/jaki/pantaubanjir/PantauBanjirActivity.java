/*
 * Shows flood data on a Google map, one tab at a time, for a date and hour the user picks.
 * onCreate sets today and the current hour, wires the pickers, tabs and stream spinner, builds
 * four presenters and asks for the map; onMapReady then starts the current tab's presenter. Each
 * presenter answers through a proxy view into onLoaded, which caches the GeoJSON per tab and, for
 * the tab on screen, refills the stream list and redraws through showLayer. A new date or hour
 * builds a new presenter set and restarts the current tab, and answers of older sets are dropped.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.map.model.PumpStatus;
import app.reportdetail.TabMenuView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import app.network.FloodInfoAdapter;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractorImpl;
import id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.FloodGatesPresenterImpl;
import id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.FloodsPresenterImpl;
import id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.ObservationPostsPresenterImpl;
import id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.PumpHousesPresenterImpl;
import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.InfoWindowMarkerManager;
import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.PantauBanjirUtil;
import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.ToastType;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.FloodGatesView;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.FloodsView;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.ObservationPostsView;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.PumpHousesView;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.TabMenu;

/**
 * The flood map: one tab each for flood gates, observation posts, pump houses and reported
 * floods, for a chosen date and hour. Gates and posts can be narrowed to one river stream; the
 * pump tab also shows the pump totals. Tapping a marker shows its info window.
 */
public class PantauBanjirActivity extends AppCompatActivity implements OnMapReadyCallback,
        FloodGatesView, ObservationPostsView, PumpHousesView, FloodsView {

    private static final Logger LOG = LoggerFactory.getLogger(PantauBanjirActivity.class);
    /**
     * Locale for the yyyy-MM-dd date text handed to the presenters.
     */
    private static final Locale INDONESIA = new Locale("in", "ID");
    // The response format the flood service is asked for
    private static final String FORMAT = "geojson";
    /**
     * Starting camera centre, shown at zoom 11 once the map is ready.
     */
    private static final LatLng JAKARTA = new LatLng(-6.2, 106.83);

    private FloodMapViewHolder views;
    private TabMenuView tabMenuView;
    private FloodReportProcessor processor;
    private PantauBanjirInteractor interactor;
    private GoogleMap map;
    private InfoWindowMarkerManager markerManager;
    /**
     * The layer now on the map; showLayer removes it before adding the next, so only one set of
     * markers is drawn at a time.
     */
    private GeoJsonLayer layer;

    /**
     * Tab selected at start; onMapReady loads it first.
     */
    private TabMenu currentTab = TabMenu.FLOOD_GATE;
    /**
     * Label of the chosen spinner entry; setStreams always leaves it equal to one of the spinner's
     * items, so it is the all-streams label when nothing narrower is chosen.
     */
    private String currentStatus;
    /**
     * createPresenters copies date and hour into the presenters, so a change takes effect only
     * through reload.
     */
    private String date;
    private String hour;

    private FloodGatesPresenterImpl gatesPresenter;
    private ObservationPostsPresenterImpl postsPresenter;
    private PumpHousesPresenterImpl pumpsPresenter;
    private FloodsPresenterImpl floodsPresenter;
    // Counts the presenter sets; a set that a new date or hour replaced reaches the screen no more.
    private int presenterSet;
    /**
     * Latest GeoJSON answer per tab for the current presenter set, so a spinner change can redraw
     * without a new request; createPresenters empties it.
     */
    private final Map<TabMenu, RawGeoJson> loaded = new EnumMap<>(TabMenu.class);

    /**
     * Explicit intent with no extras; the screen always opens on today and the current hour.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PantauBanjirActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pantaubanjir_activity);
        Toolbar toolbar = findViewById(R.id.pantaubanjir_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.pantaubanjir_title);

        View root = findViewById(R.id.pantaubanjir_root);
        views = new FloodMapViewHolder(root);
        tabMenuView = new TabMenuView(this, root);
        processor = new FloodReportProcessor(this);
        interactor = new PantauBanjirInteractorImpl(getApplication());

        Calendar now = Calendar.getInstance();
        date = new SimpleDateFormat("yyyy-MM-dd", INDONESIA).format(now.getTime());
        // The request hour is the bare hour of day while the field shows it padded: at 09:41 hour
        // is "9" and the field reads "09.00"; Locale.ENGLISH keeps the digits ASCII.
        hour = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
        views.firstEditText.setText(PantauBanjirUtil.formatDateToShow(date));
        views.secondEditText.setText(String.format(Locale.ENGLISH, "%02d.00", now.get(Calendar.HOUR_OF_DAY)));
        views.firstEditText.setOnClickListener(v -> pickDate());
        views.secondEditText.setOnClickListener(v -> pickHour());

        root.findViewById(R.id.pantaubanjir_gate_tab).setOnClickListener(v -> selectTab(TabMenu.FLOOD_GATE));
        root.findViewById(R.id.pantaubanjir_observation_tab).setOnClickListener(v -> selectTab(TabMenu.FLOOD_OBSERVATION));
        root.findViewById(R.id.pantaubanjir_pump_tab).setOnClickListener(v -> selectTab(TabMenu.PUMP_HOUSE));
        root.findViewById(R.id.pantaubanjir_info_tab).setOnClickListener(v -> selectTab(TabMenu.FLOOD_INFO));

        // Fills the spinner with only the all-streams entry and sets currentStatus to it before
        // the listener exists; real streams arrive later through onLoaded.
        setStreams(new ArrayList<>());
        views.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String status = (String) parent.getItemAtPosition(position);
                // The spinner also reports selections that setStreams made itself; since
                // setStreams already stored that label, this check stops a second redraw with the
                // same filter.
                if (!status.equals(currentStatus)) {
                    currentStatus = status;
                    showLayer(currentTab);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Presenters must exist before onMapReady, which starts one of them.
        createPresenters();
        // MapView needs onCreate forwarded, with the saved state, before the map is requested;
        // getMapAsync later calls onMapReady.
        views.mapView.onCreate(savedInstanceState);
        views.mapView.getMapAsync(this);
    }

    private void createPresenters() {
        String format = FORMAT;
        // Each call gets a new set number that the proxy compares with the field at call time.
        // Example: the first set is 1; picking a new hour makes it 2, and a late showFloodGates
        // from set 1 sees 1 != 2 and returns null without reaching the activity.
        int set = ++presenterSet;
        // The late answers of a replaced set are dropped, so they draw no reports of the old date or hour.
        Object view = Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{FloodGatesView.class,
                ObservationPostsView.class, PumpHousesView.class, FloodsView.class},
                (proxy, method, args) -> set == presenterSet ? method.invoke(this, args) : null);
        // All four presenters share the same proxy, interactor and current date, format and hour.
        gatesPresenter = new FloodGatesPresenterImpl(getApplication(), (FloodGatesView) view, date, format, hour, interactor);
        postsPresenter = new ObservationPostsPresenterImpl(getApplication(), (ObservationPostsView) view, date, format, hour, interactor);
        pumpsPresenter = new PumpHousesPresenterImpl(getApplication(), (PumpHousesView) view, date, format, hour, interactor);
        floodsPresenter = new FloodsPresenterImpl(getApplication(), (FloodsView) view, date, format, hour, interactor);
        // Forgets the answers of the old date and hour so a spinner change cannot redraw them.
        loaded.clear();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(JAKARTA, 11f));
        // Markers of every layer go through this manager so a tap opens the info window built by
        // FloodInfoAdapter; it must exist before showLayer builds a layer.
        markerManager = new InfoWindowMarkerManager(map, new FloodInfoAdapter(this));
        // Loads the tab chosen so far, since selectTab started no presenter while map was null.
        selectTab(currentTab);
    }

    /**
     * Updates the tab menu and panels first, then calls start on the tab's presenter every time,
     * even when loaded already holds that tab.
     */
    private void selectTab(TabMenu tab) {
        currentTab = tab;
        tabMenuView.selectMenu(tab);
        // Pump totals belong to the pump tab only.
        views.secondView.setVisibility(tab == TabMenu.PUMP_HOUSE ? View.VISIBLE : View.GONE);
        // Only gates and posts have a river stream to filter by.
        views.firstSpinner.setVisibility(tab == TabMenu.FLOOD_GATE || tab == TabMenu.FLOOD_OBSERVATION
                ? View.VISIBLE : View.GONE);
        // Before the map exists only the UI changes; onMapReady calls this again for currentTab.
        if (map == null) {
            return;
        }
        switch (tab) {
            case FLOOD_GATE:
                gatesPresenter.start();
                break;
            case FLOOD_OBSERVATION:
                postsPresenter.start();
                break;
            case PUMP_HOUSE:
                pumpsPresenter.start();
                break;
            // FLOOD_INFO and any other tab use the floods presenter.
            default:
                floodsPresenter.start();
                break;
        }
    }

    /**
     * Answers for every tab are cached, but only the tab on screen refills the spinner and
     * redraws; setStreams runs first so the filter passed on is one the new data has, falling back
     * to the all-streams entry.
     */
    private void onLoaded(TabMenu tab, RawGeoJson geoJson) {
        loaded.put(tab, geoJson);
        if (tab == currentTab) {
            setStreams(streamsOf(geoJson));
            showLayer(tab);
        }
    }

    /** Draws the loaded reports of the tab, filtered by the chosen stream. */
    private void showLayer(TabMenu tab) {
        RawGeoJson geoJson = loaded.get(tab);
        // Nothing is drawn until the map is ready and this tab has a non-null GeoJSON text.
        if (map == null || geoJson == null || geoJson.getGeoJson() == null) {
            return;
        }
        // The previous layer is removed so markers of another tab or filter never pile up.
        if (layer != null) {
            layer.removeLayerFromMap();
        }
        try {
            layer = new GeoJsonLayer(map, new JSONObject(geoJson.getGeoJson()), markerManager, null, null, null);
        } catch (JSONException e) {
            LOG.warn("Unreadable flood data", e);
            showMessage(getString(R.string.pantaubanjir_unreadable));
            return;
        }
        // Filtering runs before focusing, totalling and counting, so each of these sees the layer
        // as processReports leaves it.
        processor.processReports(layer, tab, currentStatus);
        processor.focusSingleReport(map, layer);
        if (tab == TabMenu.PUMP_HOUSE) {
            PumpStatus status = processor.computePumpTotals(layer);
            views.secondTextView.setText(String.valueOf(status.getAllPump()));
            views.thirdTextView.setText(String.valueOf(status.getRunningPump()));
            views.fourthTextView.setText(String.valueOf(status.getIdlePump()));
        }
        // Counted after processing, so a feature that processReports removes from the layer is not
        // counted.
        views.firstTextView.setText(getString(R.string.pantaubanjir_count_format, countFeatures(layer)));
    }

    /**
     * getFeatures is an Iterable, so the features are counted by walking it; an empty layer gives
     * 0.
     */
    private static int countFeatures(GeoJsonLayer layer) {
        int count = 0;
        for (GeoJsonFeature ignored : layer.getFeatures()) {
            count++;
        }
        return count;
    }

    /** The distinct river streams of the reports, after the entry that shows them all. */
    private List<String> streamsOf(RawGeoJson geoJson) {
        List<String> streams = new ArrayList<>();
        try {
            // A missing features array or properties object yields no stream for it rather than an
            // error.
            org.json.JSONArray features = new JSONObject(geoJson.getGeoJson()).optJSONArray("features");
            for (int i = 0; features != null && i < features.length(); i++) {
                JSONObject properties = features.getJSONObject(i).optJSONObject("properties");
                // The detail is the pintu_air value, else the pos_pengamatan value, else null; it
                // is itself JSON text holding the stream under aliran, else sistem_aliran.
                String detail = properties == null ? null : properties.optString("pintu_air",
                        properties.optString("pos_pengamatan", null));
                String stream = null;
                if (detail != null) {
                    JSONObject json = new JSONObject(detail);
                    stream = json.has("aliran") ? json.optString("aliran") : json.optString("sistem_aliran", null);
                }
                // Empty names and repeats are skipped, keeping first-seen order: details
                // {"aliran":"A"}, {"sistem_aliran":"B"}, {"aliran":"A"} give [A, B].
                if (stream != null && !stream.isEmpty() && !streams.contains(stream)) {
                    streams.add(stream);
                }
            }
        } catch (JSONException e) {
            // Any JSONException, such as a detail that is not JSON, ends the scan but keeps the
            // streams found so far.
            LOG.debug("No streams in the reports", e);
        }
        return streams;
    }

    private void setStreams(List<String> streams) {
        // The all-streams entry always comes first, the given streams after it.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.filter_all));
        items.addAll(streams);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        views.firstSpinner.setAdapter(adapter);
        // indexOf gives -1 when the old stream is not in the new list, and Math.max turns that
        // into 0: with currentStatus B and items [all, A], the choice falls back to all.
        int selected = currentStatus == null ? 0 : Math.max(0, items.indexOf(currentStatus));
        views.firstSpinner.setSelection(selected);
        currentStatus = items.get(selected);
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // The picker's month is zero-based like Calendar's, so it passes through unchanged;
            // the time of day stays as now.
            calendar.set(year, month, day);
            date = new SimpleDateFormat("yyyy-MM-dd", INDONESIA).format(calendar.getTime());
            views.firstEditText.setText(PantauBanjirUtil.formatDateToShow(date));
            reload();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickHour() {
        Calendar calendar = Calendar.getInstance();
        // 24-hour picker starting at the current hour; the minute is ignored and the field always
        // shows HH.00, e.g. 7 gives 07.00, which formatTimeToPost turns into the request hour.
        new TimePickerDialog(this, (picker, hourOfDay, minute) -> {
            String shown = String.format(Locale.ENGLISH, "%02d.00", hourOfDay);
            views.secondEditText.setText(shown);
            hour = PantauBanjirUtil.formatTimeToPost(shown);
            reload();
        }, calendar.get(Calendar.HOUR_OF_DAY), 0, true).show();
    }

    /** A new date or hour starts every tab afresh. */
    private void reload() {
        // The new set comes first so the old presenters' late answers are dropped; only the
        // current tab restarts, and other tabs load when selected.
        createPresenters();
        selectTab(currentTab);
    }

    private void showProgressFor(TabMenu tab, boolean isShow) {
        // Progress of a tab not on screen is ignored.
        if (tab == currentTab) {
            views.progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Locale.ENGLISH keeps the lowercase type name "error" independent of the device locale.
        PantauBanjirUtil.showCustomToast(this, message, ToastType.ERROR.name().toLowerCase(Locale.ENGLISH));
    }

    /**
     * The callbacks below map each presenter onto its tab: progress goes to showProgressFor, plain
     * and critical messages to the same toast, data to onLoaded; they reach the activity only
     * through the proxy of the current set.
     */
    @Override
    public void showFloodGatesProgress(boolean isShow) {
        showProgressFor(TabMenu.FLOOD_GATE, isShow);
    }

    @Override
    public void showFloodGatesMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showFloodGatesCriticalMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showFloodGates(RawGeoJson geoJson) {
        onLoaded(TabMenu.FLOOD_GATE, geoJson);
    }

    @Override
    public void showObservationPostsProgress(boolean isShow) {
        showProgressFor(TabMenu.FLOOD_OBSERVATION, isShow);
    }

    @Override
    public void showObservationPostsMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showObservationPostsCriticalMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showObservationPosts(RawGeoJson geoJson) {
        onLoaded(TabMenu.FLOOD_OBSERVATION, geoJson);
    }

    @Override
    public void showPumpHousesProgress(boolean isShow) {
        showProgressFor(TabMenu.PUMP_HOUSE, isShow);
    }

    @Override
    public void showPumpHousesMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showPumpHousesCriticalMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showPumpHouses(RawGeoJson geoJson) {
        onLoaded(TabMenu.PUMP_HOUSE, geoJson);
    }

    /**
     * showProgress, showCriticalMessage and showFloods come from FloodsView, so they belong to
     * FLOOD_INFO.
     */
    @Override
    public void showProgress(boolean isShow) {
        showProgressFor(TabMenu.FLOOD_INFO, isShow);
    }

    @Override
    public void showCriticalMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showFloods(RawGeoJson geoJson) {
        onLoaded(TabMenu.FLOOD_INFO, geoJson);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MapView needs every lifecycle event forwarded; pausing, stopping and destroying reach the
     * map before the activity's own handling.
     */
    @Override
    protected void onStart() {
        super.onStart();
        views.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        views.mapView.onResume();
    }

    @Override
    protected void onPause() {
        views.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        views.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        views.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        views.mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map saves its state into outState, which onCreate later hands back to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);
        views.mapView.onSaveInstanceState(outState);
    }
}
