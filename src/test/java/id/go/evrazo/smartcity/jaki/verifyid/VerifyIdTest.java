package id.go.evrazo.smartcity.jaki.verifyid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/** Identity (NIK) verification: the form, KTP and selfie capture, review and its status screen. */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdTest {

    private UiDriver ui;

    @Before
    public void setUp() throws Exception {
        ui = new UiDriver();
        StubServer.start().reset();
        CameraDevice.install();
    }

    @After
    public void tearDown() {
        CameraDevice.remove();
    }

    private static String connectionError() {
        return RuntimeEnvironment.getApplication().getString(R.string.app_api_err_io);
    }

    @Test
    public void verificationFromRouteTakesKtpAndSelfieAndSendsThem() {
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifyIdMainActivity);

        ui.type("id/input_one", "Budi Santoso");
        ui.type("id/input_two", "317101234567890");
        ui.tap("id/second_radio");
        ui.tap("id/form_image");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiCaptureKtpActivity);
        ui.tap("id/capture_button");
        ui.tap("id/description_text");
        // A NIK of 15 digits keeps the form closed; the 16th opens it.
        assertFalse(ui.find("id/submit_button").isEnabled());
        ui.type("id/input_two", "3171012345678901");
        assertTrue(ui.find("id/submit_button").isEnabled());

        ui.tap("id/submit_button");
        ui.tap("id/nextButton");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof VerifikasiCaptureSwafotoActivity);
        ui.tap("id/captureButton");
        ui.tap("id/retakeButton");
        assertTrue(ui.texts().toString(), ui.texts().contains("BUDI SANTOSO"));
        assertTrue(ui.texts().contains("3171012345678901"));

        ui.tap("id/agreementCheckBox");
        ui.tap("id/submitButton");
        // The identity service's address is written in the code, outside this machine.
        assertTrue(ui.texts().toString(), ui.texts().contains(connectionError()));
        assertTrue(ui.current() instanceof VerifyIdMainActivity);
    }

    @Test
    public void linkWithAnIdOpensStatusScreenWhilePlainLinkNeedsSession() {
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        ui.start(UiDriver.view("jaki:///feature/verifikasi-ktp/ver-17"));
        Activity status = ui.current();
        assertTrue(String.valueOf(status), status instanceof VerifikasiNotificationHandlerActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(connectionError()));
    }
}
