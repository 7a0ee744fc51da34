package id.go.evrazo.smartcity.jaki.bansosinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.bdt.view.BdtFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.MainBDTActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTContentActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.InfoHouseActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.EvvidorActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTDetailActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTHelpActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Social aid information (DTKS): the main screen, whose data service is a fixed outside address and
 * so shows its error, its help page, and the detail that a listed entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialAidInfoTest {

    @Test
    public void theMainScreenReportsTheUnreachableServiceAndItsHelpPageDialsTheHotline() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(MainBDTActivity.createIntent(ui.current()));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));

        ui.tap("Bantuan dan informasi DTKS");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BDTHelpActivity);
        ui.tap("Telepon");
        Intent call = ui.external.get(ui.external.size() - 1);
        assertEquals("tel:1500123", String.valueOf(call.getData()));

        ui.back();
        ui.tap("OK");
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof MainBDTActivity);
    }

    @Test
    public void aListedEntryOpensItsDetailWithTheStatusAndTheFirstYear() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(MainBDTActivity.createIntent(ui.current()));
        List<BDTItem> items = new Gson().fromJson("[{\"id\":\"PKH\",\"label\":\"Program Keluarga Harapan\","
                + "\"status_dtks\":\"Terdaftar\",\"periode_update\":\"Januari 2024\","
                + "\"dataTahun\":[{\"year\":\"2023\"},{\"year\":\"2022\"}]}]",
                new TypeToken<List<BDTItem>>() { }.getType());
        BdtFragment list = (BdtFragment) ((FragmentActivity) ui.current()).getSupportFragmentManager()
                .findFragmentByTag("bdt_main_fragment");
        list.showBdtList(items);
        ui.settle();
        assertTrue(ui.texts().toString(), ui.texts().contains("Terakhir diperbaruhi : Januari 2024"));

        ui.tap("Program Keluarga Harapan");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BDTDetailActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Terdaftar"));
        assertTrue(texts.toString(), texts.contains("2023"));
    }

    /**
     * The content screen (which nothing in the program opens) lists the years of an entry, and a
     * year opens its detail.
     */
    @Test
    public void theContentScreenListsTheYearsOfAnEntryAndAYearOpensItsDetail() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        BDTItem item = new Gson().fromJson("{\"id\":\"PKH\",\"label\":\"Program Keluarga Harapan\","
                + "\"dataTahun\":[{\"year\":\"2023\"},{\"year\":\"2022\"}]}", BDTItem.class);
        Intent intent = new Intent(ui.current(), BDTContentActivity.class);
        intent.putExtra("VALUE_BDT", item);
        intent.putExtra("VALUE_BDT_TITLE", item.getLabel());
        intent.putExtra("VALUE_BDT_ID", item.getId());
        ui.start(intent);

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Daftar Penerimaan PKH"));
        assertTrue(texts.toString(), texts.contains("Tahun 2023"));

        ui.tap("Tahun 2022");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BDTDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("2022"));
    }

    /**
     * The house information (which nothing in the program opens) and the public-housing list that
     * the aid route opens: their services are fixed outside addresses, so each shows the service's
     * error.
     */
    @Test
    public void theHouseInformationAndTheHousingListShowTheirFieldsAndTheServiceError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(new Intent(ui.current(), InfoHouseActivity.class));
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Kelurahan"));
        assertTrue(texts.toString(), texts.contains("Tidak dapat terhubung ke server"));
        ui.tap("OK");
        ui.back();

        ui.start(EvvidorActivity.createIntent(ui.current()));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof EvvidorActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Tidak dapat terhubung ke server"));
    }
}
