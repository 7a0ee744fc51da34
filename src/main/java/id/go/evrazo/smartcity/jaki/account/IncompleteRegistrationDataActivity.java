/*
 * Completes a sign-up that began with an external login, acting as the RegistrationView for an
 * IncompleteRegistrationViewModel. onCreate reads the login type and partial registration info
 * from the intent, passes both to the activity-scoped view model and observes its state, which
 * IncompleteRegistrationRenderer renders against this activity. The container first holds the
 * registration form and is switched to the email-sent fragment by showEmailActivation. Errors are
 * shown as dialogs, and openMainApp and onBackRequested both leave for the main screen.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.account.ui.AlertDialogFragment;
import app.account.ui.IncompleteRegistrationFragment;
import app.account.ui.IncompleteRegistrationRenderer;
import app.account.ui.RegisterEmailSentFragment;
import app.account.ui.RegistrationView;

import account.viewmodel.IncompleteRegistrationContract;
import account.viewmodel.IncompleteRegistrationViewModel;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.feature.IntentFactory;

import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationViewState;

import loginres.LayoutIds;
import loginres.StringIds;
import loginres.ViewIds;

public class IncompleteRegistrationDataActivity
    extends AppCompatActivity
    implements RegistrationView,
    RegisterEmailSentFragment.ResendListener {
  /**
   * Set only while the form is showing; it stays null once the email-sent fragment has taken the
   * container, and showLoading checks for that.
   */
  private IncompleteRegistrationFragment externalRegisterFragment;
  private IncompleteRegistrationInfo registrationInfo;
  private IncompleteRegistrationContract viewModel;
  /**
   * Null when the intent has no extras, as is registrationInfo.
   */
  private LoginType loginType;

  /**
   * Returns early when the email-sent fragment already exists, so recreation after an activation
   * email keeps that screen instead of putting the form back.
   */
  private void showExternalRegisterFragment() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment activationFragment = fm.findFragmentByTag("activate_email");
    if (activationFragment != null) {
      return;
    }

    this.externalRegisterFragment = (IncompleteRegistrationFragment)
        fm.findFragmentByTag("ext_register_fragment");

    if (this.externalRegisterFragment == null) {
      this.externalRegisterFragment = IncompleteRegistrationFragment.newInstance();
      fm.beginTransaction()
        .replace(ViewIds.fragmentContainer, this.externalRegisterFragment,
            "ext_register_fragment")
        .commit();
    }

  }

  public static Intent createIntent(Context context, IncompleteRegistrationInfo info) {
    // Defaults the login type to GOOGLE.
    return createIntentWithLoginType(context, LoginType.GOOGLE, info);
  }

  public static Intent createIntentWithLoginType(Context context, LoginType loginType, IncompleteRegistrationInfo info) {
    Intent intent = new Intent();
    intent.setClass(context, IncompleteRegistrationDataActivity.class);
    // Both extras are stored as Serializable and read back with getSerializable in onCreate.
    intent.putExtra("info", info);
    intent.putExtra("loginType", loginType);
    return intent;
  }

  @Override
  public void openMainApp() {
    FeatureProvider provider = FeatureProviders.getFeatureProvider(this.getApplication());
    IntentFactory factory = provider.getNavigator();
    Intent intent = factory.getMainIntent(this);
    this.startActivity(intent);
    this.finish();
  }

  @Override
  public void showUsernameUnavailable(String msg) {
    AlertDialogFragment.newInstance(getString(StringIds.usernameUnavailableTitle), getString(StringIds.usernameUnavailableMessage))
        .show(getSupportFragmentManager(), "username_unavailable");
  }

  @Override
  public void showEmailActivation(String email, int activationPeriod) {
    RegisterEmailSentFragment f = RegisterEmailSentFragment.newInstance(email, activationPeriod);
    getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, f, "activate_email")
        .commit();
  }

  @Override
  public void showLoading(boolean loading) {
    // Ignored while no form fragment is held.
    if(this.externalRegisterFragment != null) {
      this.externalRegisterFragment.showLoading(loading);
    }
  }

  @Override
  public void showError(String msg) {
    AlertDialogFragment.newInstance(getString(StringIds.registerErrorTitle), msg)
        .show(getSupportFragmentManager(), "register_external_error");
  }

  @Override
  public void onBackRequested() {
    FeatureProvider provider = FeatureProviders.getFeatureProvider(this.getApplication());
    IntentFactory factory = provider.getNavigator();
    Intent indexIntent = factory.getMainIntent(this);
    this.startActivity(indexIntent);
    this.finish();
  }

  @Override
  public void renderState(IncompleteRegistrationViewState state) {
    IncompleteRegistrationRenderer.render(this, state);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(LayoutIds.activityIncompleteRegistration);

    Bundle args = this.getIntent().getExtras();
    if(args != null) {
      this.loginType = (LoginType) args.getSerializable("loginType");
      this.registrationInfo = (IncompleteRegistrationInfo) args.getSerializable("info");
    }

    // ViewModelProvider returns the same view model across recreation, so loginWith and
    // setRegistrationInfo receive the intent values again on every onCreate.
    this.viewModel = new ViewModelProvider(this).get(IncompleteRegistrationViewModel.class);
    this.viewModel.loginWith(this.loginType);
    this.viewModel.setRegistrationInfo(this.registrationInfo);
    // LiveData delivers states only once this activity is at least started, so the fragment chosen
    // below is already set up when the first state arrives.
    this.viewModel.getState().observe(this, this::renderState);

    showExternalRegisterFragment();
  }


}
