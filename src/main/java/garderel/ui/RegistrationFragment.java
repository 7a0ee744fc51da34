/*
 * Runs the password step of registration: two password fields gate a submit button, and submit
 * fills a JakGarderelRegisRequest and passes it to a view model scoped to the host activity. That
 * view model's state comes back through renderState2 and onRegistrationSuccess2, which open the
 * next activity. When the verification status matches verifiedStatus, the photos come from two
 * URLs downloaded on a background executor; otherwise they come from local URIs read on the
 * calling thread. A non-cancelable progress dialog covers the request, and the error, failure and
 * response handlers dismiss it.
 */
package garderel.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelForgotActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelMainActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelNotFoundActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelOtpRequestActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelSubmitOtpActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelUnExpectedActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

import image.CaptureLauncher;
import app.image.options.DrawableIds;
import app.image2.ImageUtils;

import app.common3.EmptyTextWatcher;
import app.common3.ToastUtils;

import app.res2.CommonStringRes;
import app.res2.DrawableRes;
import app.resources3.IdRes;
import app.resources3.StringRes;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;

import app.cyraria.GarderelRegistrationContract;
import app.cyraria.GarderelRegistrationViewModel;

import app.ui.binding5.FormBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * This is the password step of registration. It validates two fields, builds the request from
 * registrationId, attaches photos and routes on the response. Here firstInput holds the password
 * and secondInput its repeat.
 */
public class RegistrationFragment extends Fragment implements RegistrationPresenterView {
    /**
     * Inflated in onCreateView, and every listener and validation step reaches the views through
     * it.
     */
    private FormBinding binding;
    /**
     * Taken from getContext() in onViewCreated, so it is null before that callback.
     */
    private Context context;
    /**
     * Holds the result of the last updateValidationState call and matches whether the submit
     * button is enabled.
     */
    private boolean formValid;
    /**
     * Together with handler, it comes from the application's FeatureProvider in onViewCreated: the
     * executor runs the photo downloads and the handler carries their result back.
     */
    private ExecutorService executor;
    private Handler handler;
    /**
     * The host activity's header view, found in configureHeader and hidden there and again in
     * onResume.
     */
    private android.widget.LinearLayout headerLayout;
    /**
     * Both visibility flags start false. Each toggle flips only its own flag, and
     * updatePasswordVisibility or updateRepeatPasswordVisibility applies it.
     */
    private boolean passwordVisible;
    /**
     * Restored in onCreate, it supplies most request fields, and also the nik, hp and email extras
     * for the next screens.
     */
    private JakGarderelId registrationId;
    /**
     * Obtained through ViewModelProvider with the host activity, so it is shared with any fragment
     * of that activity that asks for the same class.
     */
    private GarderelRegistrationContract registrationViewModel;
    private boolean repeatPasswordVisible;
    /**
     * Set true when a submit starts and when a response arrives, and set false in onViewCreated.
     */
    private boolean submitting;
    /**
     * Its status chooses the photo path in submitRegistration, and its two photo URLs are
     * downloaded on the verified path.
     */
    private GetVerifikasiIdGarderel verificationId;
    /**
     * Created in onViewCreated as non-cancelable, so only the dismiss calls in this class close
     * it.
     */
    private ProgressDialog progressDialog;

    private void onForgotClicked(View view) {
        this.openForgotPassword();
    }

    private void onPasswordToggleClicked(View view) {
        this.togglePasswordVisibility();
    }

    private void onRepeatPasswordToggleClicked(View view) {
        this.toggleRepeatPasswordVisibility();
    }

    /**
     * CaptureLauncher.launchCapture runs before the main activity starts, and the current activity
     * is then finished so back does not return to this step.
     */
    private void navigateToMainAndFinish() {
        CaptureLauncher.launchCapture(this.requireActivity(), this.context);

        Intent intent =
                JakGarderelMainActivity.createIntent(this.requireActivity());
        this.requireActivity().startActivity(intent);
        this.requireActivity().finish();
    }

    /**
     * finish() only schedules the close, so requireActivity() still works for the start call after
     * it. Unlike the other routes, this one sets no extras and no flags.
     */
    private void openUnexpectedError() {
        Intent intent =
                new Intent(this.context, JakGarderelUnExpectedActivity.class);
        this.requireActivity().finish();
        this.requireActivity().startActivity(intent);
    }

    /**
     * openNotFound, openOtpRequest and openSubmitOtp differ only in the target class: each passes
     * the nik and hp extras, sets FLAG_ACTIVITY_NEW_TASK, starts the activity and then finishes
     * this one.
     */
    private void openNotFound() {
        String nik = this.registrationId.getNik();
        String phone = this.registrationId.getHandphone();

        Intent intent =
                new Intent(this.requireActivity(), JakGarderelNotFoundActivity.class);
        intent.putExtra("nik", nik);
        intent.putExtra("hp", phone);
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.requireActivity().startActivity(intent);
        this.requireActivity().finish();
    }

    private void openOtpRequest() {
        String nik = this.registrationId.getNik();
        String phone = this.registrationId.getHandphone();

        Intent intent =
                new Intent(this.requireActivity(), JakGarderelOtpRequestActivity.class);
        intent.putExtra("nik", nik);
        intent.putExtra("hp", phone);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.requireActivity().startActivity(intent);
        this.requireActivity().finish();
    }

    private void openSubmitOtp() {
        String nik = this.registrationId.getNik();
        String phone = this.registrationId.getHandphone();

        Intent intent =
                new Intent(this.requireActivity(), JakGarderelSubmitOtpActivity.class);
        intent.putExtra("nik", nik);
        intent.putExtra("hp", phone);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.requireActivity().startActivity(intent);
        this.requireActivity().finish();
    }

    /**
     * Unlike the other routes it does not finish the activity, so this step stays beneath the
     * forgot-password screen with only the email passed on.
     */
    private void openForgotPassword() {
        String email = this.registrationId.getEmail();

        Intent intent =
                new Intent(this.requireActivity(), JakGarderelForgotActivity.class);
        intent.putExtra("email", email);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.requireActivity().startActivity(intent);
    }

    /**
     * Runs on the executor, where the two blocking downloads happen one after the other. The
     * result is then posted through the handler, which must run on the UI thread because
     * uploadImagesIfPresent touches the progress dialog.
     */
    private void prepareImagesAndSubmit(JakGarderelRegisRequest request, JakGarderelId id) {
        String ktpPhoto = this.downloadImageAsBase64(this.verificationId.getFotoKtp());
        String selfiePhoto = this.downloadImageAsBase64(this.verificationId.getFotoSelfie());
        this.handler.post(() -> {
            RegistrationFragment.this.uploadImagesIfPresent(ktpPhoto, selfiePhoto, request, id);
        });
    }

    /**
     * Each watcher measures its own field after trimming and passes -1 for the other field, which
     * updateValidationState then reads itself; for example, typing in secondInput calls
     * updateValidationState(-1, n).
     */
    private void addPasswordWatchers() {
        this.binding.firstInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int length = RegistrationFragment.this.binding.firstInput.getText().toString().trim().length();
                RegistrationFragment.this.updateValidationState(length, -1);
            }
        });
        this.binding.secondInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int length = RegistrationFragment.this.binding.secondInput.getText().toString().trim().length();
                RegistrationFragment.this.updateValidationState(-1, length);
            }
        });
    }

    /**
     * onResume hides the header again on every return.
     */
    private void configureHeader() {
        this.requireActivity().setTitle(StringRes.registrationTitle);
        this.headerLayout = this.requireActivity().findViewById(IdRes.headerLayout);
        this.headerLayout.setVisibility(View.GONE);
    }

    /**
     * Blocks on the network, so it must stay off the main thread. It opens the URL through
     * FirebasePerfUrlConnection.instrument, decodes the image, re-encodes it as JPEG at quality
     * 100 and returns Base64. Any exception, such as a bad URL or a null bitmap from a stream that
     * cannot be decoded, yields an empty string instead.
     */
    private String downloadImageAsBase64(String url) {
        String encoded;
        try (InputStream input = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection())).getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // NO_WRAP gives one line with no breaks.
            encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            encoded = "";
        }
        return encoded;
    }

    private void initFragmentCallbacks() {
        // Fails early if the host activity does not implement the callback.
        GarderelVerificationFragment.ActivityCallback callback = (GarderelVerificationFragment.ActivityCallback)this.requireActivity();
        this.addPasswordWatchers();
    }

    /**
     * The two bundle keys must match the ones onCreate reads, and both objects must be
     * Serializable for putSerializable.
     */
    public static RegistrationFragment newInstance(JakGarderelId id, GetVerifikasiIdGarderel verification) {
        Bundle args = new Bundle();
        args.putSerializable("jakGarderelId", id);
        args.putSerializable("getVerifikasiIdGarderel", verification);
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSubmitClicked(View v) {
        this.submitRegistration(this.registrationId);
    }

    /**
     * Shows the progress dialog before any work starts. jenisKel becomes defaultOptionValue when
     * the gender equals genderMatchLabel and alternateOptionValue otherwise, and regKanal always
     * gets defaultOptionValue.
     */
    private void submitRegistration(JakGarderelId id) {
        this.progressDialog.show();
        this.submitting = true;
        JakGarderelRegisRequest request = new JakGarderelRegisRequest();
        request.setNamaLengkap(id.getName());
        request.setNik(id.getNik());
        request.setNoKk(id.getKk());
        request.setEmail(id.getEmail());
        request.setPassword(this.binding.firstInput.getText().toString());
        request.setNoHp(id.getHandphone());
        // getGender() must not be null, or the equals call throws.
        if (id.getGender().equals(this.context.getString(StringRes.genderMatchLabel))) {
            request.setJenisKel(this.context.getString(StringRes.defaultOptionValue));
        } else {
            request.setJenisKel(this.context.getString(StringRes.alternateOptionValue));
        }

        request.setTempatLahir(id.getBirth());
        // Joins month, day and year with dashes, so month 08, day 17 and year 1990 give
        // 08-17-1990.
        request.setTanggalLahir(id.getMonth() + "-" + id.getDay() + "-" + id.getYear());
        request.setRegKanal(this.context.getString(StringRes.defaultOptionValue));
        // Only a status equal to verifiedStatus takes the download path on the executor. A null or
        // any other status reads the three local images right here on the calling thread.
        if (this.verificationId.getStatus() != null) {
            if (this.verificationId.getStatus().equals(this.context.getString(CommonStringRes.verifiedStatus))) {
                this.executor.execute(() -> {
                    RegistrationFragment.this.prepareImagesAndSubmit(request, id);
                });
            } else {
                this.submitWithDocuments(request, id);
            }
        } else {
            this.submitWithDocuments(request, id);
        }

    }

    /**
     * Called only after both downloads have succeeded, so fotoKtp and fotoBersamaKtp are already
     * set and this adds just faceId from the local swafoto URI.
     */
    private void submitWithSingleImage(JakGarderelRegisRequest request, JakGarderelId id) {
        Context appContext = this.context.getApplicationContext();
        Uri uri = Uri.parse(id.getSwafoto());
        request.setFaceId(Base64.encodeToString(ImageUtils.loadJpegBytes(appContext, uri, id.getSwafotoFacing()), Base64.NO_WRAP));
        this.registrationViewModel.registerRequest(request);
    }

    /**
     * Reads three local images in order: the identity selfie into fotoBersamaKtp, the identity
     * into fotoKtp and the swafoto into faceId. Each URI string must be non-null, because
     * Uri.parse throws on null.
     */
    private void submitWithDocuments(JakGarderelRegisRequest request, JakGarderelId id) {
        Context appContext = this.context.getApplicationContext();
        Uri uri = Uri.parse(id.getUrlSwafotoIdentity());
        request.setFotoBersamaKtp(Base64.encodeToString(ImageUtils.loadJpegBytes(appContext, uri, id.getUrlSwafotoIdentityFacing()), Base64.NO_WRAP));
        appContext = this.context.getApplicationContext();
        uri = Uri.parse(id.getUrlIdentity());
        request.setFotoKtp(Base64.encodeToString(ImageUtils.loadJpegBytes(appContext, uri, id.getUrlIdentityFacing()), Base64.NO_WRAP));
        appContext = this.context.getApplicationContext();
        uri = Uri.parse(id.getSwafoto());
        request.setFaceId(Base64.encodeToString(ImageUtils.loadJpegBytes(appContext, uri, id.getSwafotoFacing()), Base64.NO_WRAP));
        this.registrationViewModel.registerRequest(request);
    }

    /**
     * Has the same effect as negating the flag, and then reapplies the icon and the masking.
     */
    private void togglePasswordVisibility() {
        boolean visible;
        if (!this.passwordVisible) {
            visible = true;
        } else {
            visible = false;
        }

        this.passwordVisible = visible;
        this.updatePasswordVisibility();
    }

    private void toggleRepeatPasswordVisibility() {
        boolean visible;
        if (!this.repeatPasswordVisible) {
            visible = true;
        } else {
            visible = false;
        }

        this.repeatPasswordVisible = visible;
        this.updateRepeatPasswordVisibility();
    }

    /**
     * A null transformation shows the text as typed, and a new PasswordTransformationMethod masks
     * it; mainImage toggles firstInput and iconImage toggles secondInput.
     */
    private void updatePasswordVisibility() {
        this.binding.mainImage.setImageResource(this.passwordVisible ? DrawableIds.passwordVisible : DrawableIds.passwordHidden);
        if (this.passwordVisible) {
            this.binding.firstInput.setTransformationMethod(null);
        } else {
            this.binding.firstInput.setTransformationMethod(new PasswordTransformationMethod());
        }

    }

    private void updateRepeatPasswordVisibility() {
        this.binding.iconImage.setImageResource(this.repeatPasswordVisible ? DrawableIds.passwordVisible : DrawableIds.passwordHidden);
        if (this.repeatPasswordVisible) {
            this.binding.secondInput.setTransformationMethod(null);
        } else {
            this.binding.secondInput.setTransformationMethod(new PasswordTransformationMethod());
        }

    }

    /**
     * A negative argument means that field is read now. The lengths are trimmed, but the final
     * check compares the untrimmed text, so "secret1 " and "secret1" both have a trimmed length of
     * 7 and still fail.
     */
    private void updateValidationState(int passwordLength, int repeatLength) {
        if (passwordLength < 0) {
            passwordLength = this.binding.firstInput.getText().toString().trim().length();
        }

        // Each label is colored by whether its own field reaches six trimmed characters.
        if (passwordLength >= 6) {
            this.binding.titleText.setTextColor(-7829368);
        } else {
            this.binding.titleText.setTextColor(-65536);
        }

        if (repeatLength < 0) {
            repeatLength = this.binding.secondInput.getText().toString().trim().length();
        }

        if (repeatLength >= 6) {
            this.binding.descriptionText.setTextColor(-7829368);
        } else {
            this.binding.descriptionText.setTextColor(-65536);
        }

        boolean valid;
        // The form is valid only when both fields have at least six trimmed characters and exactly
        // equal text; for example, "abcdef" twice passes, while "abcde" twice fails on length.
        if (passwordLength >= 6 && repeatLength >= 6 && passwordLength == repeatLength && this.binding.firstInput.getText().toString().equals(this.binding.secondInput.getText().toString())) {
            valid = true;
        } else {
            valid = false;
        }

        this.formValid = valid;
        this.binding.actionButton.setEnabled(this.formValid);
        if (this.binding.actionButton.isEnabled()) {
            // Each valid state stores the current password in registrationId and attaches the
            // submit listener again. A disabled button delivers no clicks to the old listener, and
            // both branches set the same text color, so only the background changes.
            this.registrationId.setPassword(this.binding.firstInput.getText().toString());
            this.binding.actionButton.setTextColor(this.getResources().getColor(17170443));
            this.binding.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
            this.binding.actionButton.setOnClickListener((v) -> {
                RegistrationFragment.this.onSubmitClicked(v);
            });
        } else {
            this.binding.actionButton.setTextColor(this.getResources().getColor(17170443));
            this.binding.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
        }

    }

    /**
     * Both downloads must be non-null and non-empty; otherwise the dialog closes, a toast shows
     * imageLoadError and no request is sent.
     */
    private void uploadImagesIfPresent(String ktpPhoto, String selfiePhoto, JakGarderelRegisRequest request, JakGarderelId id) {
        if (ktpPhoto != null && selfiePhoto != null && !ktpPhoto.isEmpty() && !selfiePhoto.isEmpty()) {
            request.setFotoKtp(ktpPhoto);
            request.setFotoBersamaKtp(selfiePhoto);
            this.submitWithSingleImage(request, id);
        } else {
            this.progressDialog.dismiss();
            ToastUtils.showMessage(this.context, StringRes.imageLoadError);
        }

    }

    @Override
    public void showLoading(boolean loading) {
    }

    /**
     * Both error callbacks ignore the message and route to the unexpected-error screen.
     */
    @Override
    public void showError(String message) {
        this.progressDialog.dismiss();
        this.openUnexpectedError();
    }

    @Override
    public void showSnack(String message) {
        this.progressDialog.dismiss();
        this.openUnexpectedError();
    }

    /**
     * The routing for each state is handled by RegistrationPresenterDispatcher.dispatchState,
     * which receives this fragment as its view.
     */
    @Override
    public void renderState2(JakGarderelViewState state) {
        RegistrationPresenterDispatcher.dispatchState(this, state);
    }

    /**
     * Saved state wins; otherwise the arguments set by newInstance are read, so getArguments()
     * must not be null unless the saved state holds both objects.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.registrationId = (JakGarderelId) savedInstanceState.getSerializable("jakGarderelId");
            this.verificationId = (GetVerifikasiIdGarderel) savedInstanceState.getSerializable("getVerifikasiIdGarderel");
        }

        if (this.registrationId == null) {
            JakGarderelId argumentId = (JakGarderelId) this.getArguments().getSerializable("jakGarderelId");
            this.registrationId = new JakGarderelId(argumentId);
        }

        if (this.verificationId == null) {
            GetVerifikasiIdGarderel argumentVerification = (GetVerifikasiIdGarderel) this.getArguments().getSerializable("getVerifikasiIdGarderel");
            this.verificationId = new GetVerifikasiIdGarderel(argumentVerification);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FormBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    /**
     * Runs after onViewCreated, so headerLayout is already set here.
     */
    public void onResume() {
        super.onResume();
        this.requireActivity().setTitle(StringRes.registrationTitle);
        this.headerLayout.setVisibility(View.GONE);
    }

    /**
     * configureHeader needs the activity's views, and the progress dialog, executor, handler and
     * view model must all be set before initFragmentCallbacks attaches the watchers that enable
     * submit.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.configureHeader();
        this.context = this.getContext();
        this.submitting = false;
        this.formValid = false;
        this.progressDialog = new ProgressDialog(this.requireActivity());
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage(this.getString(StringRes.loadingMessage));
        FeatureProvider provider = FeatureProviders.getFeatureProvider(this.requireActivity().getApplication());
        this.executor = provider.getExecutorService();
        this.handler = provider.getHandler();
        this.registrationViewModel = (new ViewModelProvider(this.requireActivity())).get(GarderelRegistrationViewModel.class);
        // Because the observer uses the view lifecycle owner, delivery stops once the view is
        // destroyed.
        this.registrationViewModel.getRegistrationState().observe(this.getViewLifecycleOwner(), this::renderState2);
        this.binding.mainImage.setOnClickListener((clicked) -> {
            this.onPasswordToggleClicked(clicked);
        });
        this.binding.iconImage.setOnClickListener((clicked) -> {
            this.onRepeatPasswordToggleClicked(clicked);
        });
        this.binding.messageText.setOnClickListener((clicked) -> {
            this.onForgotClicked(clicked);
        });
        this.initFragmentCallbacks();
    }

    /**
     * The response text is lowercased with Locale.ROOT but the six resource strings are not, so
     * they match only if they are stored in lowercase; getErrorMsg() must not be null.
     */
    @Override
    public void onRegistrationSuccess2(JakGarderelRegistrasiResponse response) {
        this.progressDialog.dismiss();
        this.submitting = true;
        String message = response.getErrorMsg().toLowerCase(Locale.ROOT);
        String otpSent = this.context.getString(StringRes.otpSentMessage);
        String otpRequest = this.context.getString(StringRes.otpRequestMessage);
        String otpNotice = this.context.getString(StringRes.otpNoticeMessage);
        String notFound = this.context.getString(StringRes.notFoundMessage);
        String notFoundDetail = this.context.getString(StringRes.notFoundDetailMessage);
        String notFoundHint = this.context.getString(StringRes.notFoundHintMessage);
        // Branches run in order and the first match wins: a response with otp and error but
        // without aktivasi goes to submit OTP if the text contains otpSent, or else to OTP request
        // if it contains otpRequest.
        if (response.isOtp() && response.isError() && !response.isAktivasi() && message.contains(otpSent)) {
            this.openSubmitOtp();
        } else if (response.isOtp() && response.isError() && !response.isAktivasi() && message.contains(otpRequest)) {
            this.openOtpRequest();
        } else if (!response.isOtp() && !response.isError() && !response.isAktivasi()) {
            ToastUtils.showText(this.context, message);
            this.navigateToMainAndFinish();
        } else if (response.isOtp() && !response.isError() && message.contains(otpNotice)) {
            ToastUtils.showText(this.context, otpNotice);
            this.openSubmitOtp();
        } else if (!response.isOtp() && response.isError() && response.isAktivasi() && message.contains(notFound)) {
            this.openNotFound();
        } else if (!response.isOtp() && response.isError() && !response.isAktivasi() && (message.contains(notFoundHint) || message.contains(notFoundDetail))) {
            this.openNotFound();
        } else {
            // Any other combination ends here, for example otp and error both false with aktivasi
            // true.
            this.openUnexpectedError();
        }

    }
}
