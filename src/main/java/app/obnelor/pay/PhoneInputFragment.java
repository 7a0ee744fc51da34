/*
 * Reads the phone number typed into the input, checks its prefix and length, and on success starts
 * the PIN activity with that number and the imei from the arguments. Empty or invalid input only
 * shows a message dialog. Tapping the title opens the dialer with the support number. Screen codes
 * are logged once in onCreate and again in onViewCreated.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding4.ItemLoginBinding;
import app.image.options.StyleIds;
import app.res8.StringResIds;
import app.util.MessageDialog;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorInputPinActivity;

/**
 * Asks for the ObneLor phone number and forwards it, with the imei, to the PIN activation screen.
 */
public class PhoneInputFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(PhoneInputFragment.class);

    private ItemLoginBinding binding;
    private LegacyTracker analytics;
    private ProgressDialog progressDialog;
    /**
     * Read from the arguments to fill in the input, then overwritten with the typed text on each
     * submit.
     */
    private String phoneNumber;
    /**
     * Passed unchanged to the PIN activity; null when the argument was not given.
     */
    private String imei;

    private void onNextClicked(View view){
        submitPhoneNumber();
    }
    private void onCallSupportClicked(View view){
        onDialClicked();
    }
    public static PhoneInputFragment newInstance(String phoneNumber, String imeiNumber) {
        final Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putString("imeiNumber", imeiNumber);
        final PhoneInputFragment fragment = new PhoneInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    protected void onDialClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(getString(StringResIds.supportDialUri)));
        startActivity(intent);
    }

    // Accepts numbers starting with "08" (9-13 chars) or "62" (9-14 chars).
    protected void submitPhoneNumber() {
        phoneNumber = binding.passwordInput.getText().toString();

        try {
            // An empty field and a lone "0" both get the empty-number message.
            if (phoneNumber.equals("") || phoneNumber.equals("0")){

                MessageDialog.showMessage(getActivity(), getString(StringResIds.emptyPhoneNumber));

            }else
            {
                // Any other one-character input makes substring throw; the catch below then shows
                // the empty-number message.
                String hrf_str = phoneNumber.substring(0, 2);
                // Example: "081234567890" has 12 characters and the prefix "08", so it passes;
                // "0812345" has 7 and gets the invalid-number message. The "62" form allows one
                // character more, up to 14.
                if (hrf_str.equals("08") && phoneNumber.length() <= 13 && phoneNumber.length()>8 ){
                    startActivity(ObneLorInputPinActivity.createIntent(getActivity(), phoneNumber, imei));
                }
                else if (hrf_str.equals("62") && phoneNumber.length() <= 14 && phoneNumber.length()>8 ){
                    startActivity(ObneLorInputPinActivity.createIntent(getActivity(), phoneNumber, imei));
                }else{
                    MessageDialog.showMessage(getActivity(), getString(StringResIds.invalidPhoneNumber));
                }
            }
        } catch (Exception e) {

            MessageDialog.showMessage(getActivity(), getString(StringResIds.emptyPhoneNumber));

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();

        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber");
            imei = bundle.getString("imeiNumber");
        }
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StyleIds.phoneInputScreenName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(this.getString(StyleIds.loadingMessage));

        // Fills in the number from the arguments; a null argument leaves the field empty.
        binding.passwordInput.setText(phoneNumber);

        // loginButton submits the number; titleText opens the support dialer.
        binding.loginButton.setOnClickListener(this::onNextClicked);
        binding.titleText.setOnClickListener(this::onCallSupportClicked);
        analytics = LegacyTrackerFactory.create(requireActivity());
        analytics.logCode(StyleIds.phoneInputViewScreenName);
    }

}
