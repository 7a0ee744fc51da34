/*
 * Gates the main part of the app behind login: tapping the text opens home at once for a logged-in
 * user, otherwise launches the login options screen for a result. Only a RESULT_OK answer moves on
 * to the home intent from the feature navigator; any other result leaves the user on this screen.
 */
package app.home.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import account.storage.AppPreferences;
import app.feature.FeatureProviders;
import app.ui.binding6.ScrollTextBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

/**
 * This fragment will ask user to login first before going to main part of the app.
 */
public class LoginGateFragment extends Fragment {
  /**
   * Registered in a field initializer because the activity result API requires registration before
   * the fragment is created.
   */
  private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

  private void onLoginResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      openHome();
    }
  }

  private void onLoginClick(View view) {
    requireLogin();
  }

  private void requireLogin() {
    if (authManager.isLoggedIn()) { // user already logged in
      openHome();
    } else {
      Intent intent = LoginOptionActivity.createResultIntent(requireActivity());
      loginLauncher.launch(intent);
    }
  }

  public static LoginGateFragment newInstance() {
    Bundle args = new Bundle();
    LoginGateFragment fragment = new LoginGateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void openHome() {
    Intent intent = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
        .getNavigator()
        .getHomeIntent(requireActivity());
    // The host activity is not finished here, so it stays below the home screen.
    startActivity(intent);
  }

  private ScrollTextBinding binding;
  /**
   * Created in onViewCreated, so it is only set once the view exists; the click that reads it can
   * only happen after that.
   */
  private AppPreferences authManager;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScrollTextBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    binding.textView.setOnClickListener(this::onLoginClick);
    authManager = AppPreferences.create(requireContext());
  }
}
