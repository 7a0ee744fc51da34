/*
 * Inflates the shared header layout and starts ObneLorLoginActivity when its login button is
 * pressed. Arguments are an empty Bundle, and the analytics tracker is made in onCreate from the
 * host activity.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import databinding.HeaderBinding3;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorLoginActivity;

/**
 * Screen with a single login button that opens ObneLorLoginActivity. The tracker is created here
 * but nothing is logged from it.
 */
public class ObneLorLoginPromptFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(ObneLorLoginPromptFragment.class);

    private HeaderBinding3 binding;
    private Analytics analytics;

    public static ObneLorLoginPromptFragment newInstance() {
        Bundle args = new Bundle();
        ObneLorLoginPromptFragment fragment = new ObneLorLoginPromptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Protected so a subclass can open a different login screen; the intent comes from the current
     * host activity.
     */
    protected void openLogin() {
        startActivity(ObneLorLoginActivity.createIntent(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() throws IllegalStateException when the fragment is detached, which is
        // not the case during onCreate.
        analytics = AnalyticsFactory.create(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HeaderBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set here because the binding exists only after onCreateView has run.
        binding.loginButton.setOnClickListener(this::onLoginButtonClick);
    }

    private void onLoginButtonClick(View view) {
        openLogin();
    }
}
