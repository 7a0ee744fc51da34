/*
 * Shows a feedback form for one report and replaces it with a success screen once the form reports
 * that the feedback was sent. newIntent targets ReportFeedbackActivity_, which copies the extras
 * into reportId and initialRating before this onCreate runs, so initFragment can pass them to the
 * form. Both screens sit in R.id.content_view and are found again by tag after recreation. A
 * success callback that arrives while the activity is not resumed is queued and replayed in
 * onResume.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.view.FeedbackSuccessFragment;
import id.go.evrazo.smartcity.jaki.report.view.ReportFeedbackFragment;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportFeedbackActivity extends AppCompatActivity
    implements ReportFeedbackFragment.Listener {

  private static final Logger logger = LoggerFactory.getLogger(ReportFeedbackActivity.class);

  private static final String REPORT_ID_EXTRA = "reportId";

  private static final String INITIAL_RATING_EXTRA = "initialRating";

  @NonNull
  public static Intent newIntent(@NonNull Context context, @NonNull String reportId) {
    return newIntent(context, reportId, null);
  }

  @NonNull
  public static Intent newIntent(@NonNull Context context,
      @NonNull String reportId,
      @Nullable Integer initialRating) {
    Intent intent = new Intent();
    intent.setClass(context, ReportFeedbackActivity_.class);
    intent.putExtra(REPORT_ID_EXTRA, reportId);
    // An Integer argument resolves to the Serializable overload of putExtra, so a null rating is
    // stored without unboxing and is read back with getSerializable.
    intent.putExtra(INITIAL_RATING_EXTRA, initialRating);
    return intent;
  }

  private Toolbar toolbar;

  protected String reportId;

  protected Integer initialRating;

  private FeedbackSuccessFragment feedbackSuccessFragment;

  private RunnableQueue pendingFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report_feedback);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setTitle(R.string.label_report_user_feedback);

    // Created before initFragment, so the queue exists by the time the form can call
    // onSendFeedbackSuccess.
    pendingFragment = new RunnableQueue();
    initFragment();
  }

  protected void upClicked() {
    mayFinishActivity();
  }

  @Override
  public void onBackPressed() {
    // Does not call super, so every back press closes the whole activity with the slide-down
    // animation.
    mayFinishActivity();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Replays success swaps queued while the activity was not resumed, now that fragment
    // transactions can be committed again.
    pendingFragment.executeAll();
  }

  private void mayFinishActivity() {
    finish();
    overridePendingTransition(R.anim.stay, R.anim.slide_down);
  }

  private void initFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();

    // If feedback success view is present, then the feedback has already been sent.
    if (findFeedbackSuccessFragment(fragmentManager) != null) {
      // Returning here stops the form from replacing a restored success screen after recreation.
      return;
    }

    ReportFeedbackFragment feedbackFragment = (ReportFeedbackFragment)
        fragmentManager.findFragmentByTag("new_feedback_fragment");

    // A restored form keeps its state, so a new one is built and added only on first creation.
    if (feedbackFragment == null) {
      feedbackFragment = ReportFeedbackFragment.newInstance(reportId, initialRating);

      fragmentManager.beginTransaction()
          .replace(R.id.content_view, feedbackFragment, "new_feedback_fragment").commit();
    }
  }

  @Override
  public void onSendFeedbackSuccess() {
    // Committing a fragment transaction after the state is saved throws IllegalStateException, so
    // the swap runs at once only while resumed.
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      showFeedbackSuccess();
    } else {
      pendingFragment.queue(() -> showFeedbackSuccess());
    }
  }

  private void showFeedbackSuccess() {
    FragmentManager fragmentManager = getSupportFragmentManager();

    feedbackSuccessFragment = findFeedbackSuccessFragment(fragmentManager);
    // The success screen is added only when none is attached, so repeated success callbacks still
    // show a single screen.
    if (feedbackSuccessFragment == null) {
      FeedbackSuccessFragment successFragment = FeedbackSuccessFragment.newInstance();

      fragmentManager.beginTransaction()
          .replace(R.id.content_view, successFragment, "feedback_success_fragment").commit();
    }
  }

  private FeedbackSuccessFragment findFeedbackSuccessFragment(FragmentManager fragmentManager) {
    return  (FeedbackSuccessFragment) fragmentManager.findFragmentByTag("feedback_success_fragment");
  }
}
