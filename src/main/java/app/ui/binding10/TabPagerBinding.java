/*
 * Binds LayoutIds.tabPager, a LinearLayout root with an included tab bar, a frame for page content
 * and a TabLayout. Both inflate overloads end in bind. bind binds the tab bar through
 * CardItemBinding, then finds the frame and the TabLayout, and builds the holder only when all
 * three are present.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by CardItemBinding.bind from the view under ViewIds.tabBar, so the tab bar's views are
     * reached through that binding.
     */
    @NonNull
    public final CardItemBinding tabBarBinding;

    @NonNull
    public final FrameLayout pagerFrame;

    @NonNull
    public final TabLayout tabLayout;

    private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull CardItemBinding tabBarBinding,
            @NonNull FrameLayout pagerFrame, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabBarBinding = tabBarBinding;
        this.pagerFrame = pagerFrame;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without a container's layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.tabBar;
            View tabBarBinding = ViewBindings.findChildViewById(rootView, id);
            if (tabBarBinding == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from CardItemBinding.bind
            // surfaces before a missing frame or TabLayout is reported.
            CardItemBinding binding = CardItemBinding.bind(tabBarBinding);

            // The pager frame is found under ViewIds.contentFrame, the id
            // CoordinatorToolbarBinding uses for its content frame.
            id = ViewIds.contentFrame;
            FrameLayout pagerFrame = ViewBindings.findChildViewById(rootView, id);
            if (pagerFrame == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new TabPagerBinding((LinearLayout) rootView, binding, pagerFrame, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
