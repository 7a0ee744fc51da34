/*
 * Shows an alert with a title, a message and one or two buttons, and reports the pressed button to
 * the parent fragment manager as a fragment result. A factory puts the strings into the arguments
 * bundle, and setResultKey or setResultKeyAndExtra adds the result key and an optional extra
 * bundle to that same bundle. onCreate copies the strings into fields, and onCreateDialog builds
 * the alert from them. A click becomes a bundle holding a response code and the extra bundle.
 * createResultListener or dispatchResult route it to onPositive or onNegative. Without a result
 * key, a click is dropped with a warning.
 */
package app.pkb.dialog;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import app.image.options.StyleIds;

public class ConfirmDialog extends DialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(ConfirmDialog.class);

    private String title;
    private String message;
    private String yesLabel;
    private String noLabel;


    /**
     * Resolves the string resource ids. Passing 0 for noLabel stores a null label, which leaves
     * the negative button out. The other ids are resolved as given, with no such check.
     */
    public static ConfirmDialog createFromResources(Context ctx, int title, int message, int yesLabel, int noLabel) {
        return newInstance(ctx.getString(title),
                ctx.getString(message),
                ctx.getString(yesLabel),
                noLabel == 0 ? null : ctx.getString(noLabel));
    }

    /**
     * Keeps every value in the arguments bundle rather than in fields, so the dialog can be
     * rebuilt from it when the fragment is recreated. onCreate reads the values back under the
     * same keys.
     */
    public static ConfirmDialog newInstance(String title, String message, String yesLabel, String noLabel) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yesLabel", yesLabel);
        args.putString("noLabel", noLabel);

        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws only when the fragment was built without a factory method, since every factory here
     * sets a bundle.
     */
    private Bundle getArgumentsOrThrow() {
        Bundle args = getArguments();

        if (args == null) {
            throw new IllegalStateException("No fragment arguments. Dialog should be created using factory method");
        }

        return args;
    }


    /**
     * Reads the key and extra stored by setResultKeyAndExtra. The extra is passed through
     * unchanged, even when null, so the listener gets back exactly what the caller supplied.
     */
    private void sendResult(String value) {
        Bundle args = getArgumentsOrThrow();
        String resultKey = args.getString("result_key");
        Bundle params = args.getBundle("response.extra");

        if (resultKey == null) {
            LOG.warn("No result key present, ignoring result");
            return;
        }

        Bundle result = new Bundle();
        result.putString("response", value);
        result.putBundle("response.extra", params);

        getParentFragmentManager().setFragmentResult(resultKey, result);
    }

    public interface ConfirmListener {
        void onPositive(Bundle params);
        void onNegative(Bundle params);
    }

    public static FragmentResultListener createResultListener(ConfirmListener listener) {
        return new FragmentResultListener() {
            @Override
            public void onFragmentResult(String s, Bundle bundle) {
                dispatchResult(bundle, listener);
            }
        };
    }

    /**
     * Reads the response code and extra bundle that sendResult wrote. A missing code or an unknown
     * one calls neither listener method.
     */
    public static void dispatchResult(Bundle bundle, ConfirmListener listener) {
        String response = bundle.getString("response");
        Bundle params = bundle.getBundle("response.extra");

        LOG.debug("response: {}", response);
        if ("response.positive".equals(response)) {
            listener.onPositive(params);
        }

        if ("response.negative".equals(response)) {
            listener.onNegative(params);
        }
    }

    private void onPositiveClicked(DialogInterface dialog, int which) {
        sendResult("response.positive");
    }

    private void onNegativeClicked(DialogInterface dialog, int which) {
        sendResult("response.negative");
    }

    /**
     * Two-button confirmation with the default title and yes and no labels; only the message comes
     * from the caller.
     */
    public static ConfirmDialog createWithMessage(Context ctx, String message) {
        return newInstance(ctx.getString(R.string.confirm_title),
                message,
                ctx.getString(R.string.yes_label),
                ctx.getString(R.string.no_label));
    }

    /**
     * A null noLabel makes onCreateDialog skip the negative button, so the only result this dialog
     * can send is positive.
     */
    public static ConfirmDialog createAcknowledge(Context ctx, String message) {
        return newInstance(ctx.getString(R.string.info_title),
                message,
                ctx.getString(R.string.ok_label),
                null);
    }

    public void setResultKey(String resultKey) {
        setResultKeyAndExtra(resultKey, null);
    }

    /**
     * Writes into the existing arguments bundle, so it needs a factory method first and must run
     * before the user can click. A null extra makes the listener receive null params.
     */
    public void setResultKeyAndExtra(String resultKey, Bundle extra) {
        Bundle args = getArgumentsOrThrow();
        args.putString("result_key", resultKey);
        args.putBundle("response.extra", extra);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesLabel, this::onPositiveClicked);

        // Only a non-null label adds a negative button; acknowledge dialogs get a single button.
        if (noLabel != null) {
            b = b.setNegativeButton(noLabel, this::onNegativeClicked);
        }

        return b.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("No fragment arguments. Dialog should be created using factory method");
        }

        // Keys must match those written in newInstance; a missing key leaves the field null.
        title = args.getString("title");
        message = args.getString("message");
        yesLabel = args.getString("yesLabel");
        noLabel = args.getString("noLabel");
    }
}
