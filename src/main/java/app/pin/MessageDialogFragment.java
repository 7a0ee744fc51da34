/*
 * Shows one message with an OK button in a dialog that cannot be cancelled. The factory stores the
 * message and a finishOnDismiss flag in the arguments, onCreate reads them, and onViewCreated
 * binds the text and blocks cancelling so only OK closes it. OK either finishes the whole activity
 * or only dismisses the dialog.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import analytics.Analytics;

import app.databinding.DialogPinMessageBinding;
import app.feature.FeatureProviders;
import app.image.options.ArrayIds;

public class MessageDialogFragment extends DialogFragment {

    private String message;
    private boolean finishOnDismiss;
    private DialogPinMessageBinding binding;
    private Analytics repository;

    public MessageDialogFragment() {
        // required empty fragment
    }

    /**
     * Finishing the activity takes its fragments down with it, so dismiss is called only in the
     * other branch.
     */
    private void onOkClick(View view){
        if (finishOnDismiss) {
            requireActivity().finish();
        }else{
            dismiss();
        }
    }

    public static MessageDialogFragment newInstance(String message, boolean finishOnDismiss){
        Bundle data = new Bundle();
        data.putString("message", message);
        data.putBoolean("finishOnDismiss", finishOnDismiss);

        MessageDialogFragment fragment = new MessageDialogFragment();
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

        // Null arguments leave message null and finishOnDismiss false, so OK would just dismiss.
        Bundle data = getArguments();
        if (data != null){
            message = data.getString("message");
            finishOnDismiss = data.getBoolean("finishOnDismiss");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogPinMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();

        // Blocks the back button and outside taps, leaving OK as the only way out.
        setCancelable(false);
        binding.messageText.setText(message);
        binding.okButton.setOnClickListener(this::onOkClick);
    }
}
