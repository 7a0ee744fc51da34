package id.go.evrazo.smartcity.jaki.calviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.BantuanKesehatanActivity;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.KesehatanMenuActivity;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthDetailItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthItem;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Health aid: the health menu (as the aid selector opens it after verification), the aid list,
 * whose service is a fixed outside address and so shows its error, the contact page, and the
 * detail of a month of aid as the month list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAidTest {

    @Test
    public void theHealthMenuOpensTheAidListWhoseUnreachableServiceShowsAnErrorAndTheContactPage() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(KesehatanMenuActivity.createIntent(ui.current()));

        ui.tap("Bantuan Kesehatan");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BantuanKesehatanActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Terjadi kesalahan. Silakan coba lagi."));

        ui.tap("Hubungi Kami");
        ui.tap("Telepon layanan");

        Intent call = ui.external.get(ui.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:112", String.valueOf(call.getData()));

        // Back leaves the contact page for the list, then the list for the menu.
        ui.back();
        assertTrue(ui.texts().toString(), ui.texts().contains("Terjadi kesalahan. Silakan coba lagi."));
        ui.back();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof KesehatanMenuActivity);
    }

    @Test
    public void aMonthOfAidShowsItsPeriodAmountAndTheMaskedNik() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Gson gson = new Gson();
        BantuanKesehatanMonthItem month = gson.fromJson("{\"bulan\":\"Januari\",\"nominal\":\"42.000/bulan\"}",
                BantuanKesehatanMonthItem.class);
        BantuanKesehatanMonthDetailItem detail = gson.fromJson("{\"name\":\"Warga Kota\",\"nik\":\"3171012345678901\","
                + "\"psnoka\":\"0001234567890\",\"years\":\"2024\"}", BantuanKesehatanMonthDetailItem.class);

        ui.start(CalvizaDetailActivity.createBantuanKesehatanIntent(ui.current(), month, detail));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Warga Kota"));
        assertTrue(texts.toString(), texts.contains("0001234567890"));
        assertTrue(texts.toString(), texts.contains("Januari 2024"));
        assertTrue(texts.toString(), texts.contains("Rp42.000"));
        assertTrue(texts.toString(), texts.stream().noneMatch(text -> text.contains("3171012345678901")));
    }

    /**
     * The month list of a year, opened with the intent that the year list builds for a tapped year
     * (the year list's service is out of reach): it names the year, and its own unreachable
     * service leaves it without months.
     */
    @Test
    public void aYearOfAidOpensItsMonthListWhichNamesTheYear() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        CalvizaItem item = new Gson().fromJson("{\"id\":\"bantuan_kesehatan\",\"label\":\"Bantuan Kesehatan\"}",
                CalvizaItem.class);

        ui.start(CalvizaListActivity.createIntentWithYear(ui.current(), item, "2024"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaListActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak ada data bantuan untuk tahun 2024"));
    }
}
