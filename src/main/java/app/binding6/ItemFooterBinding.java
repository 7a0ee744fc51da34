/*
 * Binds R.layout.calviza_item_footer, whose LinearLayout root is the only bound view. bind
 * performs no lookup and cannot report a missing ID. rootView and footerView hold the same object.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the calviza_item_footer layout.
 */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root in bind, not looked up as a child.
   */
  @NonNull
  public final LinearLayout footerView;

  private ItemFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand when attachToParent is true; parent must be
   * non-null then.
   */
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calviza_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only possible failure is a ClassCastException, when the root is not a LinearLayout.
   */
  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
      LinearLayout footerView = (LinearLayout) rootView;
    return new ItemFooterBinding((LinearLayout) rootView, footerView);
  }
}
