/*
 * Single-frame host that shows one of three reward fragments, picked by the "type" string extra: a
 * top-rank list for a period, the point history, or the detail of one history item. The static
 * create*Intent factories set that type and, where needed, a Serializable "data" extra; onCreate
 * inflates the frame and showContent dispatches on the type. Each show method looks up its
 * fragment by tag first, so a fragment the FragmentManager restores after recreation is not added
 * a second time.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.FrameBinding;

import app.reward.ui.PointDetailFragment;
import app.reward.ui.PointHistoryFragment;
import app.reward.ui.TopRankFragment;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import app.res7.ViewIds;

public class JakRewardActivity extends AppCompatActivity {
  private FrameBinding binding;

  private void showContent() {
    // A null type makes the String switch throw NullPointerException, so intents should come from
    // the factories below; an unmatched value leaves the container empty.
    String type = getIntent().getStringExtra("type");
    switch (type) {
      case "top_rank":
        showTopRank();
        break;
      case "history":
        showHistory();
        break;
      case "history_detail":
        showHistoryDetail();
        break;
    }
  }

  /**
   * The item travels as a Serializable extra under "data" and is read back in showHistoryDetail.
   */
  public static Intent createHistoryDetailIntent(Context context, PointHistoryItem item) {
    Intent intent = new Intent();
    intent.putExtra("type", "history_detail");
    intent.putExtra("data", item);
    intent.setClass(context, JakRewardActivity.class);
    return intent;
  }

  public static Intent createHistoryIntent(Context context) {
    Intent intent = new Intent();
    intent.putExtra("type", "history");
    intent.setClass(context, JakRewardActivity.class);
    return intent;
  }

  /**
   * Period here is the reward model type, not the regional one; it is read back in showTopRank.
   */
  public static Intent createTopRankIntent(Context context, Period period) {
    Intent intent = new Intent();
    intent.putExtra("type", "top_rank");
    intent.putExtra("data", period);
    intent.setClass(context, JakRewardActivity.class);
    return intent;
  }

  private void showHistoryDetail() {
    FragmentManager manager = getSupportFragmentManager();
    PointDetailFragment fragment = (PointDetailFragment) manager.findFragmentByTag("tag_jakreward_history_detail");
    // Only on first creation is the extra read and a new fragment committed.
    if (fragment == null) {
      PointHistoryItem item = (PointHistoryItem) getIntent().getSerializableExtra("data");
      fragment = PointDetailFragment.newInstance(item);
      manager.beginTransaction()
          .replace(ViewIds.container, fragment, "tag_jakreward_history_detail")
          .commit();
    }
  }

  private void showHistory() {
    FragmentManager manager = getSupportFragmentManager();
    PointHistoryFragment fragment = (PointHistoryFragment) manager.findFragmentByTag("tag_jakreward_history");
    if (fragment == null) {
      fragment = PointHistoryFragment.newInstance();
      manager.beginTransaction()
          .replace(ViewIds.container, fragment, "tag_jakreward_history")
          .commit();
    }
  }

  private void showTopRank() {
    FragmentManager manager = getSupportFragmentManager();
    TopRankFragment fragment = (TopRankFragment) manager.findFragmentByTag("tag_jakreward_top_rank");
    if (fragment == null) {
      Period period = (Period) getIntent().getSerializableExtra("data");
      fragment = TopRankFragment.newInstance(period);
      manager.beginTransaction()
          .replace(ViewIds.container, fragment, "tag_jakreward_top_rank")
          .commit();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = FrameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Must follow setContentView, since the show methods replace into the container of the layout
    // just set.
    showContent();
  }
}
