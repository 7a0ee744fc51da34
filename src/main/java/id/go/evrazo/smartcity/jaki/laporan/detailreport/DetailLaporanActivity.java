/*
 * Shows the report detail fragment for the id in the "reportId" extra and acts as its listener,
 * turning each callback into navigation to another screen of this package. Every route passes the
 * report id on. Only openImprovementForm also finishes this activity, and DetailCommentActivity
 * starts a new detail screen when the user goes back from it.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding4.CoordinatorContainerBinding;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;

import app.report.reason.ReportDetailFragment;

public class DetailLaporanActivity extends AppCompatActivity implements ReportDetailFragment.ReportDetailListener {
    private String reportId;
    private CoordinatorContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.reportId = getIntent().getStringExtra("reportId");

        showLaporanFragment();
    }

    /**
     * The tag lookup keeps one fragment across recreation; a new one is built only on first
     * creation.
     */
    private void showLaporanFragment() {
        FragmentManager fm = getSupportFragmentManager();
        ReportDetailFragment fragment = (ReportDetailFragment) fm.findFragmentByTag("detail_laporan");

        if (fragment == null) {
            fragment = ReportDetailFragment.newInstance(reportId);

            fm.beginTransaction().replace(binding.container.getId(), fragment, "detail_laporan")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    public static Intent createIntent(Context ctx, String reportId) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.setClass(ctx, DetailLaporanActivity.class);

        return intent;
    }

    /**
     * Opens the comment-report screen with both the comment's id and the Comment object itself.
     */
    @Override
    public void likeComment(Comment cmnt, String reportId) {
        startActivity(LaporkanKomentarActivity.createIntent(this, reportId, cmnt.getId(), cmnt));

    }

    @Override
    public void openReportEdit(String reportId) {
        startActivity(DetailHistoryActivity.createIntent(this, reportId));
    }

    /**
     * Finishing here means the comment screen replaces this one. Its back handler recreates the
     * detail screen for the same id.
     */
    @Override
    public void openImprovementForm(String reportId) {
        startActivity(DetailCommentActivity.createIntent(this, reportId));
        finish();
    }

    /**
     * Passes the Report object along as a serializable extra for the moderation screen.
     */
    @Override
    public void openReportSummary(String reportId, Report item) {
        startActivity(ModerasiLaporanActivity.createIntent(this, reportId, item));
    }
}
