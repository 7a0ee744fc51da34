/*
 * Shows the status history of one report. It sets up a toolbar with an up arrow, then places a
 * ReportStatusLogFragment for reportId into content_view. On recreation it reuses the fragment
 * already held by the fragment manager. ReportStatusLogActivity_ fills reportId from the
 * "reportId" extra before this onCreate runs.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.view.ReportStatusLogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportStatusLogActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(ReportStatusLogActivity.class);

    protected String reportId;

    public static Intent newIntent(Context context, String reportId) {
        Intent intent = new Intent();
        intent.setClass(context, ReportStatusLogActivity_.class);
        // This key must match REPORT_ID_EXTRA, which ReportStatusLogActivity_ reads back into
        // reportId.
        intent.putExtra("reportId", reportId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_status);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.label_report_status_log);
        // reportId must already be set at this point. If the extra was absent, it is null and is
        // passed to the fragment as null.
        initFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen rather than navigating to a parent activity.
        finish();
        return true;
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ReportStatusLogFragment fragment = (ReportStatusLogFragment) fragmentManager.findFragmentByTag("status_report_log");
        // After recreation the manager restores the tagged fragment, so a new one is created only
        // on first launch and no duplicate is stacked into content_view.
        if (fragment == null) {
            fragment = ReportStatusLogFragment.newInstance(reportId);
            fragmentManager.beginTransaction()
                    .replace(R.id.content_view, fragment, "status_report_log")
                    .commit();
        }
    }
}
