/*
 * Dialog shown when PIN attempts run out, carrying a countdown in seconds in its arguments. The
 * owning screen registers a CountdownListener; the OK button hands the stored countdown back
 * through addSeconds and dismisses. The forgot-PIN button queries the feature toggle with a
 * profile/pin/forgot deep-link URI and finishes the activity. The analytics and toggle providers
 * are looked up only in onViewCreated, so the click handlers rely on the view having been created.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import analytics.Analytics;

import app.databinding.DialogPinMaxAttemptBinding;
import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.image.options.ArrayIds;
import app.res.ids.StringIds;

public class CountdownDialogFragment extends DialogFragment {

    private DialogPinMaxAttemptBinding binding;

    private FeatureToggle analytics;

    private Analytics repository;

    /**
     * Seconds read from the arguments; stays 0 when the fragment has no arguments.
     */
    private int countdown;

    private CountdownListener listener;

    public CountdownDialogFragment() {
        // required empty fragment
    }

    /**
     * The resend button and the forgot path share one handler.
     */
    private void onResendClick(View view){
        onForgotClick();
    }

    private void onForgotClick(){
        analytics.isEnabled(DeepLinkUri.featureUriWithPaths("profile", "pin", "forgot").toString());
        requireActivity().finish();
    }

    /**
     * listener is a plain field that is not kept in the arguments, so setCountdownListener must be
     * called on this instance before OK is pressed.
     */
    private void onExtendClick(View view){
        listener.addSeconds(countdown);
        dismiss();
    }

    public static CountdownDialogFragment newInstance(int countdown){
        Bundle data = new Bundle();
        data.putInt("countdown", countdown);

        CountdownDialogFragment fragment = new CountdownDialogFragment();
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public int getTheme() {
        return ArrayIds.dialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike requireArguments, a missing bundle is tolerated here and leaves countdown at 0.
        Bundle data = getArguments();
        if (data != null) {
            countdown = data.getInt("countdown");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogPinMaxAttemptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());

        binding.messageText.setText(StringIds.pinMaxAttemptMessage);
        binding.forgotPinButton.setOnClickListener(this::onResendClick);
        binding.okButton.setOnClickListener(this::onExtendClick);
    }

    public void setCountdownListener(CountdownListener listener){
        this.listener = listener;
    }

    /**
     * Callback through which the dialog returns the number of seconds to add to the lockout.
     */
    public interface CountdownListener {
        void addSeconds(int seconds);
    }
}
