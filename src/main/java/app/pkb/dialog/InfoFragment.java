/*
 * A full-screen fragment, not a dialog, that shows a message together with an FAQ action and a
 * close button. newInstance puts the message in the arguments, onCreate reads it, and
 * onViewCreated binds the views and click handlers. Closing sets RESULT_OK on the hosting activity
 * and finishes it, so a caller that started the activity for a result sees success.
 */
package app.pkb.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common3.ViewUtils;
import app.common3.WebAppIntents;

import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;

public class InfoFragment extends Fragment {

    private String message;
    /**
     * View references are assigned in onViewCreated and are not valid before it runs.
     */
    private TextView messageView;
    private TextView actionButton;

    public static InfoFragment newInstance(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        InfoFragment infoDialog = new InfoFragment();
        infoDialog.setArguments(arguments);
        return infoDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without the
        // factory, so a missing message fails early.
        Bundle arguments = requireArguments();
        message = arguments.getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(MenuIds.fragmentInfo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageView = view.findViewById(ViewIds.messageText);
        actionButton = view.findViewById(ViewIds.actionButton);
        ViewUtils.setHtmlText(actionButton, getString(StyleIds.faqAction));
        actionButton.setOnClickListener(this::onActionClicked);
        ViewUtils.setHtmlText(messageView, message);

        View closeButton = view.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onActionClicked(View view) {
        // Starts the FAQ intent on top of the activity; this fragment is not finished, so
        // returning from the FAQ lands back here.
        startActivity(WebAppIntents.createFaqIntent(requireActivity()));
    }

    private void onCloseClicked(View view) {
        finishWithResultOk();
    }

    private void finishWithResultOk() {
        Activity activity = requireActivity();
        // The result is set before finish so it is delivered; leaving any other way keeps the
        // default RESULT_CANCELED.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
