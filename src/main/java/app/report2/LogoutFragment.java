/*
 * Confirms logout for a signed-in user. When the view state is restored and nobody is logged in,
 * the login options screen is launched, and if the user is still logged out when it returns, the
 * activity finishes. Confirming can set the preview's intro-video-shown flag to false, then tells
 * the host through LogoutListener. Cancelling finishes the activity.
 */
package app.report2;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import account.storage.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.reportpreview.PreviewPrefs;

import app.ui.binding4.FooterBinding3;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;

public class LogoutFragment extends Fragment {

    private FooterBinding3 binding;
    private LogoutListener listener;
    private Analytics session;
    private PreviewPrefs logoutHelper;
    private AppPreferences sessionManager;

    /**
     * Registered as a field initializer, during construction, as AndroidX requires before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

    private void onLoginResult(ActivityResult result) {
        // The result code is ignored; only the login state afterwards decides whether the activity
        // stays open.
        if (!sessionManager.isLoggedIn()) {
            requireActivity().finish();
        }
    }

    private void onConfirmClicked(View view) {
        confirmLogout();
    }

    private void onCancelClicked(View view) {
        requireActivity().finish();
    }

    public interface LogoutListener {
        void onLogoutConfirmed();
    }

    public static LogoutFragment newInstance() {
        LogoutFragment fragment = new LogoutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissFragment() {
        listener.onLogoutConfirmed();
    }

    protected void confirmLogout() {
        // A checked box sets the intro-video-shown preference to false. In either case the host is
        // then notified.
        boolean restoreState = binding.checkBox.isChecked();
        if (restoreState) {
            logoutHelper.setIntroVideoShown(false);
        }

        dismissFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        session = AnalyticsFactory.create(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FooterBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener = (LogoutListener) getActivity();
        // These preferences are created here because onViewCreated runs before
        // onViewStateRestored, which needs them for the login check.
        sessionManager = AppPreferences.create(requireActivity());
        logoutHelper = new PreviewPrefs(requireContext());

        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored runs on each view creation, so a logged-out state relaunches the
        // login screen each time.
        if (!sessionManager.isLoggedIn()) {
            Intent intent = LoginOptionActivity.createIntent(getActivity());
            loginLauncher.launch(intent);
        }
    }

}
