/*
 * Shows a top-up information page bundled with the app in a WebView. The factory stores
 * lastAddress, poi and phoneNumber as arguments, and onCreate reads them back into fields; the
 * page load does not use them. A screen-name code is logged once in onCreate.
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

import app.binding4.ScreenWebBinding;
import app.image.options.StyleIds;

public class TopupInfoFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(TopupInfoFragment.class);

    private ScreenWebBinding binding;
    private LegacyTracker analytics;
    private ProgressDialog progressDialog;
    private String poi;
    private String lastAddress;
    private String phoneNumber;

    /**
     * Each value is stored under a key of the same name, which onCreate reads back.
     */
    public static TopupInfoFragment newInstance(String lastAddress, String poi, String phoneNumber) {
        final Bundle bundle = new Bundle();
        bundle.putString("lastAddress", lastAddress);
        bundle.putString("poi", poi);
        bundle.putString("phoneNumber", phoneNumber);
        final TopupInfoFragment fragment = new TopupInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();

        if (bundle != null) {
            poi = bundle.getString("poi");
            lastAddress = bundle.getString("lastAddress");
            phoneNumber = bundle.getString("phoneNumber");
        }

        // Logs the top-up info screen code each time the fragment is created.
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StyleIds.topupInfoScreenName);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(this.getString(StyleIds.loadingMessage));

        binding.webView.loadUrl("file:///android_asset/InfoTopup.html");
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

}
