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
 * The aid programmes of stubs/server/data/aid.json and aid_programmes.json, from the routes
 * Bantuan Sosial, Bantuan Pendidikan and Ketahanan Pangan after the PIN: the programmes of the
 * category, the signed-in user's years (or stages) of a programme and their detail, the family
 * form's programmes of a family member, and the words or message of a programme without records.
 */
@RunWith(RobolectricTestRunner.class)
public class AidProgrammeTest {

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

    private void assertShows(String... texts) {
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of(texts)));
    }

    private void assertDetail(String... texts) {
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        assertShows(texts);
    }

    @Test
    public void socialAidListsItsProgrammesAndWargasYearsOfKlj() {
        open("sosial");
        assertShows("Kartu Lansia Jakarta (KLJ)", "Kartu Anak Jakarta (KAJ)", "Kartu Penyandang Disabilitas Jakarta (KPDJ)");

        ui.tap("Kartu Lansia Jakarta (KLJ)");
        assertShows("Pembaruan terakhir: April 2024", "2024", "600.000/bulan", "2023", "500.000/bulan");
        ui.tap("2023");
        assertDetail("Warga Kota", "Rp500.000", "2023");
        assertTrue(ui.texts().toString(), ui.texts().stream().noneMatch(text -> text.contains("3171011203850004")));
    }

    @Test
    public void educationAidShowsWargasKjpStagesAndTheirDetail() {
        open("pendidikan");
        assertShows("Kartu Jakarta Pintar (KJP)", "Kartu Jakarta Mahasiswa Unggul (KJMU)");

        ui.tap("Kartu Jakarta Pintar (KJP)");
        assertShows("Pembaruan terakhir: Juli 2024", "Tahap 1 2024", "Januari - Juni", "Tahap 2 2023", "Juli - Desember");
        ui.tap("Tahap 2 2023");
        assertDetail("Warga Kota", "Tahap 2", "2023", "Jul - Des", "6 bulan", "Rp200.000", "Rp1.200.000");

        // The family form finds warga's own programmes, with the line that says what the list holds.
        ui.back();
        ui.back();
        ui.tap("Cek bantuan pendidikan keluarga");
        ui.type("Nomor Kartu Keluarga", "3171010101850001");
        ui.type("Nama lengkap", "warga kota");
        ui.type("NIK", "3171011203850004");
        ui.tap("Cari");
        assertShows("Kartu Jakarta Pintar (KJP)", "Kartu Jakarta Mahasiswa Unggul (KJMU)",
                "Hanya bantuan pendidikan yang tercatat untuk anggota keluarga ini yang ditampilkan");
    }

    @Test
    public void foodSecurityListsTheSubsidyAndAYearOpensItsAccount() {
        open("pangan");
        ui.tap("Subsidi Pangan");
        assertShows("Periode April 2024", "Tahun 2024", "Tahun 2023");
        ui.tap("Tahun 2023");
        assertDetail("Warga Kota", "WARGA KOTA", "5049 4800 8765 4321");
    }

    @Test
    public void theFamilyFormListsTheMembersProgrammesAndOpensOne() {
        open("sosial");
        searchFamily("3171014508120003");
        assertShows("Kartu Anak Jakarta (KAJ)", "Kartu Penyandang Disabilitas Jakarta (KPDJ)");

        ui.tap("Kartu Penyandang Disabilitas Jakarta (KPDJ)");
        assertShows("Pembaruan terakhir: Maret 2024", "2024", "2023", "300.000/bulan");
        ui.tap("2023");
        assertDetail("Putri Kota", "Rp300.000", "2023");
        assertTrue(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/kpdj/keluarga/detail/2023")));
    }

    @Test
    public void listsWithoutRecordsSayThatThereAreNone() {
        // Warga receives no KAJ.
        open("sosial");
        ui.tap("Kartu Anak Jakarta (KAJ)");
        assertShows("Belum ada data bantuan ini untuk NIK tersebut");
        ui.back();

        searchFamily("3171019999990001");
        assertShows("Anggota keluarga ini tidak tercatat menerima bantuan di kategori ini");
        assertTrue(ui.texts().toString(), !ui.texts().contains("Kartu Anak Jakarta (KAJ)"));
    }

    @Test
    public void kjmuListsTheUsersStagesAndAStageOpensItsDetail() {
        open("pendidikan");
        ui.tap("Kartu Jakarta Mahasiswa Unggul (KJMU)");
        assertShows("Pembaruan terakhir: Juli 2024", "Januari 2024 - Juni 2024", "Tahap 1 2024", "Juli 2023 - Desember 2023", "Tahap 2 2023");

        ui.tap("Juli 2023 - Desember 2023");
        assertDetail("Warga Kota", "Jul - Des", "Tahap 2", "2023");
    }

    @Test
    public void aNikWithoutRecordsShowsTheNotFoundMessage() {
        // The user receives no KPDJ: the message's OK closes the list.
        open("sosial");
        ui.tap("Kartu Penyandang Disabilitas Jakarta (KPDJ)");
        assertShows("Data KPDJ untuk NIK ini tidak ditemukan");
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
        assertShows("Data KJMU untuk NIK ini tidak ditemukan");
    }

    /** Fills the family form of warga's KK for Putri Kota with that NIK, as a person types it. */
    private void searchFamily(String nik) {
        ui.tap("Cek data keluarga");
        ui.type("Nomor Kartu Keluarga", "3171010101850001");
        ui.type("Nama lengkap", "putri kota");
        ui.type("NIK", nik);
        ui.tap("Cari");
    }
}
