/*
 * Drives a login screen offering username and password login, Google sign-in, registration,
 * password recovery, legal links and a skip action. Each button click logs an analytics event,
 * then either calls the view model or starts another activity. The view model's state is observed
 * in onViewCreated and passed to renderState, and the LoginOptionView callbacks show dialogs,
 * snackbars or loading, or finish the host activity on success. Google sign-in runs as signOut,
 * then the sign-in intent through an activity-result launcher, then a token request built from the
 * server auth code. The forResult argument decides whether success returns an id to the caller or
 * opens the home screen.
 */
package app.account.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.snackbar.Snackbar;

import account.viewmodel.LoginOptionContract;
import account.viewmodel.LoginOptionViewModel;

import analytics.Analytics;

import app.auth4.GoogleTokenRequest;
import binding.LoginBinding;
import app.common3.EditTextUtils;
import app.common3.FormWatcher;
import common.SessionInitializer;
import app.common3.ToastUtils;
import app.common3.ViewUtils;
import app.pkb.dialog.InfoDialog;
import app.common3.WebAppIntents;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.image.options.StyleIds;
import app.resources4.StringIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.Task;

import id.go.evrazo.smartcity.jaki.account.ForgotPasswordActivity;
import id.go.evrazo.smartcity.jaki.account.IncompleteRegistrationDataActivity;
import id.go.evrazo.smartcity.jaki.account.RegisterStepActivity;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.LoginOptionViewState;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

/**
 * binding, viewModel and googleClient stay null until onCreateView and onViewCreated have run, so
 * every method that uses them needs the view to exist.
 */
public class LoginFragment extends Fragment implements LoginOptionView {

    private static final Logger logger = LoggerFactory.getLogger(LoginFragment.class);

    private FormWatcher validator;
    private Analytics analytics;

    /**
     * Starts false, so the password field begins masked; only togglePasswordVisibility flips it.
     */
    private boolean passwordVisible;
    private boolean forResult;

    private GoogleSignInClient googleClient;
    private LoginBinding binding;
    private LoginOptionContract viewModel;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; results go to onGoogleSignInResult.
     */
    private final ActivityResultLauncher<Intent> googleSignInLauncher;

    public LoginFragment() {
        googleSignInLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> onGoogleSignInResult(result)
        );
    }

    private void handleGoogleAccount(GoogleSignInAccount account) {
        // When getServerAuthCode() returns null, a toast is shown and nothing is sent to the view model.
        if (account.getServerAuthCode() == null) {
            Toast.makeText(getActivity(), StringIds.googleIdTokenMissing, Toast.LENGTH_SHORT).show();
            return;
        }
        String token = account.getServerAuthCode();
        GoogleTokenRequest googleTokenRequest = new GoogleTokenRequest();
        // The request carries grant type "google", scope "public", and the value of getServerAuthCode() as its
        // authorization token.
        googleTokenRequest.setGrantType("google");
        googleTokenRequest.setScope("public");
        googleTokenRequest.setAuthorizationToken(token);
        // The outcome of this call is not read here; the only link back from the view model is the
        // state observed in onViewCreated.
        viewModel.selectOption(googleTokenRequest);
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    @Override
    public void showActivationRequired(LoginOptionViewState.ActivationData data) {
        String email = data.email;
        String message = data.message;
        // The error dialog replaces the resend flow only when there is a message and the email is
        // null or empty. For example, a null email with a non-null message shows that message; a
        // non-empty email opens the resend dialog whatever the message; a null email with a null
        // message still opens it, with a null email.
        if (message != null && (email == null || email.length() == 0)) {
            this.showError(message);
            return;
        }
        logger.debug("Activation Required for '{}': {}", email, message);

        showResendActivation(email);
    }

    private void showResendActivation(String email) {
        ResendActivationFragment.newInstance(email)
                .show(getParentFragmentManager(), "resend_activation");
        viewModel.reset();
    }

    @Override
    public void showLoginSuccess(String id) {
        // With forResult, RESULT_OK and the id under the extra key "id" go back to the caller;
        // otherwise the navigator's home intent is started. close() then finishes the host
        // activity in both cases.
        if (forResult) {
            Intent data = new Intent();
            data.putExtra("id", id);
            requireActivity().setResult(Activity.RESULT_OK, data);
        } else {
            startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator()
                    .getHomeIntent(getActivity()));
        }
        this.close();
    }

    private void openWebView(String url) {
        final WebAppConfig config = new WebAppConfig();
        config.setZoomEnabled(true);
        config.setLayout(WebAppConfig.Layout.FLAT);

        Intent intent = WebViewAppActivity.createIntentWithDoubleBack(
                requireActivity(), url, "", config, false
        );
        startActivity(intent);
    }

    protected void openRegister() {
        Intent intent = RegisterStepActivity.createIntent(getActivity());
        startActivity(intent);
    }

    @Override
    public void showIncompleteRegistration(IncompleteRegistrationInfo info) {
        startActivity(IncompleteRegistrationDataActivity.createIntent(getActivity(), info));

        viewModel.reset();
    }

    private void showInvalidLogin(String message) {
        // showError also lands here, so every error message ends in this dialog followed by a view
        // model reset.
        InfoDialog.newInstance(message)
                .show(getParentFragmentManager(), "invalid_login");
        viewModel.reset();
    }

    @Override
    public void showLoading(boolean loading) {
        binding.loadingOverlay.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderState(LoginOptionViewState state) {
        LoginOptionDispatcher.render(this, state);
    }

    @Override
    public void showError(String error) {
        this.showInvalidLogin(error);
    }

    @Override
    public void showSnackMessage(String message) {
        Snackbar.make(binding.formPanel.scrollView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showUserDataRequired(LoginOptionViewState.LoginUserData data) {
        // Builds a new IncompleteRegistrationInfo from the required fields and extra values; the
        // login type in data.type is passed alongside it.
        IncompleteRegistrationInfo info = new IncompleteRegistrationInfo();
        info.addRequiredFields(data.requiredFields);
        info.addExtraValues(data.extraValue);
        startActivity(
                IncompleteRegistrationDataActivity.createIntentWithLoginType(
                        getActivity(), data.type, info
                )
        );

        viewModel.reset();
    }

    public void close() {
        requireActivity().finish();
    }

    private void setupGoogleSignIn() {
        // Requesting a server auth code for the client id from resources is what lets
        // handleGoogleAccount read getServerAuthCode; profile and email are requested on top of
        // the default sign-in.
        GoogleSignInOptions googleSignInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestServerAuthCode(getString(StyleIds.googleClientId))
                        .requestProfile()
                        .requestEmail()
                        .build();

        googleClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions);
    }

    protected void doLogin() {
        // setRequiredErrors gets the fieldRequired message and both fields; a true result stops
        // here without contacting the view model.
        int message = StyleIds.fieldRequired;
        if (EditTextUtils.setRequiredErrors(
                message,
                binding.formPanel.noteEdit,
                binding.formPanel.nameEdit
        )) {
            return;
        }

        // noteEdit supplies the username and nameEdit the password, both passed exactly as typed,
        // with no trimming.
        String username = binding.formPanel.noteEdit.getText().toString();
        String password = binding.formPanel.nameEdit.getText().toString();
        viewModel.login(username, password);
    }

    protected void openForgotPassword() {
        startActivity(ForgotPasswordActivity.createIntent(getActivity()));
    }

    protected void startGoogleLogin() {
        // Signing out first clears the previously chosen account, so the sign-in intent shows the
        // account picker again instead of reusing it.
        GoogleSignInClient client = googleClient;
        // Sign-in is not launched here. startGoogleSignIn runs as the callback passed to result.addOnCompleteListener.
        Task<Void> result = client.signOut();

        result.addOnCompleteListener(requireActivity(), this::startGoogleSignIn);
    }

    public static LoginFragment newInstance(boolean forResult) {
        Bundle args = new Bundle();
        args.putBoolean("forResult", forResult);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            forResult = args.getBoolean("forResult");
        }
        // Set in onCreate, which runs before onViewCreated attaches the click listeners that log
        // through it.
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this)
                .get(LoginOptionViewModel.class);

        // titleView acts as the login button, nameLabel as the register link, actionButton as
        // Google login, container as forgot password and skipButton as skip.
        binding.formPanel.titleView.setOnClickListener(view1 -> onLoginClick(view1));
        binding.formPanel.nameLabel.setOnClickListener(view2 -> onRegisterClick(view2));
        binding.formPanel.actionButton.setOnClickListener(view3 -> onGoogleLoginClick(view3));
        binding.formPanel.container.setOnClickListener(view4 -> onForgotPasswordClick(view4));
        binding.formPanel.skipButton.setOnClickListener(view5 -> onSkipClick(view5));
        setupViews();
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
        setupGoogleSignIn();
    }

    private void onSkipClick(View view) {
        // Only initializes the session; this screen is neither closed nor navigated away from
        // here.
        initSession();
    }

    private void onForgotPasswordClick(View view) {
        // Each click handler logs a select-content event with its action name, the type "button"
        // and the screen "login_screen" before acting.
        analytics.logSelectContent(
                "activity_lupa_password",
                "button",
                "login_screen"
        );

        openForgotPassword();
    }

    private void onGoogleLoginClick(View view) {
        analytics.logSelectContent(
                "activity_login_with_google",
                "button",
                "login_screen"
        );

        startGoogleLogin();
    }

    private void onRegisterClick(View view) {
        analytics.logSelectContent(
                "activity_register",
                "button",
                "login_screen"
        );

        openRegister();
    }

    private void onLoginClick(View view) {
        analytics.logSelectContent(
                "activity_login",
                "button",
                "login_screen"
        );

        doLogin();
    }

    private void setupViews() {
        binding.loadingOverlay.progressBar.setVisibility(View.GONE);

        binding.formPanel.closeIcon.setOnClickListener(view -> onPasswordToggle(view));

        ViewUtils.setHtmlText(
                binding.formPanel.nameLabel,
                getString(StringIds.registerText)
        );

        // Each link in the legal notice passes its visible text to onLinkClicked, which picks the
        // destination.
        ViewUtils.setLinkifiedText(
                binding.formPanel.footerText,
                getString(StringIds.legalNotice), text -> onLinkClicked(text)
        );

        validator = new FormWatcher(
                binding.formPanel.titleView,
                binding.formPanel.noteEdit,
                binding.formPanel.nameEdit
        );
        validator.watch();
        // Applied once at setup so the field and icon match passwordVisible being false: masked,
        // with the hidden icon.
        updatePasswordVisibility();
    }

    private void onPasswordToggle(View view) {
        togglePasswordVisibility();
    }

    private void onLinkClicked(String text) {
        // Links are matched by their visible text against the localized strings. Text equal to the
        // terms string opens the contact intent, text equal to the privacy policy string opens the
        // FAQ intent, and any other text is treated as a URL for the in-app web view.
        if (text.equals(getString(StyleIds.termsAndConditions))) {
            analytics.logSelectContent(
                    "activity_terms_conditions",
                    "button",
                    "login_screen"
            );

            startActivity(WebAppIntents.createContactIntent(requireActivity()));
        } else if (text.equals(getString(StyleIds.privacyPolicy))) {
            analytics.logSelectContent(
                    "activity_privacy_policy",
                    "button",
                    "login_screen"
            );

            startActivity(WebAppIntents.createFaqIntent(requireActivity()));
        } else {
            openWebView(text);
        }
    }

    private void updatePasswordVisibility() {
        binding.formPanel.closeIcon.setImageResource(
                passwordVisible ? DrawableIds.iconPasswordShown : DrawableIds.iconPasswordHidden
        );

        if (passwordVisible) {
            // A null transformation shows the password as plain text; a new
            // PasswordTransformationMethod masks it again.
            binding.formPanel.nameEdit.setTransformationMethod(null);
        } else {
            binding.formPanel.nameEdit.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    private void startGoogleSignIn(Task<Void> task) {
        // The signOut task is not inspected, so the sign-in intent is launched whether or not
        // sign-out succeeded.
        Intent intent = googleClient.getSignInIntent();

        googleSignInLauncher.launch(intent);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in produced no account; success goes
            // straight to handleGoogleAccount.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            handleGoogleAccount(account);
        } catch (ApiException exp) {
            logger.warn("Google sign in failed", exp);

            int statusCode = exp.getStatusCode();
            // Cancellation, under either status code, is only logged; any other status shows the
            // sign-in failed message. For example, a SIGN_IN_CANCELLED status logs at debug level
            // and shows nothing.
            if (statusCode == CommonStatusCodes.CANCELED
                    || statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                logger.debug("Login cancelled, nothing serious (status code {})", statusCode);
            } else {
                ToastUtils.showMessage(requireActivity(), StringIds.googleSignInFailed);
            }
        }
    }

    private void onGoogleSignInResult(ActivityResult result) {
        // The result code is not checked; the outcome is read entirely from the task built from
        // the returned intent.
        Intent data = result.getData();
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        handleGoogleSignInResult(task);
    }

    private void initSession() {
        SessionInitializer.init(requireActivity().getApplication());
    }
}
