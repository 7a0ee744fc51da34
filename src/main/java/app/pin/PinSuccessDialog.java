/*
 * Result dialog with a title, a message and one OK button, set up through newInstance arguments.
 * Confirming always dismisses it. When created with finishOnConfirm, confirming also stores the
 * current time as the PIN-check countdown end in AppPreferences and finishes the host activity.
 * The preferences object is built in onViewCreated, which must run before a click can reach
 * onConfirmClicked.
 */
package app.pin;

import account.storage.AppPreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import app.res.ids.LayoutIds;
import app.res.ids.StyleIds;
import app.res.ids.ViewIds;

public class PinSuccessDialog extends DialogFragment {

    private TextView titleView;
    private TextView messageView;
    private Button okButton;

    private String title;
    private String message;

    private AppPreferences pinManager;
    /**
     * Read from the "finish" argument; stays false when no arguments were set.
     */
    private boolean finishOnConfirm;

    private void onConfirmClicked(View view) {
        dismiss();
        if (finishOnConfirm) {
            // Milliseconds since the epoch, taken when OK is pressed.
            pinManager.setCheckPinCountdownEnd(Calendar.getInstance().getTimeInMillis());
            requireActivity().finish();
        }
    }

    public static PinSuccessDialog newInstance(String title, String message, boolean finishOnConfirm) {
        PinSuccessDialog fragment = new PinSuccessDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putBoolean("finish", finishOnConfirm);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public int getTheme() {
        return StyleIds.dialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and message stay null and finishOnConfirm stays false.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            finishOnConfirm = getArguments().getBoolean("finish");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.dialogPinResult, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built from the application rather than the activity.
        pinManager = new AppPreferences(requireActivity().getApplication());

        titleView = view.findViewById(ViewIds.title);
        messageView = view.findViewById(ViewIds.message);
        okButton = view.findViewById(ViewIds.okButton);

        titleView.setText(title);
        messageView.setText(message);
        okButton.setOnClickListener(this::onConfirmClicked);
    }
}
