/*
 * Inflates the shared header layout, wires its login button to openLogin, and reports screen codes
 * to a LegacyTracker at two points in the lifecycle. The tracker field is written twice: first in
 * onCreate from getActivity(), then in onViewCreated from requireActivity(), and the later
 * instance replaces the earlier one. A new progress dialog with the shared loading message is
 * built each time a view is created.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import databinding.HeaderBinding3;
import commonres.CommonStrings;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorLoginActivity;

/**
 * Screen with a login button that opens ObneLorLoginActivity. One screen name is logged when the
 * fragment is created, another when its view is created.
 */
public class ObneLorAuthFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(ObneLorAuthFragment.class);

    private HeaderBinding3 binding;
    private LegacyTracker analytics;
    private ProgressDialog progressDialog;

    /**
     * Arguments are an empty Bundle, so getArguments() returns non-null even though no keys are
     * set.
     */
    public static ObneLorAuthFragment newInstance() {
        Bundle args = new Bundle();
        ObneLorAuthFragment fragment = new ObneLorAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(CommonStrings.authScreenName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HeaderBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(CommonStrings.loadingMessage));

        binding.loginButton.setOnClickListener(this::onLoginButtonClick);
        analytics = LegacyTrackerFactory.create(requireActivity());
        analytics.logCode(CommonStrings.authViewScreenName);
    }

    private void onLoginButtonClick(View view) {
        openLogin();
    }

    /**
     * Protected so a subclass can replace the login destination; the intent is built from the
     * current host activity.
     */
    protected void openLogin() {
        startActivity(ObneLorLoginActivity.createIntent(getActivity()));
    }
}
