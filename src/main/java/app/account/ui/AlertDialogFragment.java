/*
 * Shows a themed dialog with a title, a message and a single OK button, and can also end the host
 * activity when OK is pressed. The factory methods pack the three values into the arguments
 * bundle, onCreate reads them back, and onViewCreated writes them into the inflated binding.
 * Keeping them in arguments lets them survive the fragment being recreated.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding5.AlertDialogBinding;

import app.resources4.StyleIds;

public class AlertDialogFragment extends androidx.fragment.app.DialogFragment {

    private AlertDialogBinding binding;
    private String title;
    private String message;
    /**
     * When true, pressing OK dismisses the dialog and then finishes the activity that hosts it.
     */
    private boolean finishOnClose;

    private void onOkClicked(View view) {
        dismiss();
        if (finishOnClose) {
            requireActivity().finish();
        }
    }

    public static AlertDialogFragment newInstance(String title, String message) {
        return newInstanceWithFinish(title, message, false);
    }

    /**
     * The bundle keys here must match the ones read in onCreate; newInstance passes false, so the
     * activity stays open.
     */
    public static AlertDialogFragment newInstanceWithFinish(String title, String message, boolean finish) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("finish", finish);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return StyleIds.dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        title = args.getString("title");
        message = args.getString("message");
        finishOnClose = args.getBoolean("finish");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlertDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.okButton.setOnClickListener(clicked -> onOkClicked(clicked));
    }
}
