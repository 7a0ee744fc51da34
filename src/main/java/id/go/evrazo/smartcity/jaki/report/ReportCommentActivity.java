/*
 * Screen that lists a report's comments in a ReportCommentFragment and lets the user post a new
 * one from an input box below the list. It is launched through the ReportCommentActivity_
 * subclass, which fills reportId, autoFocusInput and the three view fields before onCreate uses
 * them. Posting disables the input until the fragment calls back through the Listener methods with
 * success or failure, and those callbacks enable it again.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.view.ReportCommentFragment;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

public class ReportCommentActivity extends AppCompatActivity implements ReportCommentFragment.Listener {

    /**
     * Same as the three-argument form with autoFocusInput set to false.
     */
    public static Intent newIntent(Context context, String reportId) {

        return ReportCommentActivity.newIntent(context, reportId, false);
    }

    public static Intent newIntent(Context context, String reportId, boolean autoFocusInput) {
        Intent intent = new Intent();
        // Targets the subclass because only it assigns the extras and view fields this class
        // reads; the extra keys here match the ones the subclass injects.
        intent.setClass(context, ReportCommentActivity_.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("autoFocusInput", autoFocusInput);

        return intent;
    }

    protected String reportId;

    protected boolean autoFocusInput;

    /**
     * Assigned when setContentView runs in onCreate, so these view fields are null before that
     * call.
     */
    protected EditText commentInputView;

    protected ImageView userImageView;

    protected View addCommentButton;

    private ReportCommentFragment fragment;

    private AppBarLayout appBar;

    private SessionHandler sessionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_comment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appBar = findViewById(R.id.app_bar);

        sessionHandler = SessionHandler.getInstance(this);

        setTitle(R.string.label_comment_list);
        initFragment();

        // Expects a user profile to exist; a null avatar URL leaves the image view as the layout
        // defines it.
        String avatar = sessionHandler.getUserProfile().getAvatarUrl();
        if (avatar != null) {
            ImageUtil.loadImageCircleSmall(userImageView, avatar, R.drawable.ic_user_placeholder);
        }
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();

        // Reusing the fragment found by tag after recreation avoids placing a second copy in
        // content_view.
        fragment = (ReportCommentFragment) fm.findFragmentByTag("report_comment");
        if (fragment == null) {
            fragment = ReportCommentFragment.newInstance(reportId);
            fm.beginTransaction().replace(R.id.content_view, fragment, "report_comment").commit();
        }

        if (autoFocusInput) {
            commentInputView.requestFocus();
        }
    }

    protected void backPressed() {
        finish();
    }

    protected void addCommentButtonClicked() {
        int minLength = getResources().getInteger(R.integer.min_report_comment);

        String content = commentInputView.getText().toString();
        // Length is checked on the trimmed text, but the untrimmed text is posted. With a minimum
        // of 3, "  ab  " trims to 2 characters, so only the message is shown.
        if (content.trim().length() >= minLength) {
            fragment.addComment(content);

            // Both stay disabled until onPostCommentSuccess or onPostCommentFailed enables them
            // again, so a second post cannot start while one is pending.
            commentInputView.setEnabled(false);
            addCommentButton.setEnabled(false);

            mayHideSoftKeyboard();
        } else {
            fragment.showMessage(getString(R.string.message_comment_length_insufficient, minLength));
        }
    }

    @Override
    public void onPostCommentSuccess() {
        // Only success clears the text; on failure the typed comment stays in the box.
        commentInputView.setText("");
        commentInputView.setEnabled(true);
        addCommentButton.setEnabled(true);

    }

    @Override
    public void onPostCommentFailed() {
        commentInputView.setEnabled(true);
        addCommentButton.setEnabled(true);
    }

    @Override
    public void onCommentListLoaded(List<Comment> comments) {
        // An empty list leaves the app bar as it is.
        if (comments.size() > 0) {
            appBar.setExpanded(false);
        }
    }

    private void mayHideSoftKeyboard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            // Nothing happens when no view has focus; otherwise focus is cleared, then the
            // keyboard is hidden using that view's window token.
            focusedView.clearFocus();

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}
