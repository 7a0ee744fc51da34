/*
 * Binds a list-row layout whose root is a LinearLayout: two included sub-layouts wrapped in their
 * own bindings, a RelativeLayout frame, two image views and two text views. inflate creates the
 * tree and passes it to bind, which resolves each child in a fixed order and builds the binding
 * only when every one is present. Each included sub-layout is bound as soon as it is found, so its
 * own bind runs before later ids of this layout are checked.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {
  private final LinearLayout rootView;

  public final RelativeLayout bannerFrame;

  public final ConstraintRowBinding bannerImageLayout;

  public final ProfileCardBinding listRowBannerLayout;

  public final ImageView listRowIconView;

  public final ImageView listRowLabelView;

  public final TextView listRowSubtitleView;

  public final TextView listRowTitleView;

  private ItemRowBinding(LinearLayout rootView, ConstraintRowBinding bannerImageLayout, RelativeLayout bannerFrame,
      ProfileCardBinding listRowBannerLayout, ImageView listRowIconView,
      ImageView listRowLabelView, TextView listRowSubtitleView, TextView listRowTitleView) {
    this.rootView = rootView;
    this.bannerImageLayout = bannerImageLayout;
    this.bannerFrame = bannerFrame;
    this.listRowBannerLayout = listRowBannerLayout;
    this.listRowIconView = listRowIconView;
    this.listRowLabelView = listRowLabelView;
    this.listRowSubtitleView = listRowSubtitleView;
    this.listRowTitleView = listRowTitleView;
  }

  public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemRow, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * id holds the id currently being looked up, so when a lookup returns null control falls out of
   * the labeled block with that id still set; for example, if every view through rowTitle is found
   * but contactText is missing, the exception names contactText.
   */
  public static ItemRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.banner;
      View listRowBannerLayout = ViewBindings.<View>findChildViewById(rootView, id);
      if (listRowBannerLayout != null) {
        // Any exception thrown while binding the included layout propagates out of this method
        // unchanged, before bannerImage is even searched.
        ProfileCardBinding listRowBannerLayoutBinding = ProfileCardBinding.bind(listRowBannerLayout);
        id = ViewIds.bannerImage;
        View bannerImageLayout = ViewBindings.<View>findChildViewById(rootView, id);
        if (bannerImageLayout != null) {
          ConstraintRowBinding bannerImageLayoutBinding = ConstraintRowBinding.bind(bannerImageLayout);
          id = ViewIds.bannerFrame;
          RelativeLayout bannerFrame = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
          if (bannerFrame != null) {
            id = ViewIds.rowIcon;
            ImageView listRowIconView = ViewBindings.<ImageView>findChildViewById(rootView, id);
            if (listRowIconView != null) {
              id = ViewIds.rowTitle;
              TextView listRowTitleView = ViewBindings.<TextView>findChildViewById(rootView, id);
              if (listRowTitleView != null) {
                id = ViewIds.contactText;
                // The subtitle field is filled from the contactText id.
                TextView listRowSubtitleView = ViewBindings.<TextView>findChildViewById(rootView, id);
                if (listRowSubtitleView != null) {
                  id = ViewIds.rowLabel;
                  ImageView listRowLabelView = ViewBindings.<ImageView>findChildViewById(rootView, id);
                  if (listRowLabelView != null) {
                    // The two ImageView arguments and the two TextView arguments share types, so
                    // swapping either pair would still compile and cross the fields; keep them
                    // matched to the constructor's parameter order.
                    return new ItemRowBinding((LinearLayout) rootView, bannerImageLayoutBinding, bannerFrame, listRowBannerLayoutBinding, listRowIconView, listRowLabelView, listRowSubtitleView, listRowTitleView);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
