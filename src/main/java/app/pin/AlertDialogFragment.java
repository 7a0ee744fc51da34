/*
 * Shows a themed dialog with a title, a message and an OK button. The factory packs the two texts
 * and a close flag into the argument bundle, onCreate reads them back, and onViewCreated puts them
 * on the inflated views. Pressing OK dismisses the dialog and, when the flag is set, also finishes
 * the hosting activity.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.databinding.DialogAlertBinding;
import app.image.options.ArrayIds;

public class AlertDialogFragment extends DialogFragment {

    private DialogAlertBinding binding;

    private String title;
    private String message;
    private boolean closeActivity;

    public AlertDialogFragment() {
        // required empty fragment
    }

    /**
     * Dismisses first, then finishes the activity only when closeActivity was true in the
     * arguments.
     */
    private void onOkClick(View view) {
        dismiss();
        if (closeActivity) {
            requireActivity().finish();
        }
    }

    /**
     * The two-argument form defaults closeActivity to true, so OK also closes the activity.
     */
    public static AlertDialogFragment newInstance(String title, String message) {
        return newInstance(title, message, true);
    }

    /**
     * The values go into the arguments bundle rather than fields so the framework can hand them
     * back when it recreates the fragment through the empty constructor.
     */
    public static AlertDialogFragment newInstance(String title, String message, boolean closeActivity) {

        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("message", message);
        data.putBoolean("closeActivity", closeActivity);

        AlertDialogFragment fragment = new AlertDialogFragment();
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

        // requireArguments throws if the fragment was built without newInstance, because then no
        // arguments were set.
        Bundle data = requireArguments();
        title = data.getString("title");
        message = data.getString("message");
        closeActivity = data.getBoolean("closeActivity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAlertBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.okButton.setOnClickListener(this::onOkClick);
    }
}
