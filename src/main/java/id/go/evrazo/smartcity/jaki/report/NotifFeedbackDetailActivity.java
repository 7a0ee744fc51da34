/*
 * Hosts NotifFeedbackDetailFragment for one report ID. newIntent targets the
 * NotifFeedbackDetailActivity_ subclass, which copies the reportId extra into the field before
 * this onCreate runs, so initFragment can pass it to NotifFeedbackDetailFragment.newInstance.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.view.NotifFeedbackDetailFragment;

public class NotifFeedbackDetailActivity extends AppCompatActivity {

    public static final Intent newIntent(Context context, String reportId) {
        Intent intent = new Intent();
        intent.putExtra(NotifFeedbackDetailActivity_.REPORT_ID_EXTRA, reportId);
        intent.setClass(context, NotifFeedbackDetailActivity_.class);
        return intent;
    }

    protected String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_feedback_detail);
        initFragment();
    }

    private void initFragment() {
        FragmentManager fn = getSupportFragmentManager();
        String tag = "feedback";
        NotifFeedbackDetailFragment fr = (NotifFeedbackDetailFragment) fn.findFragmentByTag(tag);
        // The tag lookup reuses a fragment restored after recreation instead of placing a second
        // one into content_view.
        if (fr == null) {
            fr = NotifFeedbackDetailFragment.newInstance(reportId);
            fn.beginTransaction().replace(R.id.content_view, fr, tag)
                    .commit();
        }
    }



}
