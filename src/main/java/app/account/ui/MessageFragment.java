/*
 * Non-cancelable dialog showing one message with one action button; pressing the button calls the
 * host activity's ActionListener and then dismisses the dialog. The message travels in the
 * arguments bundle, and the listener is taken from the activity each time the view is created.
 */
package app.account.ui;

import org.slf4j.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding5.MessageBinding;

import app.resources4.StyleIds;

public class MessageFragment extends androidx.fragment.app.DialogFragment {
    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(MessageFragment.class);

    public interface ActionListener {
        void onAction();
    }

    private MessageBinding binding;
    private String message;
    private ActionListener listener;

    private void onActionClicked(View view) {
        // The listener runs before dismiss. The host activity must implement ActionListener, or
        // the cast in onViewCreated fails with a ClassCastException.
        listener.onAction();
        dismiss();
    }

    public static MessageFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        MessageFragment fragment = new MessageFragment();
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
        // Back presses and outside touches do not cancel it, so this dialog closes through the
        // action button.
        setCancelable(false);
        message = requireArguments().getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listener = (ActionListener) getActivity();

        binding.messageText.setText(message);
        binding.actionButton.setOnClickListener(clicked -> onActionClicked(clicked));
    }
}
