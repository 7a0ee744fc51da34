/*
 * Hosts the fragment that submits a report about one comment, feeding it the report id, comment id
 * and Comment object read from the intent extras. When the fragment signals that the report was
 * sent, the report detail screen for the same report id is started.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import reportbinding.TitleBarBinding;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;

import app.report.reason.CommentReportFragment;

public class LaporkanKomentarActivity extends AppCompatActivity implements CommentReportFragment.ReportSentListener {
    /**
     * These fields are filled once in onCreate from the launching intent. They are passed to the
     * fragment only when it is first created.
     */
    private Comment comment;
    private String reportId;
    private String commentId;
    private TitleBarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TitleBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.reportId = getIntent().getStringExtra("reportId");
        this.commentId = getIntent().getStringExtra("commentId");
        this.comment = (Comment) getIntent().getSerializableExtra("comment");

        showModerationFragment();
    }

    private void showModerationFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already registered under the tag, as after a configuration change, so
        // the arguments from the first launch stay in effect.
        CommentReportFragment fragment = (CommentReportFragment) fm.findFragmentByTag("moderasi_laporan");

        if (fragment == null) {
            fragment = CommentReportFragment.newInstance(this.reportId, this.commentId, this.comment);

            fm.beginTransaction().replace(binding.container.getId(), fragment, "moderasi_laporan")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }

    }

    public static Intent createIntent(Context ctx, String reportId, String cmntId, Comment cmnt) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.putExtra("commentId", cmntId);
        intent.putExtra("comment", cmnt);
        intent.setClass(ctx, LaporkanKomentarActivity.class);
        return intent;
    }

    /**
     * Starts the detail screen without finishing this one or adding flags, so this activity stays
     * below it in the back stack.
     */
    @Override
    public void onReportSent(String reportId) {

        startActivity(DetailLaporanActivity.createIntent(this, reportId));
    }
}
