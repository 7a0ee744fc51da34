/*
 * Binds the home_content layout. Its root is a SwipeRefreshLayout wrapping a content area with a
 * banner, a list, a frame, a header with title and subtitle text, and a footer with an icon.
 * inflate creates the tree and forwards it to bind, which checks nine child IDs in sequence and
 * throws on the first that is missing. The root is stored twice, as root and as refreshLayout, so
 * both fields refer to the same view object.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

public final class HomeContentBinding {
    /**
     * Same object as refreshLayout; both are set from the view passed to bind.
     */
    private final SwipeRefreshLayout root;

    public final ConstraintLayout contentLayout;

    public final ImageView banner;

    public final RecyclerView list;

    public final FrameLayout frame;

    /**
     * Not looked up by ID: bind assigns the root view itself here, cast to SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout header;

    public final TextView titleText;

    public final TextView subtitle;

    public final LinearLayout footer;

    public final ImageView icon;

    private HomeContentBinding(SwipeRefreshLayout root, ConstraintLayout contentLayout,
                               ImageView banner, RecyclerView list, FrameLayout frame,
                               SwipeRefreshLayout refreshLayout, LinearLayout header,
                               TextView titleText, TextView subtitle, LinearLayout footer,
                               ImageView icon) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.banner = banner;
        this.list = list;
        this.frame = frame;
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
        this.icon = icon;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static HomeContentBinding bind(View rootView) {
        int id;

        // IDs are checked in this fixed order. For example, if banner is missing, the content
        // container has already been found, but the NullPointerException names only the banner ID.
        id = IdRes.content_container;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.banner;
        ImageView banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.content_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // This cast runs only after the first four lookups succeed, so a wrong root type shows up
        // as ClassCastException only when those IDs are present. Header, title, caption and footer
        // IDs are not checked in that case.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

        id = IdRes.header_container;
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The subtitle field is filled from the caption ID, so the layout must define caption for
        // this binding to succeed.
        id = IdRes.caption;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.footer_container;
        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = IdRes.footer_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // Passing the root in both slots keeps root and refreshLayout identical; changing one of
        // the two arguments would make them refer to different views.
        return new HomeContentBinding(refreshLayout, contentLayout, banner, list,
            frame, refreshLayout, header, titleText, subtitle, footer, icon);
    }

    public static HomeContentBinding inflate(
        LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so parent only contributes layout params. addView below attaches
        // the view when asked, and fails with NullPointerException if parent is null.
        View view = inflater.inflate(LayoutRes.home_content, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
