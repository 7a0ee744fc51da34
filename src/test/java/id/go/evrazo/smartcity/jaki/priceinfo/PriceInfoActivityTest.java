package id.go.evrazo.smartcity.jaki.priceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.List;

import resource.ids.ViewIds;

/**
 * Price information from its route: the prices near the phone's place (the city centre, where
 * Pasar Senen is the nearest market), the search, the commodity and market details and a place
 * picked on the map. Both tabs' lists are on the screen at once, the commodities' first.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceInfoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The address that the phone's geocoder gives for the point that the location stand-in reports. */
    static final String ADDRESS_HERE = "Jl. Kenanga Raya (-6.17539, 106.82715), Kemuning, Jakarta Pusat 10110";

    /** Price information from its route, on a phone of the start command's size (a list shows the rows that its screen holds). */
    static UiDriver openFromRoute() {
        RuntimeEnvironment.setQualifiers("+w411dp-h840dp-xhdpi");
        UiDriver ui = new UiDriver();
        ui.start(UiDriver.view("jaki:///feature/pangan"));
        assertTrue(ui.current() instanceof DisclosureActivity);
        ui.tap("Tutup");
        assertTrue(ui.current() instanceof PriceInfoActivity);
        return ui;
    }

    @Test
    public void routeShowsThePricesAtTheNearestMarketAndTheMarketsNearestFirst() {
        UiDriver ui = openFromRoute();

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of(ADDRESS_HERE, "Komoditas", "Pasar")));
        // Each commodity with its price at the nearest market that sells it.
        assertTrue(texts.containsAll(List.of("Beras Medium", "13.500", "Cabai Merah Keriting", "52.000", "06 Mei 2024")));
        assertEquals("Pasar Senen", texts.get(texts.indexOf("Beras Medium") + 3));
        // The markets with their distance, nearest first.
        int senen = texts.indexOf("Jl. Pasar Senen No. 1, Senen");
        assertEquals("1.8 km", texts.get(senen + 2));
        assertTrue(senen < texts.indexOf("Jl. Raya Pasar Minggu No. 18"));
        assertTrue(texts.contains("12.3 km"));
    }

    @Test
    public void searchKeepsTheMatchingCommoditiesAndMarkets() {
        UiDriver ui = openFromRoute();

        ui.type("id/priceinfo_id_time", "cabai");
        ui.key("id/priceinfo_id_time");
        assertTrue(ui.texts().toString(), ui.texts().contains("Cabai Merah Keriting"));
        assertFalse(ui.texts().contains("Beras Medium") || ui.texts().contains("Jl. Pasar Senen No. 1, Senen"));

        ui.type("id/priceinfo_id_time", "minggu");
        ui.key("id/priceinfo_id_time");
        assertTrue(ui.texts().toString(), ui.texts().contains("Jl. Raya Pasar Minggu No. 18"));
        assertFalse(ui.texts().contains("Cabai Merah Keriting") || ui.texts().contains("Jl. Pasar Senen No. 1, Senen"));

        // A word that matches nothing says so in both lists.
        ui.type("id/priceinfo_id_time", "paspor");
        ui.key("id/priceinfo_id_time");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Komoditas tidak ditemukan", "Pasar tidak ditemukan")));
        assertFalse(ui.texts().contains("06 Mei 2024"));
    }

    /** Deleting the last letter of a word, as the keyboard's delete key does, leaves the rest in the box. */
    @Test
    public void theClearIconStaysWhileTheSearchBoxHoldsText() {
        UiDriver ui = openFromRoute();
        ui.type("id/priceinfo_id_time", "cabai");

        ((EditText) ui.find("id/priceinfo_id_time")).getText().delete(4, 5);

        assertEquals(View.VISIBLE, ui.find("id/priceinfo_id_status_text").getVisibility());
    }

    @Test
    public void sortChoicesReorderTheShownCommoditiesAndMarkets() {
        UiDriver ui = openFromRoute();
        ui.tap("Urutkan");
        ui.tap("Harga terendah");
        assertTrue(ui.texts().toString(), inOrder(ui.texts(), "13.500", "17.000", "28.000", "38.000", "52.000"));
        ui.tap("Urutkan");
        ui.tap("Nama Z-A");
        assertTrue(ui.texts().toString(), inOrder(ui.texts(), "Telur Ayam Ras", "Minyak Goreng Curah", "Cabai Merah Keriting", "Beras Medium", "Bawang Merah"));

        // A word that no commodity holds leaves only the markets' sort control on the screen.
        ui.tap("Pasar");
        ui.type("id/priceinfo_id_time", "pasar");
        ui.key("id/priceinfo_id_time");
        ui.tap("Urutkan");
        ui.tap("Terjauh");
        assertTrue(ui.texts().toString(), inOrder(ui.texts(), "Jl. Raya Pasar Minggu No. 18", "Jl. Raya Bogor Km. 17, Kramat Jati", "Jl. KH. Fachrudin No. 2, Tanah Abang", "Jl. Pasar Senen No. 1, Senen"));
        ui.tap("Urutkan");
        ui.tap("Nama A-Z");
        assertTrue(ui.texts().toString(), inOrder(ui.texts(), "Jl. Raya Bogor Km. 17, Kramat Jati", "Jl. Raya Pasar Minggu No. 18", "Jl. Pasar Senen No. 1, Senen", "Jl. KH. Fachrudin No. 2, Tanah Abang"));
    }

    /** Whether all these texts show, each after the one before it. */
    private static boolean inOrder(List<String> texts, String... shown) {
        for (int i = 0; i < shown.length; i++) {
            if (texts.indexOf(shown[i]) < (i == 0 ? 0 : texts.indexOf(shown[i - 1]) + 1)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void commodityDetailShowsItsPricesByMarket() {
        UiDriver ui = openFromRoute();
        ui.tap("Beras Medium");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailCommodityActivity);
        List<String> texts = ui.texts();
        // Highest, lowest and average, then each market's price.
        assertTrue(texts.toString(), texts.containsAll(List.of("13.800", "Pasar Tanah Abang", "12.500", "Pasar Induk Kramat Jati", "Rp13.175/kg")));
        assertEquals("Rp12.900", texts.get(texts.lastIndexOf("Pasar Minggu") + 1));
        assertEquals("Rp13.500", texts.get(texts.lastIndexOf("Pasar Senen") + 1));
    }

    @Test
    public void marketDetailShowsItsAddressAndItsPrices() {
        UiDriver ui = openFromRoute();
        ui.tap("Pasar");
        ui.tap("Jl. Raya Pasar Minggu No. 18");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailMarketActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Pasar Minggu", "Jl. Raya Pasar Minggu No. 18 12520", "021-7800003")));
        assertEquals("Rp12.900", texts.get(texts.indexOf("Beras Medium") + 1));
        assertEquals("Rp47.000", texts.get(texts.indexOf("Cabai Merah Keriting") + 1));
    }

    /** Opens the map picker from price information and drags the map to the south of the city. */
    static UiDriver openMapAtTheSouth() {
        UiDriver ui = openFromRoute();
        ui.tap("id/priceinfo_id_date");
        ui.tap("id/priceinfo_id_row");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof MapPickLocationActivity);
        SupportMapFragment map = (SupportMapFragment) ((AppCompatActivity) ui.current())
                .getSupportFragmentManager().findFragmentById(ViewIds.idImage);
        map.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-6.2840, 106.8430), 16f)));
        ui.settle();
        return ui;
    }

    @Test
    public void pricesFollowAPlacePickedOnTheMap() {
        // The person drags the map to the south of the city and picks its centre.
        UiDriver ui = openMapAtTheSouth();
        ui.tap("id/priceinfo_id_column");
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(text -> text.contains("Jl. Flamboyan (-6.28")));
        ui.tap("id/priceinfo_id_menu");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PriceInfoActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Jl. Flamboyan (-6.28")));
        // The prices are now Pasar Minggu's, the nearest market there.
        assertEquals("12.900", texts.get(texts.indexOf("Beras Medium") + 1));
        assertEquals("Pasar Minggu", texts.get(texts.indexOf("Beras Medium") + 3));
        assertFalse(texts.contains("13.500"));
    }

    @Test
    public void theCardPicksTheMapCentreAsTheMarkerDoes() {
        UiDriver ui = openMapAtTheSouth();
        ui.tap("id/priceinfo_id_placeholder");
        ui.tap("id/priceinfo_id_menu");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PriceInfoActivity);
        assertTrue(ui.texts().toString(), ui.texts().stream().anyMatch(text -> text.startsWith("Jl. Flamboyan (-6.28")));
    }

    /** Robolectric's own geocoder finds no address. */
    @Test
    @Config(shadows = ShadowGeocoder.class)
    public void retryLooksTheAddressUpAgainWhenNoneWasFound() {
        UiDriver ui = openFromRoute();
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of(app.getString(R.string.priceinfo_str_no_address), "Coba lagi")));
        int lookups = ui.services.size();

        ui.tap("Coba lagi");
        assertEquals(lookups + 1, ui.services.size());
        Location place = ui.services.get(lookups).getParcelableExtra("id.go.evrazo.smartcity.jaki.LOCATION_DATA_EXTRA");
        assertEquals(-6.17539, place.getLatitude(), 1e-5);
    }

    @Test
    public void deniedLocationPermissionShowsTheMessageAndNoTabs() {
        UiDriver ui = new UiDriver();
        ui.allowPermissions = false;
        ui.start(UiDriver.view("jaki:///feature/pangan"));
        ui.tap("Tutup");

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.priceinfo_string_permission_denied)));
        assertTrue(!texts.contains("Komoditas"));
        assertTrue(ui.services.isEmpty());
    }

    @Test
    public void closingTheDisclosureWithBackLeavesPriceInfo() {
        UiDriver ui = new UiDriver();
        ui.start(UiDriver.view("jaki:///feature/pangan"));
        ui.back();
        assertTrue(String.valueOf(ui.current()), !(ui.current() instanceof PriceInfoActivity));
    }
}
