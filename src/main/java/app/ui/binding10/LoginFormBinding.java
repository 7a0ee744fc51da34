/*
 * Binds StringResIds.activity_auth_login: a Button, a DotLoader, a ViewSwitcher, two
 * AutoCompleteTextViews and two TextViews below a LinearLayout root. inflate creates the tree and
 * calls bind, which resolves seven ids in a fixed order and fails on the first absent one with a
 * NullPointerException carrying its resource name. Several fields are named differently from their
 * ids, so to trace a view back to the layout, go by the id used in bind. The instance only holds
 * view references and keeps no other state.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res7.StringResIds;
import app.res7.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.DotLoader;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final DotLoader loader;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AutoCompleteTextView emailInput;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final AutoCompleteTextView passwordInput;

  private LoginFormBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull DotLoader loader, @NonNull TextView messageView,
      @NonNull AutoCompleteTextView emailInput, @NonNull ViewSwitcher switcher,
      @NonNull TextView errorView, @NonNull AutoCompleteTextView passwordInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.loader = loader;
    this.messageView = messageView;
    this.emailInput = emailInput;
    this.switcher = switcher;
    this.errorView = errorView;
    this.passwordInput = passwordInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(StringResIds.activity_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.btnLogin;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.loading;
      // The view under ViewIds.loading must be a DotLoader. A view of any other class fails the
      // implicit cast with ClassCastException, before the null check runs.
      DotLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.email;
      AutoCompleteTextView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.view_switcher;
      // The switcher is looked up like the rest. Its children are not bound here, so which child
      // it shows is up to the caller.
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = ViewIds.questionView;
      // errorView is taken from ViewIds.questionView; the field name does not match the id.
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.review;
      // passwordInput is read from ViewIds.review and must be an AutoCompleteTextView, the same
      // widget type as emailInput.
      AutoCompleteTextView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new LoginFormBinding((LinearLayout) rootView, submitButton, loader, messageView,
          emailInput, switcher, errorView, passwordInput);
    }
    // Example: a layout missing only ViewIds.email stops at the fourth lookup, so id is
    // ViewIds.email and the switcher, error and password lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
