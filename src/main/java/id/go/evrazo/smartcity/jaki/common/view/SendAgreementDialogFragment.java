/*
 * Confirmation dialog showing a title, a message and a checkbox labelled with the agreement text.
 * Yes reports to the Listener only when the box is ticked, otherwise it opens a message dialog
 * saying the user must agree; No reports cancellation. The three strings come from the arguments
 * and are copied into fields by SendAgreementDialogFragment_ before this class's onCreate. The
 * listener is not saved in the Bundle, so the instance is retained and onResume dismisses the
 * dialog once the listener is gone.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendAgreementDialogFragment extends DialogFragment {

    private static final Logger logger = LoggerFactory.getLogger(SendAgreementDialogFragment.class);

    private Listener listener;

    protected String title;

    protected String message;

    protected String agreement;

    /**
     * Creates the subclass because only it copies the arguments into title, message and agreement.
     */
    public static SendAgreementDialogFragment newInstance(String title, String message, String agreement) {
        Bundle args = new Bundle();
        args.putString(SendAgreementDialogFragment_.TITLE_ARG, title);
        args.putString(SendAgreementDialogFragment_.MESSAGE_ARG, message);
        args.putString(SendAgreementDialogFragment_.AGREEMENT_ARG, agreement);

        SendAgreementDialogFragment fragment = new SendAgreementDialogFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the listener field across configuration changes.
        setRetainInstance(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A recreated instance has no listener, so the dialog closes itself rather than showing
        // buttons with no receiver.
        if (listener == null) {
            logger.info("Fragment state is loss, possibly killed by OS");
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null parent is passed because the AlertDialog supplies the container through setView.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_send_agreement, null, false);

        TextView messageView = dialogView.findViewById(R.id.agreement_text_view);
        CheckBox agreeCheck = dialogView.findViewById(R.id.agree_check);

        messageView.setText(message);
        agreeCheck.setText(agreement);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(R.string.label_yes, (dialogInterface, i) -> onOk(agreeCheck))
                .setNegativeButton(R.string.label_no, (dialogInterface, i) -> onCancel())
                .create();
    }

    private void onOk(CheckBox agreeCheck) {
        // The must-agree message opens on top; the Yes click has still closed this dialog, because
        // AlertDialog buttons dismiss it.
        if (!agreeCheck.isChecked()) {
            MessageDialogFragment.newInstance(getString(R.string.info_send_must_agree))
                    .show(getFragmentManager(), "must_agree_dialog");
            return;
        }

        listener.onOkClicked(this);
    }

    private void onCancel() {
        listener.onCancelClicked(this);
    }

    public interface Listener {
        void onOkClicked(SendAgreementDialogFragment dialogFragment);

        void onCancelClicked(SendAgreementDialogFragment dialogFragment);
    }

}
