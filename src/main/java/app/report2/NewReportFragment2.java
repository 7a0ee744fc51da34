/*
 * Last step of a new report. It receives the report parameters through its arguments and requires
 * a signed-in user. On submit it hands a copy of those parameters to the host activity through
 * NewReportCallback. The login check runs when view state is restored and launches a login screen
 * for a result; if the user comes back still logged out, the activity is finished. Cancel also
 * finishes the activity.
 */
package app.report2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.reportpreview.PreviewPrefs;

import app.ui.databinding.HeaderBinding3;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import account.storage.AppPreferences;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

public class NewReportFragment2 extends Fragment {

    /**
     * The host activity must implement this, or the cast in onViewCreated fails with
     * ClassCastException.
     */
    public interface NewReportCallback {
        void onSubmit(NewReportParam param);
    }

    private HeaderBinding3 binding;

    private NewReportParam reportParam;
    private Analytics userSession;
    private AppPreferences authManager;
    private NewReportCallback callback;
    private PreviewPrefs reportRepository;

    public static NewReportFragment2 newInstance(NewReportParam reportParam) {
        Bundle args = new Bundle();
        // Stored under the same key that onCreate reads back, so NewReportParam has to be
        // Serializable.
        args.putSerializable("newReportParam", reportParam);
        NewReportFragment2 fragment = new NewReportFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Stays null if the fragment was created without newInstance.
            reportParam = (NewReportParam) args.getSerializable("newReportParam");
        }
        userSession = AnalyticsFactory.create(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HeaderBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are set here, which runs before onViewStateRestored, so authManager is
        // ready for the login check.
        callback = (NewReportCallback) getActivity();
        authManager = AppPreferences.create(requireActivity());
        reportRepository = new PreviewPrefs(requireContext());
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reporting requires a signed-in user
        if (!authManager.isLoggedIn()) {
            Intent loginIntent = LoginOptionActivity.createResultIntent(getActivity());
            loginLauncher.launch(loginIntent);
        }
    }

    /**
     * Activity-result launchers must be registered while the fragment is initializing, and a field
     * initializer guarantees that timing.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onLoginResult);

    // Close the screen if the user returned without logging in
    private void onLoginResult(ActivityResult result) {
        // Checks the login state again instead of the result code, so any way of returning counts
        // as success as long as a session now exists.
        if (!authManager.isLoggedIn()) {
            requireActivity().finish();
        }
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    private void onCancelClick(View view) {
        requireActivity().finish();
    }

    protected void validateAndSubmit() {
        if (binding.agreementCheckBox.isChecked()) {
            // The preview flag is cleared only when the agreement box is checked; the report is
            // sent either way.
            reportRepository.setIntroShown(false);
        }
        sendReport();
    }

    private void sendReport() {
        // Submits a new copy built from the argument parameters, not the stored instance itself.
        NewReportParam param = new NewReportParam(reportParam);
        callback.onSubmit(param);
    }
}
