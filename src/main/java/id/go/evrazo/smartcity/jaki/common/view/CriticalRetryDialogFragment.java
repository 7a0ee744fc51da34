/*
 * Shows a non-cancelable alert with an info title, the message, and two buttons: Close finishes
 * the host activity and Retry calls onRetry on a Listener. The Listener is the target fragment if
 * it implements the interface, otherwise the activity. newInstance creates
 * CriticalRetryDialogFragment_, which copies the "message" argument into the message field during
 * onCreate. showOrClose shows the dialog only while the given fragment is resumed and otherwise
 * finishes that fragment's activity.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CriticalRetryDialogFragment extends DialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(CriticalRetryDialogFragment.class);

    protected String message;

    public static CriticalRetryDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        // This key must equal CriticalRetryDialogFragment_.MESSAGE_ARG, which reads it back into
        // the message field.
        args.putString("message", message);

        // Using the subclass is what fills message; a plain instance would leave it null.
        CriticalRetryDialogFragment fragment = new CriticalRetryDialogFragment_();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot dismiss it, so the user has to pick Close or Retry.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_info)
                .setMessage(message)
                .setNegativeButton(R.string.label_close,(dialog, which) -> getActivity().finish())
                .setPositiveButton(R.string.label_retry, (dialog, which) -> getListener().onRetry(this))
                .create();
    }

    private Listener getListener() {
        // The target fragment wins over the activity when both implement Listener; null is
        // returned when neither does.
        if (getTargetFragment() instanceof Listener) {
            return (Listener) getTargetFragment();
        } else if (getActivity() instanceof Listener) {
            return (Listener) getActivity();
        }
        return null;
    }

    public void showOrClose(Fragment fragment, String tag) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentActivity activity = fragment.getActivity();

        // While the host is not resumed, the dialog is not shown; the activity is finished instead
        // unless it is already finishing, and with no activity nothing happens.
        if (fragment.isResumed() && fragmentManager != null) {
            show(fragmentManager, tag);
        } else if (activity != null && !activity.isFinishing()) {
            logger.debug("Parent is paused");
            activity.finish();
        }
    }

    public interface Listener {
        void onRetry(CriticalRetryDialogFragment fragment);
    }
}
