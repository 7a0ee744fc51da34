package id.go.evrazo.smartcity.jaki.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.beranda.category.MenuCategoryGroupActivity;
import id.go.evrazo.smartcity.jaki.beranda.goals.MenuStoryGoalsActivity;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.BerandaListMenuActivity;
import id.go.evrazo.smartcity.jaki.beranda.persona.MenuStoryPersonaActivity;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.BerandaSearchMenuActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The home tab's menus, as a person reaches them from the launcher: the grid, the full list, the
 * search, the categories, the personas and the goals.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void homeShowsItsMenusAndTheGridOpensAFeature() {
        UiDriver ui = new UiDriver();
        ui.launch();

        List<String> texts = ui.texts();
        for (String label : new String[]{"Lapor", "Info Pangan", "Transportasi", "Pelajar", "Kependudukan", "Warga Baru"}) {
            assertTrue(label + " in " + texts, texts.contains(label));
        }
        // The grid is laid out with a height, so that a person sees it above the tab bar.
        RecyclerView grid = (RecyclerView) ui.find("id/itemList");
        assertTrue(grid.getAdapter().getItemCount() >= 8);
        assertTrue(grid.getHeight() > 0 && grid.getChildCount() == grid.getAdapter().getItemCount());
        View label = ui.find("Info Pangan");
        int[] at = new int[2];
        label.getLocationOnScreen(at);
        assertTrue("the grid is on the screen", at[1] > 0 && at[1] < ui.find("id/menuView").getTop());

        ui.tap("Kualitas Udara");
        assertEquals("IspuActivity", ui.current().getClass().getSimpleName());
    }

    @Test
    public void allMenusListOpensFromTheHome() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.tap("Semua");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BerandaListMenuActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Ringkasan laporan Anda"));
        ui.tap("Laporkan masalah di sekitar Anda");
        assertEquals("LaporanWargaActivity", ui.current().getClass().getSimpleName());
    }

    @Test
    public void menuSearchFindsPublishedServicesAndSaysWhenNoneMatch() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.tap("Cari layanan");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof BerandaSearchMenuActivity);

        // A blank query searches nothing.
        ui.type("id/domicileChipText", "   ");
        assertFalse(ui.texts().toString(), ui.texts().contains("Unggulan") || ui.texts().contains("Layanan tidak ditemukan."));

        // The published menu is searched in its titles, subtitles and tags; an entry for a newer
        // app version is left out.
        ui.type("id/domicileChipText", "Pajak");
        assertTrue(ui.texts().toString(), ui.texts().contains("Pajak Daerah"));
        assertFalse(ui.texts().contains("Pajak Versi Baru"));
        ui.type("id/domicileChipText", "paspor");
        assertTrue(ui.texts().toString(), ui.texts().contains("Layanan tidak ditemukan."));
        ui.type("id/domicileChipText", "harga");
        ui.tap("Info Pangan");
        assertEquals("DisclosureActivity", ui.current().getClass().getSimpleName());
    }

    @Test
    public void categoryShowsItsPublishedGroups() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.tap("Kesehatan");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof MenuCategoryGroupActivity);
        for (String text : new String[]{"Layanan Kesehatan", "Registrasi Faskes", "Gawat Darurat", "Ambulans", "Bantuan Kesehatan"}) {
            assertTrue(text + " in " + ui.texts(), ui.texts().contains(text));
        }
        // A category that the published menu lacks, even after one reload, is said to be missing.
        ui.start(MenuCategoryGroupActivity.createIntent(ui.current(), "home", "kemitraan"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Kategori tidak ditemukan"));
    }

    @Test
    public void personaAndGoalOpenTheirStories() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.tap("Pelajar");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof MenuStoryPersonaActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Buat Laporan"));
        ui.back();

        ui.tap("Warga Baru");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof MenuStoryGoalsActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Pajak Daerah"));
        ui.tap("Pajak Daerah");
        assertEquals("PajakActivity", ui.current().getClass().getSimpleName());
    }

    @Test
    public void pullingTheHomeDownReloadsItAndStopsTheSpinner() throws Exception {
        UiDriver ui = new UiDriver();
        HomeActivity home = (HomeActivity) ui.launch();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.getSupportFragmentManager()
                .findFragmentByTag("home_fragment").getView();

        // A pull shows the spinner and calls the layout's listener, as the gesture would.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        ui.settle();

        assertFalse(refresh.isRefreshing());
        assertTrue(ui.texts().toString(), ui.texts().contains("Info Pangan"));
    }
}
