/*
 * A seek bar that follows a RecyclerView's horizontal scroll position: each scroll event resets
 * its maximum and progress from the list's scroll metrics. Every touch goes to the base seek bar
 * and then to performClick, and is reported back as not handled.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollTrackIndicator extends AppCompatSeekBar {

  public ScrollTrackIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void bindToRecyclerView(RecyclerView recyclerView) {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The maximum is range minus extent, which is the farthest offset reachable. For example,
        // a range of 1000 and an extent of 400 give a maximum of 600, so offset 600 puts the thumb
        // at the end.
        int max = recyclerView.computeHorizontalScrollRange();
        int width = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        ScrollTrackIndicator.this.setMax(max - width);
        ScrollTrackIndicator.this.setProgress(offset);
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);

    // This runs on every touch event, including down and move, not only on release.
    performClick();
    return false;
  }

  /**
   * Performs the click but always reports it as not handled.
   *
   * @return false
   */
  @Override
  public boolean performClick() {
    super.performClick();
    return false;
  }
}
