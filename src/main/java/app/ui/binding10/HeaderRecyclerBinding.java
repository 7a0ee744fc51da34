/*
 * Wraps an already inflated view whose root must be a LinearLayout, holding two LinearLayouts, an
 * ImageView and a RecyclerView found by id. bind is the only way in. There is no inflate or
 * getRoot, so the caller supplies and keeps the view tree itself. Lookups go header, header image,
 * header body, recycler, and the first absent one ends binding with a NullPointerException naming
 * its id.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class HeaderRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private HeaderRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView headerImage,
      @NonNull LinearLayout bodyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.bodyLayout = bodyLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * findChildViewById searches the subtrees of the root's children, not the header layout, so
   * header_image is found wherever it sits below the root.
   */
  @NonNull
  public static HeaderRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.header_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after all four children resolve. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new HeaderRecyclerBinding((LinearLayout) rootView, headerLayout, headerImage,
          bodyLayout, recyclerView);
    }
    // With the header and the image present but no ViewIds.header_body, id holds
    // ViewIds.header_body and the recycler lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
