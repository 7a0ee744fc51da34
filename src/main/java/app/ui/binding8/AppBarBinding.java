/*
 * Binds the velnolio_app_bar layout, a LinearLayout with a Toolbar, a back ImageView and a title
 * TextView, and exposes the root through the ViewBinding interface. The inflate overloads create
 * the views and delegate to bind. bind checks the three ids in order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the velnolio_app_bar layout.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView backButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply the root's layout
    // parameters; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.velnolio_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is toolbar, back button, title. If both the toolbar and the title are missing,
    // only velnolio_toolbar is reported, because the first break ends the search.
    missingId: {
      id = R.id.velnolio_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.velnolio_back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.velnolio_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every child was found before this line; the LinearLayout cast is the last step that can
      // fail.
      return new AppBarBinding((LinearLayout) rootView, toolbar, backButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
