package id.go.evrazo.smartcity.jaki.ixvevan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Points of interest by category. The places service is a fixed outside address, so each screen
 * shows its error path.
 */
@RunWith(RobolectricTestRunner.class)
public class IxveVanTest {

    @Test
    public void categoryRouteReportsTheUnreachableServiceAndClosesOnOk() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/peta"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IxveVanCategoryActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));
        ui.tap("OK");
        assertTrue(String.valueOf(ui.current()), !(ui.current() instanceof IxveVanCategoryActivity));
    }

    /** The screen that a tapped category opens. */
    @Test
    public void pointsOfACategoryShowTheUnreachableService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UiDriver ui = new UiDriver();
        ui.launch();
        CategoryItem category = new CategoryItem();
        category.setId("rs");
        category.setName("Rumah Sakit");
        ui.start(IxveVanActivity.createIntent(ui.current(), category));
        // The location disclosure comes first; closing it agrees.
        ui.tap("Tutup");

        List<String> texts = ui.texts();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IxveVanActivity);
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }

    /** The screen that a tapped point opens. */
    @Test
    public void pointDetailShowsTheUnreachableService() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Point point = new Point();
        point.setId("p1");
        point.setName("RSUD Tarakan");
        point.setLocation(new Location(-6.17, 106.81));
        ui.start(IxveVanDetailActivity.createIntent(ui.current(), point));

        List<String> texts = ui.texts();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof IxveVanDetailActivity);
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
    }
}
