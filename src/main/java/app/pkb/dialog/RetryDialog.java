/*
 * A non-cancelable alert offering Retry or Close; Close finishes the hosting activity, and Retry
 * reports back through the Fragment Result API. A caller creates it with newInstance, calls
 * setResultKey, and registers a listener from createResultListener under the same key on the
 * fragment manager that show(parent, tag) uses. sendResult posts a bundle whose "response" entry
 * handleResult matches before calling RetryListener.onRetry. Without a result key, Retry only
 * dismisses the dialog.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.DialogFragment;

import app.image.options.StyleIds;

public class RetryDialog extends DialogFragment {

    public interface RetryListener {
        void onRetry();
    }

    private static final Logger LOG = LoggerFactory.getLogger(RetryDialog.class);

    private String message;

    public static RetryDialog newInstance(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);

        RetryDialog retryDialog = new RetryDialog();
        retryDialog.setArguments(arguments);
        return retryDialog;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cancelable is turned off in onCreate so that back press cannot skip the choice.
        setCancelable(false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            message = arguments.getString("message");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(StyleIds.dialogTitle)
                .setMessage(message)
                .setNegativeButton(StyleIds.closeAction, this::onDismissClicked)
                .setPositiveButton(StyleIds.retryAction, this::onRetryClicked)
                .create();
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        sendResult("response.retry");
    }

    private void onDismissClicked(DialogInterface dialog, int which) {
        // Close ends the whole activity, not just the dialog.
        getActivity().finish();
    }

    /**
     * Must be called on an instance made by newInstance, since the key lives in the arguments,
     * which survive fragment recreation; otherwise getArgumentsOrThrow throws
     * IllegalStateException.
     */
    public void setResultKey(String key) {
        Bundle arguments = getArgumentsOrThrow();
        arguments.putString("result_key", key);
    }

    public void show(Fragment parent, String tag) {
        Activity activity = parent.getActivity();
        // Same rule as the exit dialog: a paused parent finishes an activity that is not already
        // finishing instead of showing.
        if (parent.isResumed()) {
            show(parent.getParentFragmentManager(), tag);
        } else if (activity != null && !activity.isFinishing()) {
            LOG.debug("Parent is paused");
            activity.finish();
        }
    }

    private Bundle getArgumentsOrThrow() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No fragment arguments. Dialog should be created using factory method");
        }
        return arguments;
    }

    private void sendResult(String response) {
        Bundle arguments = getArgumentsOrThrow();
        String requestKey = arguments.getString("result_key");
        // Without a key the result is dropped, and pressing Retry only closes the dialog.
        if(requestKey == null) {
            LOG.debug("No result key present, ignoring result");
            return;
        }

        Bundle result = new Bundle();
        result.putString("response", response);
        // Posted on the fragment manager that holds this dialog, so the listener must be
        // registered there under the same key.
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    public static FragmentResultListener createResultListener(RetryListener listener) {
        // The request key is ignored; routing depends only on the bundle contents.
        return (requestKey, result) -> dispatchResult(listener, requestKey, result);
    }

    private static void dispatchResult(RetryListener listener, String requestKey, Bundle result) {
        handleResult(result, listener);
    }

    /**
     * Public so callers with their own FragmentResultListener can reuse the check; any response
     * other than "response.retry", including null, is ignored.
     */
    public static void handleResult(Bundle result, RetryListener listener) {
        String response = result.getString("response");
        if("response.retry".equals(response)) {
            listener.onRetry();
        }
    }
}
