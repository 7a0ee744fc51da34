/*
 * Shows one badge detail fragment, picked from the AchievementDetailParam passed in the
 * "detail_param" extra. A type of available selects BadgeAvailableFragment and completed selects
 * AchievementDetailFragment. Anything else, including null, selects BadgeDetailFragment. The
 * fragments call back through the take and select listener methods. Those methods build a fresh
 * param and swap the single container to another fragment. Each show method uses its own tag and
 * skips the transaction when a fragment with that tag already exists. A second request for the
 * same kind of detail therefore keeps the old fragment and ignores the new param.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.res.view.ViewIdRes;
import app.ui.cards.FrameContainerBinding;

import app.achievement.ui.AchievementDetailFragment;
import app.achievement.ui.BadgeAvailableFragment;
import app.achievement.ui.BadgeDetailFragment;
import app.achievement.ui.BadgeDetailListener;
import app.achievement.ui.BadgeTakeListener;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.Badge;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeDetail;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeTakeResponse;

public class AchievementDetailActivity extends AppCompatActivity implements BadgeTakeListener, BadgeDetailListener {

    private static final Logger LOG = LoggerFactory.getLogger(AchievementDetailActivity.class);
    private FrameContainerBinding binding;
    private AchievementDetailParam detailParam;

    private void showAvailableDetail(AchievementDetailParam detailParam) {
        FragmentManager fm = getSupportFragmentManager();
        BadgeAvailableFragment available = (BadgeAvailableFragment) fm.findFragmentByTag("badge_available_detail");
        if (available == null) {
            available = BadgeAvailableFragment.newInstance(detailParam);
            // replace removes whichever detail fragment was in the container. That fragment's tag
            // then no longer resolves, so a later switch back builds it anew.
            fm.beginTransaction().replace(ViewIdRes.fragmentContainer, available, "badge_available_detail").commit();
        }
    }

    private void showCompletedDetail(AchievementDetailParam detailParam) {
        FragmentManager fm = getSupportFragmentManager();
        AchievementDetailFragment completed = (AchievementDetailFragment) fm.findFragmentByTag("badge_completed_detail");
        if (completed == null) {
            completed = AchievementDetailFragment.newInstance(detailParam);
            fm.beginTransaction().replace(ViewIdRes.fragmentContainer, completed, "badge_completed_detail").commit();
        }
    }

    private void showProgressDetail(AchievementDetailParam detailParam) {
        FragmentManager fm = getSupportFragmentManager();
        BadgeDetailFragment detail = (BadgeDetailFragment) fm.findFragmentByTag("badge_progress_detail");
        if (detail == null) {
            detail = BadgeDetailFragment.newInstance(detailParam);
            fm.beginTransaction().replace(ViewIdRes.fragmentContainer, detail, "badge_progress_detail").commit();
        }
    }

    /**
     * The param travels as a Serializable extra. onCreate reads it back by the same key, so both
     * sides must change together.
     */
    public static Intent createIntent(Context context, AchievementDetailParam detailParam) {
        Intent intent = new Intent();
        intent.putExtra("detail_param", detailParam);
        intent.setClass(context, AchievementDetailActivity.class);
        return intent;
    }

    @Override
    public void onBadgeTaken(BadgeTakeResponse badgeTakeResponse) {
        // The new param carries the taken badge's response id as the user badge id, with its type
        // set to AVAILABLE. It is routed to the progress fragment.
        AchievementDetailParam detailParam = new AchievementDetailParam();
        detailParam.setBadgeType(Badge.AVAILABLE);
        detailParam.setUserBadgeId(badgeTakeResponse.getId());
        showProgressDetail(detailParam);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Callers must start this screen through createIntent. Without the extra, detailParam is
        // null and the type check below throws.
        detailParam = (AchievementDetailParam) getIntent().getSerializableExtra("detail_param");

        // The constant is on the left of equals, so a null badge type does not throw and falls
        // through to the progress fragment. For example, "completed" goes to the completed view,
        // while "progress" or null go to the progress view.
        if (Badge.AVAILABLE.equals(detailParam.getBadgeType())) showAvailableDetail(detailParam);
        else if (Badge.COMPLETED.equals(detailParam.getBadgeType())) showCompletedDetail(detailParam);
        else showProgressDetail(detailParam);
    }

    @Override
    public void onBadgeSelected(BadgeDetail badgeDetail) {
        // The selected badge's id becomes the user badge id, with its type set to PROGRESS, and
        // the completed-detail fragment is shown.
        AchievementDetailParam detailParam = new AchievementDetailParam();
        detailParam.setBadgeType(Badge.PROGRESS);
        detailParam.setUserBadgeId(badgeDetail.getId());
        showCompletedDetail(detailParam);
    }
}
