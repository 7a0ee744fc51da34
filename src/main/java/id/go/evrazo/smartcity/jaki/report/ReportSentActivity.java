/*
 * Shows the report-sent confirmation layout. Its close action opens the report list, filtered to
 * the user's own reports and shown in list layout.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;

public class ReportSentActivity extends AppCompatActivity {

    /**
     * Targets ReportSentActivity_ rather than this class, because only that subclass wires the
     * close button to closeButtonClicked.
     */
    public static Intent newIntent(final Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, ReportSentActivity_.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sent);
    }

    /**
     * Invoked by the click listener that ReportSentActivity_ attaches to close_button.
     */
    public void closeButtonClicked() {
        final Intent intent = ReportListActivity.newIntent(this, getString(R.string.label_my_report), ReportFilter.builder()
                .withLayout(ReportLayout.LIST)
                .withMyReport(true)
                .build());
        startActivity(intent);
    }
}
