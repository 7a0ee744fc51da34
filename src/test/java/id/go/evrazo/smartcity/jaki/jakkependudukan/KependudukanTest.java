package id.go.evrazo.smartcity.jaki.jakkependudukan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cyraria.GarderelRegistrationViewModel;
import app.garderel.GarderelApi;
import app.payload.NikOtpPayload;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import id.go.evrazo.smartcity.jaki.verifyid.CameraDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Population data: the notice, questions and check, the form with its photos, and the outcome screens. */
@RunWith(RobolectricTestRunner.class)
public class KependudukanTest {

    private final Application app = RuntimeEnvironment.getApplication();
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

    @Test
    public void routeLeadsThroughNoticeToQuestionsAndTheDataCheck() {
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/kependudukan"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelDkiOnlyActivity);

        ui.tap("id/secondButton");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelGarderelExistActivity);
        ui.tap("id/app_bar_image_view_2");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelQuestionActivity);
        ui.back();

        // The check reads the signed-in user's verified identity and fills the form with it.
        ui.tap("id/firstButton");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelInputActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Warga Kota", "3171011203850004", "warga@mail.example")));
    }

    @Test
    public void formTakesThreePhotosThenSendsTheRegistrationAndItsOtpCompletesIt() {
        ui.launch();
        Accounts.signIn(ui);
        // As the data check opens it when the service holds no record yet.
        Intent input = new Intent(ui.current(), JakGarderelInputActivity.class);
        input.putExtra("data", new GetVerifikasiIdGarderel());
        ui.start(input);

        ui.type("id/form_edit_text_7", "Budi Santoso");
        ui.type("id/form_edit_text_8", "3171012345678901");
        ui.type("id/form_edit_text_5", "317101234567000");
        assertFalse(ui.find("id/form_button_1").isEnabled());
        ui.type("id/form_edit_text_5", "3171012345670001");
        ui.tap("id/form_button_1");
        ((Spinner) ui.find("id/form_spinner")).setSelection(1);
        ui.type("id/form_edit_text_3", "Jakarta");
        ui.type("id/form_edit_text_1", "17");
        ui.type("id/form_edit_text_2", "13");
        assertFalse(ui.find("id/form_button_3").isEnabled());
        ui.type("id/form_edit_text_2", "8");
        ui.type("id/form_edit_text_4", "1990");
        ui.tap("id/form_button_3");

        ui.tap("id/form_image_view_1");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelCaptureKtpActivity);
        ui.tap("id/captureButton");
        ui.tap("id/right_button");
        ui.tap("id/form_image_view_6");
        ui.tap("id/panelButton");
        ui.tap("id/captureButton");
        ui.tap("id/right_button");
        ui.tap("id/form_image_view_5");
        ui.tap("id/panelButton");
        ui.tap("id/captureButton");
        ui.tap("id/right_button");
        ui.tap("id/form_button_2");
        assertTrue(ui.texts().toString(), ui.texts().contains("Jakarta, 17-8-1990"));
        assertTrue(ui.texts().contains("3171012345670001"));

        ui.tap("id/check_box");
        ui.tap("id/secondary_button");
        ui.type("id/firstInput", "rahasia1");
        ui.type("id/secondInput", "rahasia1");
        ui.tap("id/formButton");
        // The civil registry knows the NIK and family card: the OTP goes to the phone typed.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelSubmitOtpActivity);
        Map<String, Object> registration = StubServer.start().<Map<String, Object>>collection("population_registrations").get(0);
        String otp = String.valueOf(registration.get("otp"));
        typeOtp(otp.substring(1) + (otp.charAt(0) == '9' ? '0' : '9'));
        assertEquals("kode otp salah", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelSubmitOtpActivity);

        typeOtp(otp);
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelCompleteActivity);
        assertEquals("complete", registration.get("status"));
    }

    @Test
    public void aBirthDateTypedBeforeTheGenderIsPickedOpensThePhotoStep() {
        ui.launch();
        Accounts.signIn(ui);
        Intent input = new Intent(ui.current(), JakGarderelInputActivity.class);
        input.putExtra("data", new GetVerifikasiIdGarderel());
        ui.start(input);

        ui.type("id/form_edit_text_7", "Budi Santoso");
        ui.type("id/form_edit_text_8", "3171012345678901");
        ui.type("id/form_edit_text_5", "3171012345670001");
        ui.tap("id/form_button_1");
        ui.type("id/form_edit_text_3", "Jakarta");
        ui.type("id/form_edit_text_1", "17");
        ui.type("id/form_edit_text_2", "8");
        ui.type("id/form_edit_text_4", "1990");
        ((Spinner) ui.find("id/form_spinner")).setSelection(1);
        ui.settle();
        assertTrue(ui.find("id/form_button_3").isEnabled());
    }

    @Test
    public void backOnTheAlreadyRegisteredNoticeClosesIt() {
        ui.launch();
        ui.start(JakGarderelGarderelExistActivity.createIntent(ui.current()));
        ui.back();
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof JakGarderelGarderelExistActivity);
    }

    @Test
    public void aSecondOtpSentWhileTheFirstIsOnItsWayIsNotSentAgain() {
        List<Callback<JakGarderelRegistrasiResponse>> sent = new ArrayList<>();
        GarderelApi service = (GarderelApi) Proxy.newProxyInstance(GarderelApi.class.getClassLoader(),
                new Class<?>[]{GarderelApi.class}, (proxy, method, args) -> {
                    sent.add((Callback<JakGarderelRegistrasiResponse>) args[1]);
                    return null;
                });
        GarderelRegistrationViewModel viewModel = new GarderelRegistrationViewModel(app, service);
        NikOtpPayload payload = new NikOtpPayload();
        payload.setNik("3171012345678901");
        payload.setOtp("123456");

        viewModel.registerDraft(payload);
        viewModel.registerDraft(payload);
        assertEquals(1, sent.size());

        // Once the answer is in, the next code goes out.
        sent.get(0).onError("kode otp salah");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        viewModel.registerDraft(payload);
        assertEquals(2, sent.size());
    }

    private void typeOtp(String otp) {
        String[] fields = {"name", "email", "phone", "address", "city", "zip"};
        for (int i = 0; i < fields.length; i++) {
            ui.type("id/" + fields[i] + "_input", otp.substring(i, i + 1));
        }
        ui.tap("id/action_button");
    }

    @Test
    public void outcomeScreensFollowTheServiceMessageWhateverItsCase() {
        ui.launch();
        // As the registration step opens it for a NIK that still needs an OTP.
        Intent request = new Intent(ui.current(), JakGarderelOtpRequestActivity.class);
        request.putExtra("nik", "3171012345678901");
        request.putExtra("hp", "081234567890");
        JakGarderelOtpRequestActivity otpRequest = (JakGarderelOtpRequestActivity) ui.start(request);
        otpRequest.onRegistrationSuccess(response(false, "OTP Berhasil Dikirim"));
        ui.settle();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelSubmitOtpActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(app.getString(R.string.kependudukan_otp_sent_to, "081234567890")));

        ((JakGarderelSubmitOtpActivity) ui.current()).onRegistrationSuccess2(response(false, "Registrasi Berhasil"));
        ui.settle();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelCompleteActivity);

        JakGarderelSubmitOtpActivity submit = (JakGarderelSubmitOtpActivity) ui.start(
                new Intent(ui.current(), JakGarderelSubmitOtpActivity.class).putExtra("nik", "3171012345678901"));
        submit.onRegistrationSuccess2(response(false, "Data diproses"));
        ui.settle();
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof JakGarderelUnExpectedActivity);
        ui.tap("id/submit_button");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof KependudukanContactCenterActivity);
        ui.tap("id/section_one");
        assertEquals("mailto:" + app.getString(R.string.kependudukan_contact_email), ui.external.get(0).getDataString());
    }

    private static JakGarderelRegistrasiResponse response(boolean error, String message) {
        return new Gson().fromJson("{\"error\":" + error + ",\"error_msg\":\"" + message + "\",\"aktivasi\":false,\"otp\":false}",
                JakGarderelRegistrasiResponse.class);
    }
}
