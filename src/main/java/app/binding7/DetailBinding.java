/*
 * Binds the detail screen's layout to typed fields so callers reach its widgets without their own
 * ID lookups. Both inflate and bind end in one construction path: inflate builds the view tree,
 * and bind looks up each required child in a fixed order. The first missing ID aborts the walk and
 * is reported by resource name. The root must be a SwipeRefreshLayout, and it is stored twice, as
 * rootView and as swipeDetail. All 32 public fields are final and set once, so a binding always
 * reflects the tree it was built from.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

/**
 * Instances exist only through bind, so every field is non-null once construction returns.
 */
public final class DetailBinding {
  /**
   * Same object as swipeDetail, so getRoot() and swipeDetail can be used interchangeably.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * Declared as plain View, so any widget class carrying this ID satisfies the lookup without a
   * cast failure.
   */
  public final View detailFirstLine;

  public final View detailSecondLine;

  public final LinearLayout detailHeader;

  public final TextView detailTitle;

  public final TextView detailSubtitle;

  public final LinearLayout detailBody;

  public final ImageView primaryImage;

  public final LinearLayout detailFirstSection;

  public final LinearLayout detailSecondSection;

  public final LinearLayout detailThirdSection;

  public final TextView detailCaption;

  public final LinearLayout detailFourthSection;

  public final LinearLayout detailFifthSection;

  public final LinearLayout detailSixthSection;

  public final LinearLayout detailSeventhSection;

  public final LinearLayout detailEighthSection;

  public final LinearLayout detailNinthSection;

  public final LinearLayout detailTenthSection;

  public final FrameLayout detailFrame;

  /**
   * The same ViewIds.cover resolves to an ImageView in SwipeListBinding, so the expected type
   * comes from this layout and not from the ID.
   */
  public final CardView cover;

  public final LinearLayout detailCardContent;

  public final ImageView secondaryImage;

  public final ImageView detailIcon;

  public final ImageView trailingImage;

  public final LinearLayout detailStrip;

  public final HorizontalScrollView detailScroller;

  public final View detailThirdLine;

  public final View detailFourthLine;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  public final SwipeRefreshLayout swipeDetail;

  public final TextView detailFooter;

  public final TextView infoText;

  public final TextView detailNote;

  /**
   * Private, so bind is the only caller; arguments arrive in the order bind passes them and are
   * never checked again here.
   */
  private DetailBinding(SwipeRefreshLayout rootView, View detailFirstLine,
      View detailSecondLine, LinearLayout detailHeader, TextView detailTitle,
      TextView detailSubtitle, LinearLayout detailBody, ImageView primaryImage,
      LinearLayout detailFirstSection, LinearLayout detailSecondSection,
      LinearLayout detailThirdSection, TextView detailCaption,
      LinearLayout detailFourthSection, LinearLayout detailFifthSection,
      LinearLayout detailSixthSection, LinearLayout detailSeventhSection,
      LinearLayout detailEighthSection, LinearLayout detailNinthSection,
      LinearLayout detailTenthSection, FrameLayout detailFrame, CardView cover,
      LinearLayout detailCardContent, ImageView secondaryImage, ImageView detailIcon,
      ImageView trailingImage, LinearLayout detailStrip, HorizontalScrollView detailScroller,
      View detailThirdLine, View detailFourthLine, SwipeRefreshLayout swipeDetail,
      TextView detailFooter, TextView infoText, TextView detailNote) {
    this.rootView = rootView;
    this.detailFirstLine = detailFirstLine;
    this.detailSecondLine = detailSecondLine;
    this.detailHeader = detailHeader;
    this.detailTitle = detailTitle;
    this.detailSubtitle = detailSubtitle;
    this.detailBody = detailBody;
    this.primaryImage = primaryImage;
    this.detailFirstSection = detailFirstSection;
    this.detailSecondSection = detailSecondSection;
    this.detailThirdSection = detailThirdSection;
    this.detailCaption = detailCaption;
    this.detailFourthSection = detailFourthSection;
    this.detailFifthSection = detailFifthSection;
    this.detailSixthSection = detailSixthSection;
    this.detailSeventhSection = detailSeventhSection;
    this.detailEighthSection = detailEighthSection;
    this.detailNinthSection = detailNinthSection;
    this.detailTenthSection = detailTenthSection;
    this.detailFrame = detailFrame;
    this.cover = cover;
    this.detailCardContent = detailCardContent;
    this.secondaryImage = secondaryImage;
    this.detailIcon = detailIcon;
    this.trailingImage = trailingImage;
    this.detailStrip = detailStrip;
    this.detailScroller = detailScroller;
    this.detailThirdLine = detailThirdLine;
    this.detailFourthLine = detailFourthLine;
    this.swipeDetail = swipeDetail;
    this.detailFooter = detailFooter;
    this.infoText = infoText;
    this.detailNote = detailNote;
  }

  /**
   * Returns the SwipeRefreshLayout that bind received and cast, which is the same instance as
   * swipeDetail.
   */
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the detail layout and delegates to bind, so both entry points share the same checks
   * and exceptions.
   */
  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the attach step below is done
    // separately so bind always receives the inflated root itself.
    View root = inflater.inflate(LayoutIds.detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly; the view is appended after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 31 ID lookups plus one cast of the root; a null from any lookup jumps straight to the
   * error path, leaving later views unchecked.
   */
  public static DetailBinding bind(View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed; for example,
    // if detailCaption is absent, ten lookups succeed and id ends as ViewIds.detailCaption.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw; the label and
    // the later local String share a name, which Java allows because labels live in their own
    // namespace.
    missingId: {
      id = ViewIds.detailFirstLine;
      // findChildViewById searches only below rootView, never rootView itself, and yields null
      // when rootView is not a ViewGroup, so such a root fails at this first ID.
      View detailFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstLine == null) {
        break missingId;
      }

      id = ViewIds.detailSecondLine;
      View detailSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondLine == null) {
        break missingId;
      }

      id = ViewIds.detailHeader;
      // The generic result is cast on assignment, so a view of the wrong class under this ID
      // raises ClassCastException here instead of the missing-view message.
      LinearLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = ViewIds.detailBody;
      LinearLayout detailBody = ViewBindings.findChildViewById(rootView, id);
      if (detailBody == null) {
        break missingId;
      }

      id = ViewIds.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.detailFirstSection;
      LinearLayout detailFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (detailFirstSection == null) {
        break missingId;
      }

      id = ViewIds.detailSecondSection;
      LinearLayout detailSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSecondSection == null) {
        break missingId;
      }

      id = ViewIds.detailThirdSection;
      LinearLayout detailThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdSection == null) {
        break missingId;
      }

      id = ViewIds.detailCaption;
      TextView detailCaption = ViewBindings.findChildViewById(rootView, id);
      if (detailCaption == null) {
        break missingId;
      }

      id = ViewIds.detailFourthSection;
      LinearLayout detailFourthSection = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthSection == null) {
        break missingId;
      }

      id = ViewIds.detailFifthSection;
      LinearLayout detailFifthSection = ViewBindings.findChildViewById(rootView, id);
      if (detailFifthSection == null) {
        break missingId;
      }

      id = ViewIds.detailSixthSection;
      LinearLayout detailSixthSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSixthSection == null) {
        break missingId;
      }

      id = ViewIds.detailSeventhSection;
      LinearLayout detailSeventhSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSeventhSection == null) {
        break missingId;
      }

      id = ViewIds.detailEighthSection;
      LinearLayout detailEighthSection = ViewBindings.findChildViewById(rootView, id);
      if (detailEighthSection == null) {
        break missingId;
      }

      id = ViewIds.detailNinthSection;
      LinearLayout detailNinthSection = ViewBindings.findChildViewById(rootView, id);
      if (detailNinthSection == null) {
        break missingId;
      }

      id = ViewIds.detailTenthSection;
      LinearLayout detailTenthSection = ViewBindings.findChildViewById(rootView, id);
      if (detailTenthSection == null) {
        break missingId;
      }

      id = ViewIds.detailFrame;
      FrameLayout detailFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = ViewIds.cover;
      CardView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.detailCardContent;
      LinearLayout detailCardContent = ViewBindings.findChildViewById(rootView, id);
      if (detailCardContent == null) {
        break missingId;
      }

      id = ViewIds.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.detailIcon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = ViewIds.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = ViewIds.detailStrip;
      LinearLayout detailStrip = ViewBindings.findChildViewById(rootView, id);
      if (detailStrip == null) {
        break missingId;
      }

      id = ViewIds.detailScroller;
      HorizontalScrollView detailScroller = ViewBindings.findChildViewById(rootView, id);
      if (detailScroller == null) {
        break missingId;
      }

      id = ViewIds.detailThirdLine;
      View detailThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (detailThirdLine == null) {
        break missingId;
      }

      id = ViewIds.detailFourthLine;
      View detailFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (detailFourthLine == null) {
        break missingId;
      }

      // The cast comes after 28 successful lookups, so a root of the wrong type surfaces as
      // ClassCastException only if all those views exist.
      SwipeRefreshLayout swipeDetail = (SwipeRefreshLayout) rootView;

      id = ViewIds.detailFooter;
      TextView detailFooter = ViewBindings.findChildViewById(rootView, id);
      if (detailFooter == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.detailNote;
      TextView detailNote = ViewBindings.findChildViewById(rootView, id);
      if (detailNote == null) {
        break missingId;
      }

      // Casting again cannot fail, because the identical cast already succeeded at the swipeDetail
      // assignment.
      return new DetailBinding((SwipeRefreshLayout) rootView, detailFirstLine, detailSecondLine,
          detailHeader, detailTitle, detailSubtitle, detailBody, primaryImage,
          detailFirstSection, detailSecondSection, detailThirdSection, detailCaption,
          detailFourthSection, detailFifthSection, detailSixthSection, detailSeventhSection,
          detailEighthSection, detailNinthSection, detailTenthSection, detailFrame, cover,
          detailCardContent, secondaryImage, detailIcon, trailingImage, detailStrip,
          detailScroller, detailThirdLine, detailFourthLine, swipeDetail, detailFooter, infoText,
          detailNote);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; an ID
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a missing view must catch NullPointerException; a wrongly typed
    // view arrives as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
