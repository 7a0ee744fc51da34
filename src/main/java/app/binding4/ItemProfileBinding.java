/*
 * Binds a profile layout's views into one holder of typed, final references. inflate builds the
 * tree from LayoutResIds.layoutResLowerT and delegates to bind. bind walks a fixed list of ids and
 * wraps the included section in an ExtendedDetailsBinding, then either constructs the holder or
 * throws on the first id it cannot find. The root ConstraintLayout doubles as the public footer
 * field, so getRoot() and footer are the same object, and nothing in the holder changes after
 * construction.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class ItemProfileBinding {

    /**
     * Private, so the root is exposed only through getRoot. bind also hands this view in as
     * footer.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final LinearLayout avatarRow;

    /**
     * Holds a nested binding rather than a View. bind finds the include's root by viewIdUpperR and
     * passes it to ExtendedDetailsBinding.bind.
     */
    @NonNull
    public final ExtendedDetailsBinding headerInclude;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final LinearLayout statsRow;

    @NonNull
    public final LinearLayout linksRow;

    /**
     * Not looked up by id. bind passes rootView here, so this is the same ConstraintLayout that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView bio;

    @NonNull
    public final TextView followers;

    @NonNull
    public final TextView following;

    @NonNull
    public final TextView posts;

    @NonNull
    public final TextView location;

    /**
     * Private and reached only from bind, which checks every looked-up argument for null before
     * calling. Arguments must keep the exact order of the field list, because many share a type
     * and a swap would still compile.
     */
    private ItemProfileBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout header,
            @NonNull ConstraintLayout body,
            @NonNull LinearLayout avatarRow,
            @NonNull ExtendedDetailsBinding headerInclude,
            @NonNull ImageView avatar,
            @NonNull ImageView badge,
            @NonNull ImageView photo,
            @NonNull ImageView cover,
            @NonNull ImageView thumb,
            @NonNull ImageView icon,
            @NonNull ImageView editButton,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout infoRow,
            @NonNull LinearLayout statsRow,
            @NonNull LinearLayout linksRow,
            @NonNull ConstraintLayout footer,
            @NonNull TextView name,
            @NonNull TextView bio,
            @NonNull TextView followers,
            @NonNull TextView following,
            @NonNull TextView posts,
            @NonNull TextView location) {
        this.root = root;
        this.header = header;
        this.body = body;
        this.avatarRow = avatarRow;
        this.headerInclude = headerInclude;
        this.avatar = avatar;
        this.badge = badge;
        this.photo = photo;
        this.cover = cover;
        this.thumb = thumb;
        this.icon = icon;
        this.editButton = editButton;
        this.scrollView = scrollView;
        this.infoRow = infoRow;
        this.statsRow = statsRow;
        this.linksRow = linksRow;
        this.footer = footer;
        this.name = name;
        this.bio = bio;
        this.followers = followers;
        this.following = following;
        this.posts = posts;
        this.location = location;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false and attaches by hand afterwards. That way the inflate
     * call returns the layout's own root, not the parent, and bind needs that root. A null parent
     * combined with attachToParent true fails at addView.
     */
    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResIds.layoutResLowerT, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives the break and
        // reaches the exception message.
        int id;
        missingId: {
            id = ViewResIds.viewIdLowerS;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerT;
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperD;
            LinearLayout avatarRow = ViewBindings.findChildViewById(rootView, id);
            if (avatarRow == null) {
                break missingId;
            }

            // Only the include's own root is null-checked here, and it is then handed to
            // ExtendedDetailsBinding.bind to produce headerInclude. If this lookup fails, id still
            // holds viewIdUpperR, so the message names the include.
            id = ViewResIds.viewIdUpperR;
            View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (headerIncludeView == null) {
                break missingId;
            }
            ExtendedDetailsBinding headerInclude = ExtendedDetailsBinding.bind(headerIncludeView);

            // The remaining lookups follow the same pattern, and their order decides which id is
            // reported when several views are absent. For example, with both badge and location
            // absent, the message names viewIdLowerK0 because badge is checked first.
            id = ViewResIds.viewIdLowerJ0;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerK0;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerL0;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerM0;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerN0;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerO0;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerP0;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerY0;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperE0;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperF0;
            LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
            if (statsRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperG0;
            LinearLayout linksRow = ViewBindings.findChildViewById(rootView, id);
            if (linksRow == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerF1;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerG1;
            TextView bio = ViewBindings.findChildViewById(rootView, id);
            if (bio == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperA1;
            TextView followers = ViewBindings.findChildViewById(rootView, id);
            if (followers == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperG1;
            TextView following = ViewBindings.findChildViewById(rootView, id);
            if (following == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperS1;
            TextView posts = ViewBindings.findChildViewById(rootView, id);
            if (posts == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerL2;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            // rootView is passed twice, as root and as footer, after a ConstraintLayout cast that
            // throws ClassCastException if the layout's root is some other type. The argument
            // order must match the constructor exactly.
            return new ItemProfileBinding((ConstraintLayout) rootView, header, body, avatarRow, headerInclude, avatar, badge, photo, cover, thumb, icon, editButton, scrollView, infoRow, statsRow, linksRow, (ConstraintLayout) rootView, name, bio, followers, following, posts, location);
        }
        // Reached only through a break. getResourceName turns the stored id into its resource name
        // for the message. NullPointerException is unchecked, so callers are not forced to handle
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
