/*
 * Checks the DTKS social aid screens for the signed-in user's NIK, using data from StubServer's
 * collections. Every test opens its screens directly by intent rather than through the aid
 * selector. setUp builds the UiDriver, resets the server, launches the app and signs in, so each
 * screen is read under the default user's session. The tests cover the list and a detail, a detail
 * surviving recreate, the server's message once social_aid is emptied, and screens opened by
 * hand-built intents or createIntent helpers.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.MainBDTActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTContentActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTDetailActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTHelpActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;
import id.go.evrazo.smartcity.jaki.bansosinfo.evvidor.EvvidorActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.InfoHouseActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/**
 * Social aid information (DTKS) of the signed-in user's NIK (stubs/server/data/health.json): the
 * main screen, which the aid selector opens after the PIN check, a programme's detail, the help
 * page, the content screen, the house information and the public-housing unit.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialAidInfoTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        Accounts.signIn(ui);
    }

    @Test
    public void theMainScreenListsTheProgrammesOfTheUsersNikAndOneOpensItsDetail() {
        ui.start(MainBDTActivity.createIntent(ui.current()));
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Terakhir diperbaruhi : Januari 2024",
                "Program Keluarga Harapan", "Bantuan Pangan Non Tunai")));

        ui.tap("Program Keluarga Harapan");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BDTDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "Terdaftar", "2023")));

        ui.back();
        // "Telepon" leaves the app, so its dial intent is the last entry in ui.external, and the
        // test checks that intent's tel: URI.
        ui.tap("Bantuan dan informasi DTKS");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BDTHelpActivity);
        ui.tap("Telepon");
        assertEquals("tel:1500123", String.valueOf(ui.external.get(ui.external.size() - 1).getData()));
    }

    @Test
    public void aProgrammesDetailKeepsItsDataWhenTheScreenTurns() {
        ui.start(MainBDTActivity.createIntent(ui.current()));
        ui.tap("Program Keluarga Harapan");

        // recreate rebuilds the activity in place, as turning the screen would; the detail must
        // show its status and year again without a return to the list.
        ui.current().recreate();
        ui.settle();
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Terdaftar", "2023")));
    }

    @Test
    public void aNikOutsideTheDataShowsTheServersMessage() {
        // With social_aid emptied the user's NIK matches nothing, so the screen must show the
        // server's refusal text.
        StubServer.start().collection("social_aid").clear();
        ui.start(MainBDTActivity.createIntent(ui.current()));

        assertTrue(ui.texts().toString(), ui.texts().contains("NIK tidak terdaftar di DTKS"));
    }

    /** The content screen (which nothing in the program opens) lists the years of an entry, and a year opens its detail. */
    @Test
    public void theContentScreenListsTheYearsOfAnEntryAndAYearOpensItsDetail() {
        // The item is built from JSON with two years, so the list can show both and a tap can
        // reach the second.
        BDTItem item = new Gson().fromJson("{\"id\":\"PKH\",\"label\":\"Program Keluarga Harapan\","
                + "\"dataTahun\":[{\"year\":\"2023\"},{\"year\":\"2022\"}]}", BDTItem.class);
        // The content screen is given its three extras directly: the item itself, its label and
        // its id.
        Intent intent = new Intent(ui.current(), BDTContentActivity.class);
        intent.putExtra("VALUE_BDT", item);
        intent.putExtra("VALUE_BDT_TITLE", item.getLabel());
        intent.putExtra("VALUE_BDT_ID", item.getId());
        ui.start(intent);
        // The title joins "Daftar Penerimaan" with the item's id, and each year shows as "Tahun"
        // followed by the year.
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Daftar Penerimaan PKH", "Tahun 2023")));

        ui.tap("Tahun 2022");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BDTDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("2022"));
    }

    /** The house information (which nothing in the program opens) and the public-housing unit (the aid route "bantuan/evvidor"). */
    @Test
    public void theHouseInformationShowsTheRwStatusAndTheHousingScreenTheUsersUnit() {
        // A plain explicit intent; the area and RW status come from the server for the signed-in
        // user.
        ui.start(new Intent(ui.current(), InfoHouseActivity.class));
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Kelurahan Sukamaju Baru", "007", "Kumuh Ringan")));
        ui.back();

        // The housing screen must show the user's unit: its building, block and document number.
        ui.start(EvvidorActivity.createIntent(ui.current()));
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Rusun Sukamaju", "Blok B", "SP/2023/0412")));
    }
}
