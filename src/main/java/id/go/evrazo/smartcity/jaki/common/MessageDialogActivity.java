/*
 * Shows a simple message dialog whose text comes from intent extras, and reports the chosen button
 * as the activity result. onCreate reads the extras first, then binds the views and fills them in.
 * A missing title or positive label falls back to a string resource; a missing negative label
 * hides that button. Positive returns RESULT_OK and negative returns RESULT_CANCELED.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;

public class MessageDialogActivity extends AppCompatActivity {
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    private String message;
    private String title;
    private String positiveText;
    private String negativeText;

    /**
     * setupDialog uses all three views, so it must run only after they are found here.
     */
    private void bindViews() {
        messageView = findViewById(ViewIds.messageText);
        negativeButton = findViewById(ViewIds.negativeButton);
        positiveButton = findViewById(ViewIds.positiveButton);

        setupDialog();
    }

    private void onNegativeClicked(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Leaving by Back instead of a button keeps the activity's default result, which is
     * RESULT_CANCELED.
     */
    private void onPositiveClicked(View view) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * With no extras bundle every text stays null, so setupDialog falls back to its defaults and
     * hides the negative button.
     */
    private void readExtras() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            message = extra.getString("message");
            title = extra.getString("title");
            positiveText = extra.getString("positiveText");
            negativeText = extra.getString("negativeText");
        }
    }

    /**
     * A null text hides the view with GONE, so it also takes no layout space; a non-null text,
     * even an empty one, is shown.
     */
    private void setOptionalText(TextView textView, String text) {
        if (text != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the negative button, the positive button is always visible, using the default label
     * when no text is given.
     */
    protected void setupDialog() {
        setTitle(title != null ? title : getString(StyleIds.defaultDialogTitle));
        messageView.setText(message);

        positiveButton.setText(positiveText != null ? positiveText : getString(StyleIds.defaultPositiveText));
        setOptionalText(negativeButton, negativeText);

        positiveButton.setOnClickListener(this::onPositiveClicked);
        negativeButton.setOnClickListener(this::onNegativeClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MenuIds.activityMessageDialog);

        // readExtras must run first, because bindViews calls setupDialog, which reads the fields
        // it fills.
        readExtras();
        bindViews();
    }
}
