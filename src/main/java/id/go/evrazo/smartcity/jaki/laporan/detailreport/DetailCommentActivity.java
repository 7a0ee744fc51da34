/*
 * Hosts a single comment fragment for the report whose id arrives in the "reportId" extra, and
 * adds it only once under a fixed tag. It passes the fragment's request to flag a comment on to
 * the comment-report screen, and on back it reopens the report detail screen.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.reason.ReportDetailFragment2;
import app.ui.binding4.CoordinatorFrameBinding;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;

public class DetailCommentActivity extends AppCompatActivity implements ReportDetailFragment2.CommentListener {
    private String reportId;
    private CoordinatorFrameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.reportId = getIntent().getStringExtra("reportId");

        showCommentFragment();
    }

    /**
     * The tag is looked up first. After recreation, the fragment restored by the FragmentManager
     * is reused instead of a second copy being stacked in the container.
     */
    private void showCommentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        ReportDetailFragment2 fragment = (ReportDetailFragment2) fm.findFragmentByTag("detail_comment");

        if (fragment == null) {
            fragment = ReportDetailFragment2.newInstance(reportId);

            fm.beginTransaction().replace(binding.container.getId(), fragment, "detail_comment")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    public static Intent createIntent(Context ctx, String reportId) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.setClass(ctx, DetailCommentActivity.class);

        return intent;
    }

    @Override
    public void onCommentReport(Comment cmnt, String reportId) {

        startActivity(LaporkanKomentarActivity.createIntent(this, reportId, cmnt.getId(), cmnt));

    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, a fresh detail screen is started
        // for the same id. DetailLaporanActivity finishes itself when it opens this screen, so it
        // is no longer underneath.
        super.onBackPressed();
        startActivity(DetailLaporanActivity.createIntent(this, this.reportId));
    }
}
