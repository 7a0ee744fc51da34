/*
 * Shows a form for flagging either a report or one of its comments, chosen by the intent action.
 * The two factory methods set the action and extras and target ReportFlagActivity_, which fills
 * reportId and comment from the extras before this onCreate runs. initFragment then sets the title
 * and adds the matching fragment, reusing one restored under its tag.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.view.FlagCommentFragment;
import id.go.evrazo.smartcity.jaki.report.view.FlagReportFragment;

public class ReportFlagActivity extends AppCompatActivity {
  /**
   * Compared in initFragment; each action picks its own title and fragment.
   */
  private static final String ACTION_FLAG_REPORT = "id.go.evrazo.smartcity.jaki.report.ACTION_FLAG_REPORT";
  private static final String ACTION_FLAG_COMMENT = "id.go.evrazo.smartcity.jaki.report.ACTION_FLAG_COMMENT";

  protected String reportId;

  protected Comment comment;

  public static final Intent newFlagReportIntent(Context context,
      @NonNull String reportId) {
    Intent intent = new Intent(ACTION_FLAG_REPORT);
    // This intent carries no comment extra, so comment stays unset on the flag-report path.
    intent.putExtra("reportId", reportId);
    intent.setClass(context, ReportFlagActivity_.class);
    return intent;
  }

  public static final Intent newFlagCommentIntent(Context context,
      @NonNull String reportId,
      @NonNull Comment comment) {
    Intent intent = new Intent(ACTION_FLAG_COMMENT);
    intent.putExtra("reportId", reportId);
    // Both keys match the ones ReportFlagActivity_ reads back into the fields.
    intent.putExtra("comment", comment);
    intent.setClass(context, ReportFlagActivity_.class);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // The action bar exists here because the toolbar was installed just above; its up button
    // reaches upClicked through ReportFlagActivity_.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    initFragment();
  }

  protected void upClicked() {
    finish();
  }

  private void initFragment() {
    String action = getIntent().getAction();
    // An action that matches neither case sets no title and adds no fragment.
    switch (action) {
      case ACTION_FLAG_REPORT:
        initFlagReport();
        break;
      case ACTION_FLAG_COMMENT:
        initFlagComment();
        break;
    }
  }

  private void initFlagReport() {
    setTitle(R.string.label_report_flag);

    FragmentManager fragmentManager = getSupportFragmentManager();

    FlagReportFragment flagFragment = (FlagReportFragment) fragmentManager.findFragmentByTag("flag_report");
    // A fragment restored after recreation keeps its state, so a new one is built only on first
    // creation.
    if (flagFragment == null) {
      flagFragment = FlagReportFragment.newInstance(reportId);
      fragmentManager.beginTransaction().replace(R.id.content_view, flagFragment, "flag_report").commit();
    }
  }

  private void initFlagComment() {
    setTitle(R.string.info_flag_comment_title);

    FragmentManager fragmentManager = getSupportFragmentManager();

    FlagCommentFragment flagCommentFragment = (FlagCommentFragment) fragmentManager.findFragmentByTag("flag_comment");
    // Uses the same reuse-by-tag rule as initFlagReport, under its own tag, so the two screens are
    // never mistaken for each other.
    if (flagCommentFragment == null) {
      flagCommentFragment = FlagCommentFragment.newInstance(reportId, comment);
      fragmentManager.beginTransaction().
          replace(R.id.content_view, flagCommentFragment, "flag_comment").commit();
    }
  }
}
