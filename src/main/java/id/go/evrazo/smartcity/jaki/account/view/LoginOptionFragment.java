/*
 * Login screen offering username/password login, Google sign-in, sign-up, forgot-password, terms
 * and skip, which routes results from two presenters to dialogs, toasts, a snackbar or new
 * activities. onCreate builds both presenters and a RunnableQueue. onActivityCreated then sets up
 * the progress dialog, styled texts, the Google client and the button enabler, and starts the
 * option presenter. The protected widget fields are not assigned in this class and must be set
 * before onActivityCreated. Dialogs requested while the fragment is not resumed are queued and run
 * in onResume. A successful login either hands the session id back to the calling activity or
 * opens home, and in both cases finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.ForgotPasswordActivity;
import id.go.evrazo.smartcity.jaki.account.IncompleteRegistrationDataActivity;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.RegisterStepActivity;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleAuthRequest;
import id.go.evrazo.smartcity.jaki.account.presenter.AppLoginPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.AppLoginPresenterImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.LoginOptionPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.LoginOptionPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.utils.EditTextButtonEnabler;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginOptionFragment extends Fragment implements LoginOptionView, AppLoginView {

    /**
     * Anchor view for showSnackMessage.
     */
    protected View mainView;

    protected View logoView;

    protected EditText usernameView;

    protected TextInputLayout usernameLayout;

    protected EditText passwordView;

    protected TextView forgotPasswordButton;

    protected Button loginButton;

    protected Button googleLoginButton;

    protected TextView tosView;

    protected TextView signUpView;


    /**
     * Created in onActivityCreated, so showProgress must not be called before that.
     */
    private ProgressDialog progressDialog;
    private EditTextButtonEnabler buttonEnabler;

    private LoginOptionPresenter loginOptionPresenter;

    private AppLoginPresenter appLoginPresenter;

    private Analytics analytics;

    /**
     * Holds dialog-showing actions requested while the fragment was not resumed; executeAll in
     * onResume runs them.
     */
    private RunnableQueue pendingFragment;

    private static final Logger logger = LoggerFactory.getLogger(LoginOptionFragment.class);

    /**
     * Passed to startActivityForResult and matched in onActivityResult. Results with any other
     * request code are ignored here.
     */
    private static final int REQ_GOOGLE_SIGN_IN = 50;

    /**
     * When true, onLoginSuccess returns the session id via setResult instead of opening home. It
     * is not assigned in this class.
     */
    boolean forResult;

    private GoogleSignInClient googleSignInClient;

    public static LoginOptionFragment newInstance() {
        return newInstance(false);

    }

    /**
     * Stores the flag under "forResult" and instantiates LoginOptionFragment_ rather than this
     * class. The no-argument overload passes false.
     */
    public static LoginOptionFragment newInstance(boolean forResult) {
        Bundle arg = new Bundle();
        arg.putBoolean("forResult", forResult);
        LoginOptionFragment fragment = new LoginOptionFragment_();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pendingFragment = new RunnableQueue();
        // Both presenters receive this fragment as their view plus new interactors over the
        // application context, so getActivity() must be non-null here.
        loginOptionPresenter = provideLoginOptionPresenter();
        appLoginPresenter = provideLoginPresenter();

        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_login);
    }

    protected LoginOptionPresenterImpl provideLoginOptionPresenter() {
        Application application = getActivity().getApplication();
        return new LoginOptionPresenterImpl(application, this,
                new ProfileInteractorImpl(application),
                new LoginInteractorImpl(application));
    }

    protected AppLoginPresenter provideLoginPresenter() {
        Application application = getActivity().getApplication();
        // The interactor order here is login then profile, the reverse of the option presenter's
        // constructor.
        return new AppLoginPresenterImpl(application, this,
                new LoginInteractorImpl(application),
                new ProfileInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.label_wait));

        TextViewUtil.setHtmlText(this.tosView, getString(R.string.message_login_agreement));
        TextViewUtil.setHtmlText(this.signUpView, getString(R.string.label_register_now));

        loginOptionPresenter.start();

        // Requesting a server auth code with the configured service id is what lets
        // getServerAuthCode return a value in onGoogleSignInSuccess. Profile and email are
        // requested too.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.app_jaki_google_auth_service_id))
                .requestProfile()
                .requestEmail()
                .build();

        TextViewUtil.setHtmlText(forgotPasswordButton, getString(R.string.label_forgot_password_styled));

        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // Ties loginButton to the contents of usernameView and passwordView. appLoginClick still
        // checks for empty fields on its own.
        buttonEnabler = new EditTextButtonEnabler(loginButton, usernameView, passwordView);
        buttonEnabler.startListen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows dialogs deferred while not resumed, because showing a DialogFragment after state
        // has been saved throws IllegalStateException.
        pendingFragment.executeAll();
    }

    protected void appLoginClick() {

        analytics.trackAction(R.string.analytics_category_account,
                R.string.analytics_action_manual_login);

        // The action is tracked before this check, so attempts with empty fields are counted too.
        // A true result from checkEmpty aborts the login.
        if (EditTextUtil.checkEmpty(R.string.label_field_required, usernameView, passwordView)) {
            return;
        }
        String username = usernameView.getText().toString();
        String password = passwordView.getText().toString();
        appLoginPresenter.doLoginApps(username, password);

    }


    protected void appSkipLoginClick() {
        analytics.trackAction(R.string.analytics_category_account,
                R.string.analytics_action_skip_login);
        // Skipping finishes the activity without setting any result.
        close();
    }

    protected void signUpClicked() {

        analytics.trackAction(R.string.analytics_category_account,
                R.string.analytics_action_sign_up);

        startActivity(RegisterStepActivity.newIntent(getActivity()));
    }

    protected void onGoogleLoginClick() {
        analytics.trackAction(R.string.analytics_category_account,
                R.string.analytics_action_google_login);

        //In case user input another account
        googleSignInClient.signOut().addOnCompleteListener(getActivity(), task -> {
            logger.debug("Signout success");
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, REQ_GOOGLE_SIGN_IN);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.debug("On activity result");

        // resultCode is not checked. A cancelled or failed picker surfaces as an ApiException in
        // handleSignInResult.
        if (requestCode == REQ_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    protected void tosViewClicked() {
        analytics.trackAction(R.string.analytics_category_account,
                R.string.analytics_action_show_agreement);

        String url = getString(R.string.link_agreement);
        WebAppConfig config = new WebAppConfig();
        config.setZoomEnabled(true);
        startActivity(WebViewAppActivity.newIntent(getActivity(), url,
                getString(R.string.label_term_of_services), config, false));
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) rethrows the task's ApiException so the catch below
            // can read its status code. Other exception types propagate.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            onGoogleSignInSuccess(account);

        } catch (ApiException e) {
            logger.debug("Google sign in failed", e);
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            int statusCode = e.getStatusCode();
            //Check if user cancel or sign in cancelled
            if (statusCode == 12501 || statusCode == 16) {
                // Status codes 12501 and 16 get the cancelled toast; every other code gets the
                // generic failure toast.
                ToastUtil.showToast(getActivity(), R.string.label_sign_in_cancelled);
            } else {
                ToastUtil.showToast(getActivity(), R.string.label_get_google_account_failed);
            }
        }
    }

    private void onGoogleSignInSuccess(GoogleSignInAccount account) {
        //Get token, send to jaki_server, swap to access_token + refresh_token
        if (account.getServerAuthCode() == null) {
            Toast.makeText(getActivity(), R.string.label_get_google_account_no_token, Toast.LENGTH_SHORT).show();
            return;
        }
        String serverAuthCode = account.getServerAuthCode();
        GoogleAuthRequest request = new GoogleAuthRequest();
        // The presenter receives grant type "google", scope "public" and the server auth code as
        // the authorization token.
        request.setGrantType("google");//TODO Use constant
        request.setScope("public");
        request.setAuthorizationToken(serverAuthCode);
        loginOptionPresenter.loginGoogle(request);
    }

    private void fakeGoogleSignIn() {
        GoogleAuthRequest request = new GoogleAuthRequest();
        request.setGrantType("google");//TODO Use constant
        request.setScope("public");
        request.setAuthorizationToken("11223344");
        loginOptionPresenter.loginGoogle(request);
    }

    @Override
    public void showSnackMessage(String message) {
        // Needs mainView bound. The message stays visible for LENGTH_LONG.
        Snackbar.make(mainView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        // Shows the dialog at once when resumed, otherwise defers it to onResume. The lambda
        // captures message, so the text is kept until then.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment.newInstance(message)
                .show(getFragmentManager(), "invalid_login");
    }

    @Override
    public void onActivationRequired(String message, String userId) {

        // A null or empty id falls back to the plain message dialog. Otherwise the id is passed as
        // the dialog's email argument.
        if (userId == null || userId.length() == 0) {
            showMessage(message);
            return;
        }

        logger.debug("Activation Required: {}", userId);

        if (isResumed()) {
            showActivationDialog(message, userId);
        } else {
            pendingFragment.queue(() -> showActivationDialog(message, userId));
        }
    }

    private void showActivationDialog(String message, String email) {
        ActivationRequiredDialogFragment.newInstance(message, email)
                .show(getFragmentManager(), "resend_activation");
    }

    @Override
    public void onMoreUserDataRequired(LoginType type,
                                       List<String> fields, Map<String, String> loginData) {

        // Bundles the required field names and the data already supplied at login for
        // IncompleteRegistrationDataActivity. This fragment's activity is not finished here.
        IncompleteRegistrationInfo info = new IncompleteRegistrationInfo();
        info.addRequiredFields(fields);
        info.addExtraValues(loginData);

        startActivity(IncompleteRegistrationDataActivity
                .newIntent(getActivity(), type, info));
    }

    @Override
    public void showProgress(boolean show) {
        // setCancelable(false) stops the user from dismissing the dialog while a request is in
        // flight.
        if (show) {
            progressDialog.show();
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onGoogleLoginRequireRegister(IncompleteRegistrationInfo info) {
        //Go to google register flow
        startActivity(IncompleteRegistrationDataActivity.newGoogleRegisterIntent(getActivity(), info));
    }

    @Override
    public void onLoginSuccess(String sessionId) {
        // In forResult mode the id goes under the extra "id" with RESULT_OK. Either branch then
        // calls close, which finishes the activity.
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("id", sessionId);
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            startActivity(HomeActivity.newGoToHomeIntent(getActivity()));
        }
        close();
    }

    @Override
    public void close() {
        // getActivity() is null once the fragment is detached, so close must only be called while
        // it is attached.
        getActivity().finish();
    }

    protected void forgotPasswordButtonClicked(){
        analytics.trackAction(R.string.analytics_category_account,
                R.string.analytics_action_forgot_password);
        startActivity(ForgotPasswordActivity.newIntent(getActivity()));
    }

}
