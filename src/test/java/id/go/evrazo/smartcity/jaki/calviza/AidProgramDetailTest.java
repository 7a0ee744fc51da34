package id.go.evrazo.smartcity.jaki.calviza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.StubServer;

/**
 * The aid programmes' own screens (stubs/server/data/aid_programmes.json), reached from the aid
 * categories' lists after the PIN: KJMU of the signed-in user, and the not-found message of a
 * programme without records.
 */
@RunWith(RobolectricTestRunner.class)
public class AidProgramDetailTest {

    private UiDriver ui;

    @Before
    public void setUp() {
        ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        Accounts.signIn(ui);
        Map<String, Object> user = Accounts.user(Accounts.USERNAME);
        user.put("pin", "1357");
        user.put("has_pin", true);
    }

    /** Opens the aid route and passes its PIN check. */
    private void open(String type) {
        ui.start(UiDriver.view("jaki:///feature/bantuan/" + type));
        for (String digit : "1357".split("")) {
            ui.tap(digit);
        }
    }

    @Test
    public void kjmuListsTheUsersStagesAndAStageOpensItsDetail() {
        open("pendidikan");
        ui.tap("Kartu Jakarta Mahasiswa Unggul (KJMU)");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Pembaruan terakhir: Juli 2024",
                "Januari 2024 - Juni 2024", "Tahap 1 2024", "Juli 2023 - Desember 2023", "Tahap 2 2023")));

        ui.tap("Juli 2023 - Desember 2023");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "Jul - Des", "Tahap 2", "2023")));
    }

    @Test
    public void aNikWithoutRecordsShowsTheNotFoundMessage() {
        // The user receives no KPDJ: the message's OK closes the list.
        open("sosial");
        ui.tap("Kartu Penyandang Disabilitas Jakarta (KPDJ)");
        assertTrue(ui.texts().toString(), ui.texts().contains("Data KPDJ untuk NIK ini tidak ditemukan"));
        ui.tap("OK");
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof CalvizaListActivity);

        // No family list offers KJMU to a member without it, so only its own screen shows the message.
        CalvizaItem kjmu = new CalvizaItem();
        kjmu.setId("kjmu");
        FamilyInfo family = new FamilyInfo();
        family.setNik("3171014508120003");
        family.setKk("3171010101850001");
        family.setName("Putri Kota");
        family.setCategory(FamilyInfo.Category.EDUCATION);
        kjmu.setFamilyInfo(family);
        ui.start(CalvizaListActivity.createIntent(ui.current(), kjmu));
        assertTrue(ui.texts().toString(), ui.texts().contains("Data KJMU untuk NIK ini tidak ditemukan"));
    }
}
