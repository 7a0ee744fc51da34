/*
 * Walks the ObneLor wallet through the UI against a StubServer that is reset before each test. The
 * server also sends the SMS code and takes the bank top up. The helpers chain: otpScreen signs in
 * and goes from the home card through phone and PIN to the OTP screen, walletHome enters the code
 * and confirms, and scanWarungKota opens the wallet details and scans a merchant code set as the
 * scanner's picture. Balances are checked as the app formats them, starting at 250.000. The
 * picture is cleared after each test.
 */
package id.go.evrazo.smartcity.jaki.obnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.qrcode.QrPictures;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/**
 * The ObneLor e-wallet from the home card: the introduction, the login with phone number, PIN and
 * OTP, the balance, scan to pay with PIN or OTP, the receipt, the top up and the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ObneLorWalletTest {

    /** The QRIS text of the data's merchant Warung Kota (a static code: the amount is typed). */
    private static final String WARUNG_KOTA = "00020101021126380014ID.CO.QRIS.WWW011693600011000000015204581253033605802ID"
            + "5911WARUNG KOTA6011KOTA CONTOH6105101106304230C";

    /**
     * The application context, used to build the login intent when no activity is running.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshData() {
        StubServer.start().reset();
    }

    @After
    public void tearDown() {
        // QrPictures holds the picture as shared state, so it would otherwise reach the next
        // test's scanner.
        QrPictures.hide();
    }

    /**
     * Taps each character by its label, so every character must be the label of an on-screen key.
     */
    private static void enter(UiDriver ui, String digits) {
        for (char digit : digits.toCharArray()) {
            ui.tap(String.valueOf(digit));
        }
    }

    /** Signs in and connects the wallet from the home card up to its OTP screen (phone, PIN; the SMS is sent). */
    private static UiDriver otpScreen() {
        UiDriver ui = new UiDriver();
        Accounts.signIn(ui);
        ui.tap("Beranda");
        ui.tap("Hubungkan akun pembayaran Anda");
        ui.tap("Masuk ObneLor Pay");
        ui.type("id/payment_view_id_upper_i", "081234567890");
        ui.tap("Lanjut");
        // Six PIN key taps submit the PIN, and the server then sends the SMS code.
        enter(ui, "123456");
        // Returns on the OTP screen, before any code is entered.
        return ui;
    }

    /** Signs in, connects the wallet from the home card (phone, PIN, the SMS's OTP) and opens its details. */
    private static UiDriver walletHome() {
        UiDriver ui = otpScreen();
        // The code the server sends by SMS, the same one theOtpScreenSendsTheCodeAgain reads from
        // StubServer.lastCode.
        enter(ui, "246810");
        assertTrue(ui.texts().toString(), ui.texts().contains("Akun ObneLor Anda berhasil terhubung"));
        // Dismisses the success dialog, back to the home card.
        ui.tap("OK");
        return ui;
    }

    /** From the connected wallet's details, pays by scanning Warung Kota's code (the scanner stand-in's picture). */
    private static UiDriver scanWarungKota() throws Exception {
        UiDriver ui = walletHome();
        ui.tap("Lihat rincian saldo");
        // Set before Bayar, so the scanner that this tap opens reads this code.
        QrPictures.show(WARUNG_KOTA);
        ui.tap("Bayar");
        // Tutup closes the dialog that follows the scan and leaves the amount screen.
        ui.tap("Tutup");
        return ui;
    }

    @Test
    public void loginWithPhonePinAndOtpShowsTheBalanceOnTheHomeCard() {
        UiDriver ui = walletHome();

        // The wallet login must be recorded in the app preferences, not only shown.
        assertTrue(AppPreferences.create(RuntimeEnvironment.getApplication()).isLoggedInObnelor());
        // The home card groups the balance with dots: 250000 shows as 250.000.
        assertTrue(ui.texts().toString(), ui.texts().contains("250.000"));
        ui.tap("Lihat rincian saldo");
        assertTrue(ui.current() instanceof SelleTorDetailsActivity);
        assertTrue(ui.texts().contains("Saldo: Rp250.000"));
    }

    @Test
    public void theOtpScreenSendsTheCodeAgain() {
        UiDriver ui = otpScreen();
        // Cleared first, so the assertion proves that the resend sent a code again rather than
        // reading the one from otpScreen.
        StubServer.lastCode = null;
        ui.tap("Kirim ulang kode OTP");
        assertEquals("246810", StubServer.lastCode);
    }

    @Test
    public void phoneNumberNeedsA08Or62PrefixAndLength() {
        UiDriver ui = new UiDriver();
        Accounts.signIn(ui);
        ui.start(ObneLorLoginActivity.createIntent(ui.current()));

        // An empty number gets its own message before any prefix or length check.
        ui.type("id/payment_view_id_upper_i", "");
        ui.tap("Lanjut");
        assertTrue(ui.texts().contains("Masukkan nomor ponsel"));
        ui.tap("OK");
        // This number has the 08 prefix but only eight digits, so it fails on length.
        ui.type("id/payment_view_id_upper_i", "08123456");
        ui.tap("Lanjut");
        assertTrue(ui.texts().contains("Nomor ponsel tidak valid"));
        assertTrue(ui.current() instanceof ObneLorLoginActivity);
    }

    @Test
    public void loginNeedsTheAppSessionFirst() {
        UiDriver ui = new UiDriver();
        // Without an app session, the wallet login sends the user to the app login first.
        ui.start(ObneLorLoginActivity.createIntent(app));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);
    }

    @Test
    public void scanToPayWithThePinTakesTheAmountFromTheBalance() throws Exception {
        UiDriver ui = scanWarungKota();
        assertTrue(ui.current() instanceof ObneLorInputNominalActivity);
        assertTrue(ui.texts().contains("Warung Kota"));
        enter(ui, "25000");
        ui.tap("Bayar");
        // At this amount the PIN alone completes the payment.
        enter(ui, "123456");

        assertTrue(ui.current() instanceof ObneLorReceiptActivity);
        List<String> receipt = ui.texts();
        // The receipt shows the merchant with its id prefix and the amount in the form
        // Rp.25.000,00.
        assertTrue(receipt.toString(), receipt.containsAll(List.of("M01-Warung Kota", "Rp.25.000,00")));
        // The details are reopened with a balance of 225000 (250000 less 25000) passed in, and the
        // history must hold this payment.
        ui.start(SelleTorDetailsActivity.createIntent(ui.current(), "225000", "warga", "081234567890"));
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Saldo: Rp225.000", "Bayar QRIS Warung Kota")));
    }

    @Test
    public void theAmountScreensDetailsHideAndShowTheMerchantAndBalance() throws Exception {
        UiDriver ui = scanWarungKota();
        ui.tap("Rincian");
        // The first tap hides both the merchant and the balance, and the second shows them again.
        assertFalse(ui.texts().toString(), ui.texts().contains("Warung Kota") || ui.texts().contains("250.000"));
        ui.tap("Rincian");
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warung Kota", "250.000")));
    }

    @Test
    public void backFromThePinScreenClearsTheAmountTyped() throws Exception {
        UiDriver ui = scanWarungKota();
        enter(ui, "25000");
        ui.tap("Bayar");
        ui.back();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ObneLorInputNominalActivity);
        // Back from the PIN screen resets the amount, so 25.000 must no longer show.
        assertFalse(ui.texts().toString(), ui.texts().contains("25.000"));
        ui.tap("Bayar");
        // With no amount, Bayar stays on the amount screen.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ObneLorInputNominalActivity);
    }

    @Test
    public void aPaymentOfAHundredThousandAsksForTheSmsOtp() throws Exception {
        UiDriver ui = scanWarungKota();
        enter(ui, "100000");
        ui.tap("Bayar");
        enter(ui, "123456");
        // After the PIN, 100000 goes to an SMS OTP step instead of the receipt.
        assertTrue(ui.current() instanceof ObneLorTransactionOTPActivity);
        enter(ui, "111111");
        assertTrue(ui.texts().toString(), ui.texts().contains("Kode OTP salah atau sudah tidak berlaku"));
        // Coba Lagi returns to code entry, where the right code then completes the payment.
        ui.tap("Coba Lagi");
        enter(ui, "246810");

        assertTrue(ui.current() instanceof ObneLorReceiptActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Rp.100.000,00"));
    }

    @Test
    public void aTopUpAtTheBankShowsInTheBalanceAndTheHistory() throws Exception {
        UiDriver ui = walletHome();
        ui.tap("Lihat rincian saldo");
        ui.tap("Isi saldo");
        // Isi saldo opens an information page bundled in the app's assets.
        assertEquals("file:///android_asset/InfoTopup.html", UiDriver.loadedUrl(ui.current()));
        ui.back();

        // The transfer that the page tells of, made at the bank.
        HttpURLConnection bank = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/api/selletor/api/v1/obnelor/topup").openConnection();
        bank.setDoOutput(true);
        bank.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = bank.getOutputStream()) {
            out.write("{\"msisdn\":\"081234567890\",\"amount\":\"100000\",\"bank\":\"Bank Kota\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, bank.getResponseCode());

        ui.tap("Riwayat");
        assertTrue(ui.current() instanceof ObneLorRiwayatActivity);
        // The history shows the top up with its bank and a plus sign.
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Isi saldo dari rekening Bank Kota", "+Rp.100.000")));
        ui.back();
        ui.back();
        // Two backs reach the home card, where the balance is 250.000 plus 100.000. The old value
        // must be replaced, not shown beside the new one.
        assertTrue(ui.texts().toString(), ui.texts().contains("350.000"));
        assertFalse(ui.texts().contains("250.000"));
    }
}
