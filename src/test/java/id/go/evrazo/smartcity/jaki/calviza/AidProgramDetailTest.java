package id.go.evrazo.smartcity.jaki.calviza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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

import stub.StubServer;

/**
 * The aid programmes' own screens (stubs/server/data/aid_programmes.json), opened as the aid
 * categories' lists open them: KJMU and the food subsidy of the signed-in user, KPDJ of a family
 * member, and the not-found message for a NIK without records.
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
    }

    @Test
    public void kjmuListsTheUsersStagesAndAStageOpensItsDetail() {
        open("kjmu", null);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Pembaruan terakhir: Juli 2024", "Januari 2024 - Juni 2024", "Tahap 1 2024")));

        scrollToEnd();
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Juli 2023 - Desember 2023", "Tahap 2 2023")));
        ui.tap("Juli 2023 - Desember 2023");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "Jul - Des", "Tahap 2", "2023")));
    }

    @Test
    public void kpdjOfAFamilyMemberListsHerYearsAndAYearOpensItsDetail() {
        open("kpdj", family("3171014508120003", "3171010101850001", "Putri Kota"));
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Pembaruan terakhir: Maret 2024", "300.000/bulan", "2024")));

        scrollToEnd();
        ui.tap("2023");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Putri Kota", "2023", "Rp300.000")));
        assertTrue(texts.toString(), texts.stream().noneMatch(text -> text.contains("3171014508120003")));
    }

    @Test
    public void foodSubsidyListsTheUsersYearsAndAYearOpensItsAccount() {
        open("subsidi_pangan", null);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Periode April 2024", "Tahun 2024")));

        scrollToEnd();
        ui.tap("Tahun 2023");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "WARGA KOTA", "5049 4800 8765 4321")));
    }

    @Test
    public void aNikWithoutRecordsShowsTheNotFoundMessage() {
        // The user receives no KPDJ: the message's OK closes the list.
        open("kpdj", null);
        assertTrue(ui.texts().toString(), ui.texts().contains("Data KPDJ untuk NIK ini tidak ditemukan"));
        ui.tap("OK");
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof CalvizaListActivity);

        open("kjmu", family("3171014508120003", "3171010101850001", "Putri Kota"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Data KJMU untuk NIK ini tidak ditemukan"));
    }

    /** Opens the programme's list as the category lists do, for the family member when one is given. */
    private void open(String id, FamilyInfo family) {
        CalvizaItem item = new CalvizaItem();
        item.setId(id);
        item.setFamilyInfo(family);
        ui.start(CalvizaListActivity.createIntent(ui.current(), item));
    }

    private static FamilyInfo family(String nik, String kk, String name) {
        FamilyInfo family = new FamilyInfo();
        family.setNik(nik);
        family.setKk(kk);
        family.setName(name);
        family.setCategory(FamilyInfo.Category.SOCIAL);
        return family;
    }

    /** Swipes the list to its last row, which the rows above may cover. */
    private void scrollToEnd() {
        RecyclerView list = UiDriver.firstView(ui.current(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ui.settle();
    }
}
