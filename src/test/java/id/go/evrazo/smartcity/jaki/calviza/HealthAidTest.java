/*
 * Walks the health aid screens under Robolectric with fresh stub data and a signed-in user. The
 * menu opens a year list, a year opens its months in CalvizaListActivity, and a month opens
 * CalvizaDetailActivity. The second test skips the menu. It starts the list directly with an item
 * built from JSON and a year that has no records.
 */
package id.go.evrazo.smartcity.jaki.calviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/**
 * Health aid of the signed-in user (stubs/server/data/health.json): the health menu, which the aid
 * selector opens after the PIN check, the years of aid, a year's months, a month's detail and the
 * contact page.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAidTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        // Reset comes before launch so the app reads the starting data, and sign-in follows once
        // the home is up.
        StubServer.start().reset();
        ui.launch();
        Accounts.signIn(ui);
    }

    @Test
    public void theMenuListsTheYearsOfAidAYearItsMonthsAndAMonthItsDetail() {
        ui.start(KesehatanMenuActivity.createIntent(ui.current()));
        ui.tap("Bantuan Kesehatan");
        List<String> texts = ui.texts();
        // Each year shows next to its total. These figures come from the stub data and must change
        // with it.
        assertTrue(texts.toString(), texts.containsAll(List.of("Pembaruan terakhir: Maret 2024", "Rp126.000", "2024", "Rp70.000", "2023")));

        ui.tap("2023");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaListActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("November", "Desember", "35.000/bulan")));

        ui.tap("Desember");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Warga Kota", "0001234567890", "Desember 2023", "Rp35.000")));
        // The full NIK must not appear anywhere on the detail.
        assertTrue(texts.toString(), texts.stream().noneMatch(text -> text.contains("3171011203850004")));

        ui.back();
        // Two backs leave the detail and the month list before the contact entry is tapped.
        ui.back();
        ui.tap("Hubungi Kami");
        ui.tap("Telepon layanan");
        assertEquals("tel:112", String.valueOf(ui.external.get(ui.external.size() - 1).getData()));
    }

    @Test
    public void aYearWithoutAidShowsNoMonths() {
        // Only id and label are set, and the list is then asked for 2019, a year without records.
        CalvizaItem item = new Gson().fromJson("{\"id\":\"bantuan_kesehatan\",\"label\":\"Bantuan Kesehatan\"}", CalvizaItem.class);
        ui.start(CalvizaListActivity.createIntentWithYear(ui.current(), item, "2019"));

        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak ada data bantuan bulanan untuk tahun ini"));
    }
}
