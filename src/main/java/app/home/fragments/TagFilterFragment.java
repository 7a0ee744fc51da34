/*
 * Switches one child container between news and report bookmark lists using two chips. Each chip's
 * check listener replaces the container's content with its list, reusing a child already found
 * under the chip's tag unless the fragment was restored from saved state. Unchecking does nothing,
 * so a list stays until another chip is checked.
 */
package app.home.fragments;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;

import app.bookmark.ui.NewsBookmarkFragment;
import app.bookmark.ui.ReportBookmarkFragment;
import app.res6.ResourceIds;
import app.res6.ViewIds;

public class TagFilterFragment extends Fragment {
  private Chip eventChip;
  private Chip reportChip;
  /**
   * True when recreated from saved state. It is set once in onCreate and never cleared, so after a
   * restore every chip that becomes checked builds a fresh child.
   */
  private boolean restored;
  private final static Logger log = LoggerFactory.getLogger(TagFilterFragment.class);

  /**
   * Example on a fresh start: checking the event chip finds no child tagged tag_event_fragment, so
   * a new one is created; switching to reports replaces and removes it, so returning to events
   * builds a new one again.
   */
  private void showEventFragment(CompoundButton buttonView, boolean isChecked) {
    if (!isChecked) {
      return;
    }
    FragmentManager fragmentManager = getChildFragmentManager();
    NewsBookmarkFragment fragment = (NewsBookmarkFragment) fragmentManager.findFragmentByTag("tag_event_fragment");
    if (fragment == null || restored) {
      fragment = NewsBookmarkFragment.newInstance();
      fragmentManager.beginTransaction()
          .replace(ViewIds.fragmentContainer, fragment, "tag_event_fragment")
          .commit();
    }
  }

  /**
   * Same flow as showEventFragment for the report list under tag_report_fragment, replacing
   * whatever the container holds.
   */
  private  void showReportFragment(CompoundButton buttonView, boolean isChecked) {
    if (!isChecked) {
      return;
    }
    FragmentManager fragmentManager = getChildFragmentManager();
    ReportBookmarkFragment fragment = (ReportBookmarkFragment) fragmentManager.findFragmentByTag("tag_report_fragment");
    if (fragment == null || restored) {
      fragment = ReportBookmarkFragment.newInstance();
      fragmentManager.beginTransaction()
          .replace(ViewIds.fragmentContainer, fragment, "tag_report_fragment")
          .commit();
    }
  }

  public static TagFilterFragment newInstance() {
    TagFilterFragment fragment = new TagFilterFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restored = savedInstanceState != null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(ResourceIds.fragmentTagFilter, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    eventChip = view.findViewById(ViewIds.eventChip);
    reportChip = view.findViewById(ViewIds.reportChip);
    // Listeners are attached before the default check so that setChecked(true) runs
    // showEventFragment and the event list appears first; if the chip is already checked, no
    // change is fired.
    eventChip.setOnCheckedChangeListener(this::showEventFragment);
    reportChip.setOnCheckedChangeListener(this::showReportFragment);
    eventChip.setChecked(true);
  }

}
