package id.go.evrazo.smartcity.jaki.calviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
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
 * The aid programmes of stubs/server/data/aid.json, from the routes Bantuan Sosial, Bantuan
 * Pendidikan and Ketahanan Pangan after the PIN: the programmes of the category, the signed-in
 * user's years (or stages) of a programme and their detail, and the family form's programmes of a
 * family member.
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

    /** The rows of the screen's list (the rows after the first may lie outside the list's height). */
    private int rows() {
        return UiDriver.firstView(ui.current(), RecyclerView.class).getAdapter().getItemCount();
    }

    @Test
    public void socialAidListsItsProgrammesAndWargasYearsOfKlj() {
        open("sosial");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kartu Lansia Jakarta (KLJ)"));
        assertEquals(3, rows());

        ui.tap("Kartu Lansia Jakarta (KLJ)");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaListActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Pembaruan terakhir: April 2024", "2024", "600.000/bulan")));
        assertEquals(2, rows());

        ui.tap("2024");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Warga Kota", "Rp600.000", "2024")));
        assertTrue(texts.toString(), texts.stream().noneMatch(text -> text.contains("3171011203850004")));
    }

    @Test
    public void educationAidShowsWargasKjpStagesAndTheirDetail() {
        open("pendidikan");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kartu Jakarta Pintar (KJP)"));
        assertEquals(2, rows());

        ui.tap("Kartu Jakarta Pintar (KJP)");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Pembaruan terakhir: Juli 2024", "Tahap 1 2024", "Januari - Juni")));
        assertEquals(2, rows());

        ui.tap("Tahap 1 2024");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "Tahap 1", "2024", "Jan - Jun", "6 bulan", "Rp250.000", "Rp1.500.000")));
    }

    @Test
    public void foodSecurityListsItsProgramme() {
        open("pangan");
        assertTrue(ui.texts().toString(), ui.texts().contains("Subsidi Pangan"));
        assertEquals(1, rows());
    }

    @Test
    public void theFamilyFormListsTheMembersProgrammesAndOpensOne() {
        open("sosial");
        ui.tap("id/calviza_header_action");
        ui.type("id/input_one", "3171010101850001");
        ui.type("id/input_two", "putri kota");
        ui.type("id/input_three", "3171014508120003");
        ui.tap("Cari");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kartu Anak Jakarta (KAJ)"));
        assertEquals(1, rows());

        ui.tap("Kartu Anak Jakarta (KAJ)");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Diperbarui Maret 2024", "2024", "300.000/bulan")));
        ui.tap("2024");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof CalvizaDetailActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Putri Kota", "Rp300.000", "2024")));
        assertTrue(StubServer.start().received().stream().anyMatch(request -> request.path.endsWith("/kaj/keluarga/detail/2024")));
    }

    @Test
    public void aNikWithoutRecordsShowsTheNotFoundState() {
        open("sosial");
        ui.tap("id/calviza_header_action");
        ui.type("id/input_one", "3171010101850001");
        ui.type("id/input_two", "Putri Kota");
        ui.type("id/input_three", "3171019999990001");
        ui.tap("Cari");
        assertTrue(ui.find("id/status").isShown());
        assertFalse(ui.texts().toString(), ui.texts().contains("Kartu Anak Jakarta (KAJ)"));

        // Warga receives no KAJ: the programme shows its empty state without years.
        CalvizaItem kaj = new Gson().fromJson("{\"id\":\"kaj\",\"label\":\"Kartu Anak Jakarta (KAJ)\"}", CalvizaItem.class);
        ui.start(CalvizaListActivity.createIntent(ui.current(), kaj));
        assertTrue(ui.find("id/cz_id_cap_h").isShown());
        assertEquals(0, rows());
    }
}
