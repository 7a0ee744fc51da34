/*
 * Drives the E-SPPT flow from the PBB menu of one NOP, starting each test from a reset StubServer.
 * The helpers chain: downloaderForm signs in, opens the NOP's PBB menu and sends the taxpayer's
 * name. submitDownloader fills the downloader form with the spouse relation and a given kelurahan.
 * download checks the summary, visits both edit screens and returns, then accepts the terms. The
 * year comes from the clock, so the expected link and history group follow the current year.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.pajak.TaxScreens;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * E-SPPT from the PBB menu of a NOP: the download of this year's SPPT by a downloader with a
 * relation to the taxpayer, the account's download history, and an identity that the population
 * registry doesn't hold as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class EspptDownloadTest {

    private static final String NOP = "317101000100100010";
    /**
     * The current calendar year, read once when the class loads.
     */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    @Before
    public void freshServer() {
        StubServer.start().reset();
    }

    @Test
    public void downloadWithARelationEndsOnTheLinkToThatYearsSppt() throws Exception {
        UiDriver ui = download();

        assertTrue(ui.texts().toString(), ui.texts().contains("Permintaan SPPT terkirim"));
        ui.tap("Unduh SPPT");
        // The newest outside intent is the one that Unduh SPPT sent to open the link.
        Intent opened = ui.external.get(ui.external.size() - 1);
        String link = String.valueOf(opened.getData());
        // The link ends with the NOP and the year as a PDF file name.
        assertTrue(link, link.endsWith("/" + NOP + "/" + YEAR + ".pdf"));
        try (InputStream in = new URL(link).openStream()) {
            // The link is fetched directly, and the body must start with the PDF signature %PDF.
            assertTrue(new String(in.readAllBytes(), "US-ASCII").startsWith("%PDF"));
        }
    }

    @Test
    public void historyListsTheDownloadBesideTheDataFilesOne() {
        UiDriver ui = download();
        ui.tap("Kembali ke beranda");
        openPbbMenu(ui);
        ui.tap("Riwayat unduh E-SPPT");
        // Both year groups are expanded by tapping their headers.
        ui.tap("Tahun pajak " + YEAR);
        ui.tap("Tahun pajak 2024");

        List<String> texts = ui.texts();
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The downloader's name in upper case marks the new entry.
        int downloaded = texts.indexOf("SARI WULANDARI");
        assertTrue(texts.toString(), downloaded > texts.indexOf("Tahun pajak " + YEAR));
        // The text after the name is the time of the download, which starts with today's date as
        // day-month-year.
        assertTrue(texts.toString(), texts.get(downloaded + 1).startsWith(today));
        int fromData = texts.indexOf("WARGA KOTA");
        assertTrue(texts.toString(), fromData > texts.indexOf("Tahun pajak 2024"));
        // The entry that comes from the data file keeps its fixed timestamp.
        assertEquals("11-03-2024 09:15:42", texts.get(fromData + 1));
    }

    @Test
    public void aKelurahanThatTheRegistryDoesNotHoldIsRefused() {
        UiDriver ui = submitDownloader("Sukamaju Baru");

        // The form stays open, with its Lanjut button still shown.
        assertTrue(ui.texts().toString(), ui.texts().contains("Lanjut"));
        assertEquals("Data tidak sesuai", String.valueOf(((TextInputLayout) ui.find("id/kelurahan_layout")).getError()));
        // Only the mismatched field is marked, and the name field has no error.
        assertNull(((TextInputLayout) ui.find("id/name_layout")).getError());
    }

    @Test
    public void anEmptyNikAndPhoneAreAskedForRatherThanCalledTooShort() {
        UiDriver ui = downloaderForm();
        ui.tap("Lanjut");

        // Empty fields get a message asking for them rather than one about length.
        assertEquals("Masukkan NIK", String.valueOf(((TextInputLayout) ui.find("id/nik_layout")).getError()));
        assertEquals("Masukkan nomor telepon", String.valueOf(((TextInputLayout) ui.find("id/phone_layout")).getError()));
    }

    /** The downloader form, reached from the PBB menu after sending the taxpayer's name. */
    private static UiDriver downloaderForm() {
        UiDriver ui = TaxScreens.appSignedInTaxHome();
        openPbbMenu(ui);
        ui.tap("Unduh SPPT");
        // The taxpayer's name is sent before the downloader form opens.
        ui.type("id/mainText", "Warga Kota");
        ui.tap("Kirim");
        return ui;
    }

    private static void openPbbMenu(UiDriver ui) {
        ui.tap("Pajak Bumi dan Bangunan (PBB)");
        ui.type("id/input", NOP);
        ui.tap("Cari");
    }

    /** Sari Wulandari downloads this year's SPPT as the taxpayer's wife and agrees to the terms. */
    private static UiDriver download() {
        UiDriver ui = submitDownloader("Sukamaju");
        List<String> summary = ui.texts();
        // Each label is followed directly by its value in the screen's text order, and indexOf
        // finds the first match of each label.
        for (String[] row : new String[][]{{"NOP", NOP}, {"Nama wajib pajak", "WARGA KOTA"}, {"Tahun pajak", YEAR},
                {"NIK", "3171015507920002"}, {"Hubungan dengan wajib pajak", "SUAMI ATAU ISTRI"},
                {"Domisili", "Kota Contoh Pusat"}, {"Nomor telepon", "081298765432"}}) {
            assertEquals(summary.toString(), row[1], summary.get(summary.indexOf(row[0]) + 1));
        }
        // Each edit screen is opened to check its content, then left with back to the summary.
        ui.tap("Ubah data pengunduh");
        assertTrue(ui.texts().toString(), ui.texts().contains("SARI WULANDARI"));
        ui.back();
        ui.tap("Ubah data objek pajak");
        assertTrue(ui.texts().toString(), ui.texts().contains("Ubah data objek pajak di bawah ini."));
        ui.back();
        ui.tap("Lanjut");
        // The terms screen must show before the two taps that accept them.
        assertTrue(ui.texts().toString(), ui.texts().contains("Saya setuju"));
        ui.tap("Saya setuju");
        ui.tap("Setuju");
        return ui;
    }

    /** Sari Wulandari fills in the downloader form as the taxpayer's wife, typing that kelurahan. */
    private static UiDriver submitDownloader(String kelurahan) {
        UiDriver ui = downloaderForm();

        // Opens the relation dropdown so the spouse relation can be picked.
        ui.tap("Tampilkan menu dropdown");
        ui.tap("SUAMI ATAU ISTRI");
        ui.type("id/nik_edit_text", "3171015507920002");
        ui.type("id/name_edit_text", "Sari Wulandari");
        ui.type("id/address_edit_text", "Jalan Kenanga Nomor 3");
        ui.type("id/rt_edit_text", "3");
        ui.type("id/rw_edit_text", "7");
        // The only field that changes between callers, so the registry check turns on this value
        // alone.
        ui.type("id/kelurahan_edit_text", kelurahan);
        ui.type("id/kecamatan_edit_text", "Sukamaju");
        ui.type("id/kabupaten_edit_text", "Kota Contoh Pusat");
        ui.type("id/provinsi_edit_text", "Provinsi Contoh");
        ui.type("id/phone_edit_text", "081298765432");
        ui.tap("Lanjut");
        return ui;
    }
}
