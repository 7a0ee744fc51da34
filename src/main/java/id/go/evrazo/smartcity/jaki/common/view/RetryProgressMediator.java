/*
 * Switches a ViewSwitcher between a retry panel (child 0, with a message text and a retry button)
 * and a progress panel (child 1). The retry button forwards its clicks to the Listener given at
 * construction. The child order in the switcher's layout must match these two indices.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryProgressMediator {
    private static final Logger logger = LoggerFactory.getLogger(RetryProgressMediator.class);
    private ViewSwitcher rootView;
    private Listener listener;
    private TextView messageView;
    private Button retryButton;
    private String message;
    private View retryProgress;

    /**
     * rootView must contain message_view and retry_button; the click listener is attached once
     * here, so later listener changes are not possible.
     */
    public RetryProgressMediator(ViewSwitcher rootView, Listener listener) {
        this.rootView = rootView;
        messageView = rootView.findViewById(R.id.message_view);
        retryButton = rootView.findViewById(R.id.retry_button);
        messageView = rootView.findViewById(R.id.message_view);

        this.listener = listener;
        retryButton.setOnClickListener(e -> listener.onRetryClicked());
    }

    public void showRetry(String message) {
        this.message = message;
        // The text is set before the switch, so the retry panel appears with the new message.
        messageView.setText(message);
        rootView.setDisplayedChild(0);
    }

    public void showProgress() {
        rootView.setDisplayedChild(1);
    }

    public interface Listener {
        void onRetryClicked();
    }
}
