package id.go.evrazo.smartcity.jaki.priceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.util.FetchAddressIntentService;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Price information from its route: the location disclosure, the location fix, the address lookup
 * and the commodity and market tabs. The price server is a fixed outside address, so the lists show
 * their error path.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceInfoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The address lookup that the screen started last, which the driver ran as the system runs an IntentService. */
    static Intent runAddressLookup(UiDriver ui) {
        Intent started = ui.services.get(ui.services.size() - 1);
        assertEquals(FetchAddressIntentService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The address that the phone's geocoder gives for the point that the location stand-in reports. */
    static final String ADDRESS_HERE = "Jl. Kenanga Raya (-6.17539, 106.82715), Kemuning, Jakarta Pusat 10110";

    static UiDriver openFromRoute() {
        UiDriver ui = new UiDriver();
        ui.start(UiDriver.view("jaki:///feature/pangan"));
        assertTrue(ui.current() instanceof DisclosureActivity);
        ui.tap("Tutup");
        assertTrue(ui.current() instanceof PriceInfoActivity);
        return ui;
    }

    @Test
    public void routeShowsTheTabsForTheLocationAndTheListError() {
        UiDriver ui = openFromRoute();
        runAddressLookup(ui);

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Komoditas"));
        assertTrue(texts.contains("Pasar"));
        assertTrue(texts.contains(ADDRESS_HERE));
        assertTrue(texts.contains(app.getString(R.string.app_api_err_io)));
    }

    @Test
    public void deniedLocationPermissionShowsTheMessageAndNoTabs() {
        UiDriver ui = new UiDriver();
        ui.allowPermissions = false;
        ui.start(UiDriver.view("jaki:///feature/pangan"));
        ui.tap("Tutup");

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.p8_string_permission_denied)));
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

    @Test
    public void pickingAPointOnTheMapLooksUpItsAddress() {
        UiDriver ui = openFromRoute();
        assertTrue(ui.texts().toString(), ui.texts().contains(ADDRESS_HERE));
        ui.tap("id/p8_id_date");
        ui.tap("id/p8_id_row");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof MapPickLocationActivity);

        ui.tap("id/p8_id_column");
        ui.tap("id/p8_id_menu");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PriceInfoActivity);
        Intent lookup = runAddressLookup(ui);
        assertTrue(lookup.hasExtra("id.go.evrazo.smartcity.jaki.LOCATION_DATA_EXTRA"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Jl. Kenanga Raya (-6.17505, 106.82715), Kemuning, Jakarta Pusat 10110"));
    }

    /**
     * The commodity and market details, opened with the intents that the lists build for a tapped
     * item (their price server is out of reach, so the lists show no item): each shows its
     * service's error, the commodity detail under the commodity's name.
     */
    @Test
    public void commodityAndMarketDetailsFromTheirListsShowTheServiceError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        String error = app.getString(R.string.app_api_err_io);

        ui.start(DetailCommodityActivity.createIntent(ui.current(), "beras", "Beras Medium"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailCommodityActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Beras Medium"));
        assertTrue(ui.texts().toString(), ui.texts().contains(error));
        ui.tap("OK");
        ui.back();

        ui.start(DetailMarketActivity.createIntent(ui.current(), "pasar-1", null));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof DetailMarketActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(error));
    }
}
