/*
 * Starts the shared activities of the common package under Robolectric, using the extras their
 * callers put in intents. It checks their texts, result codes, finishing state and map contents.
 * The map tests read the GoogleMap through mapOf, which needs the activity already started so that
 * its map fragment exists.
 */
package id.go.evrazo.smartcity.jaki.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The common screens, opened with the intents that the screens which use them build.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * Finds the map fragment by R.id.mapFragment, asks for the map and idles the main looper so
     * the callback runs. The map comes back through an AtomicReference, a holder the lambda may
     * set, and is null if the callback has not run.
     */
    private static GoogleMap mapOf(Activity activity) {
        SupportMapFragment fragment = (SupportMapFragment) ((AppCompatActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        fragment.getMapAsync(map::set);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map.get();
    }

    @Test
    public void dialogContainerShowsTheNamedFragmentAndClosesFromOutside() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        Bundle args = new Bundle();
        args.putString("message", "Layanan ini hanya untuk warga kota.");
        // The fragment to show is named by a class-name string, and its arguments travel as a
        // Bundle under fragmentArgs.
        Intent intent = new Intent(home, DialogContainerActivity.class)
                .putExtra("fragmentClassName", "app.pkb.dialog.InfoFragment")
                .putExtra("fragmentArgs", args);
        ui.start(intent);

        assertTrue(ui.texts().toString(), ui.texts().contains("Layanan ini hanya untuk warga kota."));
        // Tapping outside the dialog finishes it and returns to the home.
        ui.tap("id/closeArea");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
    }

    @Test
    public void disclosureAndMessageDialogShowTheirTexts() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        ui.start(DisclosureActivity.newIntent(home, "Aplikasi memakai lokasi Anda untuk mencari pasar terdekat."));
        assertTrue(ui.texts().toString(), ui.texts().contains("Aplikasi memakai lokasi Anda untuk mencari pasar terdekat."));
        // Back closes the disclosure before the message dialog is started from the home.
        ui.back();

        Intent intent = new Intent(home, MessageDialogActivity.class)
                .putExtra("title", "Hapus laporan")
                .putExtra("message", "Laporan akan dihapus.")
                .putExtra("positiveText", "Hapus")
                .putExtra("negativeText", "Batal");
        // ui.start returns the started activity, which is kept to read its title and result.
        Activity dialog = ui.start(intent);
        assertEquals("Hapus laporan", String.valueOf(dialog.getTitle()));
        assertTrue(ui.texts().toString(), ui.texts().contains("Laporan akan dihapus."));
        ui.tap("Hapus");
        // The positive button sets RESULT_OK and finishes the dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void messageDialogWithoutTextsUsesItsDefaultsAndHidesTheNegativeButton() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        // With no extras at all, the dialog falls back to its default title and button and hides
        // the negative one.
        Activity dialog = ui.start(new Intent(home, MessageDialogActivity.class));

        assertEquals("Informasi", String.valueOf(dialog.getTitle()));
        assertTrue(ui.texts().toString(), ui.texts().contains("OK"));
        assertFalse(ui.find("id/negativeButton").isShown());
    }

    @Test
    public void mapsShowTheGeoJsonShapeAndTheLocationMarker() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        // A single closed ring: GeoJSON lists longitude before latitude and repeats the first
        // point at the end.
        String polygon = "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"Polygon\",\"coordinates\":"
                + "[[[106.82,-6.17],[106.83,-6.17],[106.83,-6.18],[106.82,-6.17]]]}}";
        Activity geo = ui.start(new Intent(home, MapGeoJsonActivity.class)
                .putExtra("geoJson", new RawGeoJson(polygon, null)));
        GoogleMap map = mapOf(geo);
        assertEquals(1, map.getPolygons().size());
        // The stroke colour is compared as an ARGB int.
        assertEquals(0xFFF65252, map.getPolygons().get(0).getStrokeColor());
        ui.back();

        Activity located = ui.start(MapLocationActivity.newIntent(home, new Location(-6.26, 106.84), "Pasar Minggu"));
        GoogleMap locationMap = mapOf(located);
        // One marker, titled with the name passed to newIntent.
        assertEquals(1, locationMap.getMarkers().size());
        assertEquals("Pasar Minggu", locationMap.getMarkers().get(0).getTitle());
    }

    @Test
    public void imagesOpenInFullAndAsAGallery() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        Activity full = ui.start(ImageFullActivity.newIntent(home, "http://127.0.0.1:8765/media/foto.jpg"));
        assertTrue(String.valueOf(full), full instanceof ImageFullActivity && !full.isFinishing());
        // The close button finishes the full-image screen.
        ui.tap("id/closeButton");
        assertTrue(full.isFinishing());

        ImageItem[] images = {
                new ImageItem("http://127.0.0.1:8765/media/1.jpg", "http://127.0.0.1:8765/media/1s.jpg"),
                new ImageItem("http://127.0.0.1:8765/media/2.jpg", "http://127.0.0.1:8765/media/2s.jpg")};
        Activity gallery = ui.start(MultiImageActivity.newIntent(home, images));
        assertTrue(String.valueOf(gallery), gallery instanceof MultiImageActivity);
        // firstView finds the gallery's RecyclerView by type rather than by id.
        RecyclerView list = UiDriver.firstView(gallery, RecyclerView.class);
        // One adapter item for each ImageItem passed in.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void turnOnGpsReturnsOkWhenLocationIsOn() {
        UiDriver ui = new UiDriver();
        Activity home = ui.launch();
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are enabled before the activity is built, which is the
        // case where it returns RESULT_OK.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Built directly, so that its result can be read once it finishes.
        Activity gps = Robolectric.buildActivity(TurnOnGpsSettingActivity.class,
                TurnOnGpsSettingActivity.newIntent(home)).setup().get();
        // Idles the main looper so work posted during setup runs and the activity can finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(gps.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gps).getResultCode());
    }
}
