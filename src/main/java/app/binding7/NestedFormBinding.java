/*
 * Binds a scrolling form rooted in a NestedScrollView to eight LinearLayout sections and an
 * included card layout. bind resolves the sections in order, binds the included card through its
 * own binding, and throws naming the first missing ID. The constructor then exposes several of the
 * same objects a second time under alias fields. Writes through an alias and its original
 * therefore touch the same view.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class NestedFormBinding {
  private final NestedScrollView rootView;

  public final LinearLayout nestedFirstSection;

  public final LinearLayout nestedSecondSection;

  public final LinearLayout nestedThirdSection;

  public final LinearLayout nestedFourthSection;

  public final LinearLayout nestedFifthSection;

  public final LinearLayout nestedSixthSection;

  public final LinearLayout nestedSeventhSection;

  /**
   * Holds a CardItemBinding rather than a view, so the card's children are reached through that
   * binding.
   */
  public final CardItemBinding nestedCard;

  public final LinearLayout nestedEighthSection;

  /**
   * The names the profile tab reads: its menu rows (about, settings, help, badges, logout, citizen
   * service), the partner row at the foot, and the included profile panel.
   */
  public final LinearLayout section1;

  /**
   * Set from the same argument as nestedSecondSection, so both fields reference one view.
   */
  public final LinearLayout section2;

  public final LinearLayout section4;

  public final LinearLayout section5;

  public final LinearLayout section6;

  public final LinearLayout section7;

  /**
   * Refers to the same LinearLayout as nestedEighthSection.
   */
  public final LinearLayout footer;

  /**
   * Same CardItemBinding instance as nestedCard, not a second binding of the card.
   */
  public final CardItemBinding includedPanel;

  /**
   * Takes nine views and the root; the eight alias fields are filled from those same arguments, so
   * no extra lookups occur.
   */
  private NestedFormBinding(NestedScrollView rootView, LinearLayout nestedFirstSection,
      LinearLayout nestedSecondSection, LinearLayout nestedThirdSection,
      LinearLayout nestedFourthSection, LinearLayout nestedFifthSection,
      LinearLayout nestedSixthSection, LinearLayout nestedSeventhSection,
      CardItemBinding nestedCard, LinearLayout nestedEighthSection) {
    this.rootView = rootView;
    this.nestedFirstSection = nestedFirstSection;
    this.nestedSecondSection = nestedSecondSection;
    this.nestedThirdSection = nestedThirdSection;
    this.nestedFourthSection = nestedFourthSection;
    this.nestedFifthSection = nestedFifthSection;
    this.nestedSixthSection = nestedSixthSection;
    this.nestedSeventhSection = nestedSeventhSection;
    this.nestedCard = nestedCard;
    this.nestedEighthSection = nestedEighthSection;
    // The third section has no alias here; it is reachable only through nestedThirdSection.
    this.section1 = nestedFirstSection;
    this.section2 = nestedSecondSection;
    this.section4 = nestedFourthSection;
    this.section5 = nestedFifthSection;
    this.section6 = nestedSixthSection;
    this.section7 = nestedSeventhSection;
    this.footer = nestedEighthSection;
    this.includedPanel = nestedCard;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static NestedFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; attaching happens below when requested.
    View root = inflater.inflate(LayoutIds.nestedForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NestedFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.nestedFirstSection;
      LinearLayout nestedFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedFirstSection == null) {
        break missingId;
      }

      id = ViewIds.nestedSecondSection;
      LinearLayout nestedSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedSecondSection == null) {
        break missingId;
      }

      id = ViewIds.nestedThirdSection;
      LinearLayout nestedThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedThirdSection == null) {
        break missingId;
      }

      id = ViewIds.nestedFourthSection;
      LinearLayout nestedFourthSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedFourthSection == null) {
        break missingId;
      }

      id = ViewIds.nestedFifthSection;
      LinearLayout nestedFifthSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedFifthSection == null) {
        break missingId;
      }

      id = ViewIds.nestedSixthSection;
      LinearLayout nestedSixthSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedSixthSection == null) {
        break missingId;
      }

      id = ViewIds.nestedSeventhSection;
      LinearLayout nestedSeventhSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedSeventhSection == null) {
        break missingId;
      }

      id = ViewIds.nestedCard;
      // Typed as View because it is handed on to CardItemBinding.bind rather than stored.
      View nestedCard = ViewBindings.findChildViewById(rootView, id);
      if (nestedCard == null) {
        break missingId;
      }
      // Binds the included card before the eighth section is looked up, so anything this call
      // throws propagates before that section is checked.
      CardItemBinding binding_nestedCard = CardItemBinding.bind(nestedCard);

      id = ViewIds.nestedEighthSection;
      LinearLayout nestedEighthSection = ViewBindings.findChildViewById(rootView, id);
      if (nestedEighthSection == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise this cast throws after every lookup has
      // passed.
      return new NestedFormBinding((NestedScrollView) rootView, nestedFirstSection,
          nestedSecondSection, nestedThirdSection, nestedFourthSection, nestedFifthSection,
          nestedSixthSection, nestedSeventhSection, binding_nestedCard, nestedEighthSection);
    }
    // id names the lookup that returned null; a failure inside the card's own bind does not reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
