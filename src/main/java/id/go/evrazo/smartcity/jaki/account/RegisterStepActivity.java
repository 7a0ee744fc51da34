/*
 * Drives the multi-screen sign-up wizard inside one container view. Each input fragment feeds the
 * register view model, whose wizard-step stream tells the activity which fragment to show next,
 * and whose register-state stream is rendered through RegistrationInfoDispatcher. Steps are pushed
 * onto the fragment back stack, so Back walks to the previous screen. When registration info
 * arrives, the whole wizard stack is popped back to the name screen, which is then replaced by the
 * email-confirmation screen.
 */
package id.go.evrazo.smartcity.jaki.account;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.account.ui.EmailInputFragment;
import app.account.ui.LoadingFragment;
import app.account.ui.MessageFragment;
import app.account.ui.NameInputFragment;
import app.account.ui.PasswordInputFragment;
import app.account.ui.RegisterEmailSentFragment;
import app.account.ui.RegistrationInfoDispatcher;
import app.account.ui.RegistrationInfoView;
import app.account.ui.TermsOfServiceFragment;
import app.account.ui.UsernameFragment;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import app.feature.FeatureProviders;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;
import id.go.evrazo.smartcity.jaki.account.model.RegistrationInfo;

import state.RegisterResult;

public class RegisterStepActivity extends AppCompatActivity implements RegistrationInfoView, RegisterEmailSentFragment.ResendListener, MessageFragment.ActionListener {
    private static final Logger logger = LoggerFactory.getLogger(RegisterStepActivity.class);
    /**
     * Typed as the contract and filled by onCreate from ViewModelProvider, so it is null until
     * then; every show method that reads it must run after onCreate.
     */
    private RegisterContract viewModel;

    /**
     * Chooses the first screen. After the activity is recreated, the FragmentManager has already
     * restored its fragments, so the method checks by tag and leaves an existing confirmation or
     * name screen in place instead of adding a second copy.
     */
    private void showInitialFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment confirmFragment = fm.findFragmentByTag("register_confirm_email");
        if (confirmFragment != null) {
            logger.debug("currently showing register confirm");
            return;
        }

        NameInputFragment f = (NameInputFragment) fm.findFragmentByTag("ask_name");
        if (f == null) {
            // The name screen is committed without addToBackStack, so it is the floor of the
            // stack: with no entries left, onBackPressed finishes the activity.
            NameInputFragment fragment = NameInputFragment.newInstance();
            fm.beginTransaction()
                    .replace(ViewIds.container, fragment, "ask_name")
                    .commit();
        }
    }

    /**
     * LiveData may deliver null; a null step is ignored and the screen does not change.
     */
    private void onStepRetrieved(@Nullable RegisterWizardStep step) {
        if (step != null) {
            showStep(step);
        }
    }

    /**
     * Explicit intent with no extras; the wizard starts from the name screen.
     */
    public static Intent createIntent(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, RegisterStepActivity.class);
        return intent;
    }

    /**
     * Both observers are bound to this activity's lifecycle, so updates arrive only while it is
     * started and stop once it is destroyed.
     */
    private void observeViewModel(@NonNull RegisterContract viewModel) {
        viewModel.getRegisterState().observe(this, this::renderState);
        viewModel.getWizardStep().observe(this, this::onStepRetrieved);
    }

    private void showAskPasswordFragment() {
        PasswordInputFragment fragment = PasswordInputFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(ViewIds.container, fragment, "ask_password")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

    /**
     * This is the only step pushed with the back-stack name ask_username; showRegisterConfirmEmail
     * pops to that name inclusively to discard this step and every step after it.
     */
    private void showAskUsernameFragment() {
        UsernameFragment fragment = UsernameFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(ViewIds.container, fragment, "ask_username")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack("ask_username")
                .commit();
    }

    /**
     * Shows the terms-of-service screen, which is reached after the password step.
     */
    private void showAskNewPasswordFragment() {
        TermsOfServiceFragment fragment = TermsOfServiceFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(ViewIds.container, fragment, "ask_password")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

    /**
     * This is the final step before submission. If the form held by the view model is incomplete,
     * the activity finishes instead of showing the loading screen.
     */
    private void showSendRegisterDataFragment() {
        if (!viewModel.getRegistrationForm().isComplete()) {
            this.finish();
            return;
        }
        LoadingFragment fragment = LoadingFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(ViewIds.container, fragment, "send_register_data")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

    private void showAskEmailFragment() {
        EmailInputFragment fragment = EmailInputFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(ViewIds.container, fragment, "ask_email")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Trace: after the name, username, email, password and terms steps, the back stack holds five
     * entries with ask_username at the bottom. Popping it inclusively removes all five and leaves
     * the name screen. The confirmation screen then replaces it without a back-stack entry, so
     * Back from it finishes the activity.
     */
    private void showRegisterConfirmEmail(RegistrationInfo registrationInfo) {

        // The email comes from the form in the view model, and the resend wait comes from the
        // passed RegistrationInfo.
        RegisterEmailSentFragment fragment = RegisterEmailSentFragment.newInstance(viewModel.getRegistrationForm().getEmail(), registrationInfo.getWaitResendEmailInSecond());
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is queued rather than run at once, but it is queued before the following
        // commit, so the pop happens first.
        fm.popBackStack("ask_username", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(ViewIds.container, fragment, "register_confirm_email")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Maps the step just completed to the next screen: name leads to username, username to email,
     * email to password, password to terms of service, and terms read to sending the data. Each of
     * the five enum constants has a case, so no default is needed.
     */
    private void showStep(RegisterWizardStep step) {
        switch (step) {
            case NAME_RETRIEVED:
                showAskUsernameFragment();
                break;
            case USER_NAME_RETRIEVED:
                showAskEmailFragment();
                break;
            case EMAIL_RETRIEVED:
                showAskPasswordFragment();
                break;
            case PASSWORD_RETRIEVED:
                showAskNewPasswordFragment();
                break;
            case TOS_READ:
                showSendRegisterDataFragment();
                break;
        }
    }

    /**
     * Starts the login options screen on top; this activity is not finished and stays in the task
     * below it.
     */
    public void openLoginScreen() {
        startActivity(LoginOptionActivity.createIntent(this));

    }

    /**
     * RegistrationInfoView callback that switches the wizard to the email-confirmation screen.
     */
    @Override
    public void showRegistrationInfo(RegistrationInfo registrationInfo) {
        showRegisterConfirmEmail(registrationInfo);
    }

    /**
     * Back from the confirmation fragment goes to login rather than through the wizard, whose
     * steps have already been popped.
     */
    @Override
    public void onBackRequested() {
        openLoginScreen();

    }

    /**
     * An action on the message dialog pops the top back-stack entry, returning to the previous
     * wizard screen.
     */
    @Override
    public void onAction() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
    }

    /**
     * Pops one wizard step while any remain; from the name screen the count is 0, so the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count >= 1) {
            fm.popBackStack();
        } else {
            this.finish();
        }
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same RegisterViewModel across
     * configuration changes, so entered form data survives rotation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.registerStep);
        ViewModelProvider provider = new ViewModelProvider(this);

        viewModel = provider.get(RegisterViewModel.class);
        observeViewModel(viewModel);
        showInitialFragment();
    }

    /**
     * Shows the message as a dialog fragment tagged register_error; each call creates a new
     * instance.
     */
    @Override
    public void showStatusMessage(String message) {
        MessageFragment fragment = MessageFragment.newInstance(message);
        FragmentManager fm = getSupportFragmentManager();
        fragment.show(fm, "register_error");
    }

    /**
     * Delegates to RegistrationInfoDispatcher with this activity as the view, so the dispatcher
     * chooses which view method the result triggers.
     */
    @Override
    public void renderState(RegisterResult result) {
        RegistrationInfoDispatcher.render(this, result);
    }
}
