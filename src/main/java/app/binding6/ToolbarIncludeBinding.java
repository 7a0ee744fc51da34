/*
 * Binds a layout whose root LinearLayout is also exposed as toolbarView, so getRoot and
 * toolbarView return the same object. The inflate overloads create the view, and bind only casts
 * it.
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
 * View binding of the calviza_toolbar_include layout.
 */
public final class ToolbarIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbarView;

  private ToolbarIncludeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent. Otherwise the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.calviza_toolbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIncludeBinding bind(@NonNull View rootView) {
      // The root itself is the toolbar, so nothing is searched. A root that is not a LinearLayout
      // fails only with a ClassCastException.
      LinearLayout toolbarView = (LinearLayout) rootView;
    return new ToolbarIncludeBinding((LinearLayout) rootView, toolbarView);
  }
}
