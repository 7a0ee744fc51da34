/*
 * Non-cancelable message dialog whose only button finishes the hosting activity. newInstance
 * stores the title and message as arguments on a CriticalMessageDialogFragment_. showOrClose shows
 * the dialog from a resumed parent, or else finishes the activity directly.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class CriticalMessageDialogFragment extends DialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(CriticalMessageDialogFragment.class);

    @FragmentArg
    protected String title;

    @FragmentArg
    protected String message;

    public static CriticalMessageDialogFragment newInstance(String message) {
        return newInstance(null, message);
    }

    public static CriticalMessageDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();

        CriticalMessageDialogFragment fragment = new CriticalMessageDialogFragment_();
        fragment.setArguments(args);
        args.putString("message", message);
        args.putString("title", title);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps cannot dismiss it, so the OK button, which finishes the
        // activity, is the only way out.
        setCancelable(false);
        // A null title, including the one from the one-argument factory, shows the info label
        // instead.
        String dialogTitle = (title == null ? getString(R.string.label_info) : title);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(dialogTitle)
                .setMessage(message)
                .setPositiveButton(R.string.label_ok, (d, id) -> {
                    getActivity().finish();
                });
        return builder.create();
    }

    public void showOrClose(Fragment parent, String tag) {
        FragmentManager fragmentManager = parent.getFragmentManager();
        FragmentActivity activity = parent.getActivity();

        // Showing needs a resumed parent with a fragment manager. Otherwise the activity is
        // finished, unless it is missing or already finishing, which gives the same outcome as
        // pressing OK.
        if (parent.isResumed() && fragmentManager != null)
            show(fragmentManager, tag);
        else {
            if (activity != null && !activity.isFinishing()) {
                // parent is not resumed, close the activity instead
                logger.debug("Parent is paused");
                activity.finish();
            }
        }
    }

    private void mayShowMessageToast(FragmentActivity activity) {
        Bundle args = getArguments();

        String message = args.getString("message");
        if (message != null)
            ToastUtil.showToast(activity, message);
    }

}
