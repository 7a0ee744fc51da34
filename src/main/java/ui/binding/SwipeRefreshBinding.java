/*
 * Binds the swipe-refresh profile layout to typed fields: a SwipeRefreshLayout root wrapping a
 * scroll view, header and body layouts, name, phone and email texts, a save button, avatar and
 * form layouts and a status text. bind looks each child up by id in a fixed order inside a labeled
 * block, and the first lookup that returns null breaks out to throw a NullPointerException naming
 * that id. inflate creates the view detached, attaches it only on request, then binds it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import res.ids.LayoutIds;
import res.ids.ViewIds;

public final class SwipeRefreshBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  private SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button saveButton,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout avatarLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView statusText, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView emailText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.formLayout = formLayout;
    this.avatarLayout = avatarLayout;
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating with attach false needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.swipeRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below reports the id that failed, not an
    // earlier one.
    int id;
    missingId: {
      // Order matters only for error reporting: if both scrollView and saveButton are missing,
      // scrollView is named because it is checked first.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout, so no lookup or null check is needed; a root
      // of another type fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.avatarLayout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = ViewIds.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Every required view was found, so all public fields are non-null as their annotations
      // state.
      return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, saveButton, formLayout,
          avatarLayout, scrollView, headerLayout, bodyLayout, refreshLayout, statusText, nameText,
          phoneText, emailText);
    }
    // getResourceName maps the numeric id to its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
