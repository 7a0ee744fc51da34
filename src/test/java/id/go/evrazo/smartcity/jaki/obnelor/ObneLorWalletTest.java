package id.go.evrazo.smartcity.jaki.obnelor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import account.storage.AppPreferences;

import app.res8.StringResIds;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.DisclosureActivity;
import id.go.evrazo.smartcity.jaki.qrcode.QrPictures;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import com.google.gson.Gson;

import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The ObneLor e-wallet. Its server is a fixed outside address (app.obnelor.ServiceFactory), so
 * every call that the screens make ends in their error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ObneLorWalletTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        QrPictures.hide();
    }

    private static UiDriver signedIn() {
        UiDriver ui = new UiDriver();
        Accounts.signIn(ui);
        return ui;
    }

    /** The introduction, the login with the phone number, and the PIN that activates it. */
    @Test
    public void loginWithPhoneAndPinShowsTheServerError() {
        UiDriver ui = signedIn();
        ui.start(SelleTorPengantarActivity.createIntent(ui.current()));
        ui.tap(app.getString(R.string.p7_intro_login));
        assertTrue(ui.current() instanceof ObneLorLoginActivity);

        ui.type("id/p7_view_id_upper_i", "081234567890");
        ui.tap(app.getString(R.string.p7_phone_next));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ObneLorInputPinActivity);
        for (String digit : new String[] {"1", "2", "3", "4", "5", "6"}) {
            ui.tap(digit);
        }

        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
        assertFalse(AppPreferences.create(app).isLoggedInObnelor());
    }

    @Test
    public void phoneNumberNeedsA08Or62PrefixAndLength() {
        UiDriver ui = signedIn();
        ui.start(ObneLorLoginActivity.createIntent(ui.current()));
        Activity login = ui.current();

        ui.type("id/p7_view_id_upper_i", "");
        ui.tap(app.getString(R.string.p7_phone_next));
        assertTrue(ui.texts().contains(app.getString(StringResIds.emptyPhoneNumber)));

        ui.type("id/p7_view_id_upper_i", "08123456");
        ui.tap(app.getString(R.string.p7_phone_next));
        assertTrue(ui.texts().contains(app.getString(StringResIds.invalidPhoneNumber)));
        assertTrue(ui.current() == login);

        ui.type("id/p7_view_id_upper_i", "6281234567");
        ui.tap(app.getString(R.string.p7_phone_next));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ObneLorInputPinActivity);
    }

    @Test
    public void loginNeedsTheAppSessionFirst() {
        UiDriver ui = new UiDriver();
        ui.start(ObneLorLoginActivity.createIntent(app));
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof ObneLorLoginActivity);
    }

    /** Scan to pay: the decoded QR goes to the server, whose error shows. */
    @Test
    public void scanToPayReadsTheCodeAndShowsTheServerError() throws Exception {
        QrPictures.show("00020101021126570011ID.CO.QRIS.WWW0215ID10200000000015204541153033605802ID5907WARUNG6007JAKARTA6304ABCD");
        UiDriver ui = signedIn();
        ui.start(ObneLorScanActivity.createIntent(ui.current(), "150000", "warga", "081234567890"));
        assertTrue(ui.current() instanceof DisclosureActivity);
        ui.tap("Tutup");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ObneLorScanActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
    }

    /** The wallet home, its top up and its history, as the home card opens them. */
    @Test
    public void walletHomeTopUpAndHistoryOpen() {
        UiDriver ui = signedIn();
        ui.start(SelleTorDetailsActivity.createIntent(ui.current(), "150000", "warga", "081234567890"));
        assertTrue(ui.current() instanceof SelleTorDetailsActivity);

        ui.start(ObneLorTopUpActivity.createIntent(ui.current()));
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_top_up_title)));

        ui.start(ObneLorRiwayatActivity.createBasicIntent(ui.current(), "warga", "081234567890", "from_details"));
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.p7_history_title)));
    }

    /** The activation OTP: a six-digit code goes to the server, whose error shows. */
    @Test
    public void activationOtpShowsTheServerError() {
        UiDriver ui = signedIn();
        ui.start(ObneLorInputOtpActivity.createIntent(ui.current(), "081234567890", "device-1", "123456"));
        for (String digit : new String[] {"1", "2", "3", "4", "5", "6"}) {
            ui.tap(digit);
        }
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
    }
    private static final Merchant MERCHANT = new Gson().fromJson("{\"name\":\"Warung Kota\",\"city\":\"Jakarta\"}", Merchant.class);
    /** The reserved fields that the inquiry answers with and the payment sends back. */
    private static final Reserved RESERVED = new Gson().fromJson("{\"reserved1\":\"r1\",\"reserved20\":\"M01\"}", Reserved.class);

    private void enter(UiDriver ui, String digits) {
        for (char digit : digits.toCharArray()) {
            ui.tap(String.valueOf(digit));
        }
    }

    /** The amount for a scanned merchant, as the scan opens it: the inquiry goes to the server, whose error shows. */
    @Test
    public void nominalForTheMerchantSendsTheInquiryAndShowsTheServerError() {
        UiDriver ui = signedIn();
        ui.start(ObneLorInputNominalActivity.createIntent(ui.current(), "warga", "081234567890", "150000", MERCHANT, "qr-1"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Warung Kota"));

        enter(ui, "15000");
        ui.tap("id/p7_view_id_lower_e");

        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ObneLorInputNominalActivity);
    }

    /** The transaction PIN, as the nominal opens it: six digits ask for the payment token, whose error shows. */
    @Test
    public void transactionPinSendsSixDigitsAndShowsTheServerError() {
        UiDriver ui = signedIn();
        ui.start(ObneLorTransactionPINActivity.newIntent(ui.current(), "150000", MERCHANT, "warga", "081234567890", "15000", "ref-1", RESERVED));

        enter(ui, "12345");
        assertFalse(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
        enter(ui, "6");

        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
    }

    /** The transaction OTP, as the transaction PIN opens it: the code goes to the server, whose error shows. */
    @Test
    public void transactionOtpSendsTheCodeAndShowsTheServerError() {
        UiDriver ui = signedIn();
        ui.start(ObneLorTransactionOTPActivity.newIntent(ui.current(), "150000", MERCHANT, "warga", "123456", "ref-1", RESERVED, "15000"));

        enter(ui, "654321");

        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.p7_error_network)));
    }

    /** The receipt of a payment made with the PIN shows its reference, merchant and amount. */
    @Test
    public void receiptShowsThePaymentAndItsMerchant() {
        TokenCreateJalriLor token = new Gson().fromJson("{\"amount\":\"15000\",\"invoiceId\":\"INV-7\",\"noRefference\":\"REF-7\","
                + "\"reserved20\":\"M01\",\"otp\":false,\"merchant\":{\"name\":\"Warung Kota\"}}", TokenCreateJalriLor.class);
        UiDriver ui = signedIn();
        ui.start(ObneLorReceiptActivity.newPinIntent(ui.current(), "135000", MERCHANT, token, "pin"));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("REF-7"));
        assertTrue(texts.toString(), texts.contains("INV-7"));
        assertTrue(texts.toString(), texts.contains("M01-Warung Kota"));
        assertTrue(texts.toString(), texts.contains("Rp.15.000,00"));
    }
}
