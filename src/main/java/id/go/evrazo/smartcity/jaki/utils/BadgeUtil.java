/*
 * Adds or removes a badge view on one item of a Material BottomNavigationView, chosen by position.
 * Both methods take the navigation view's first child as the menu view and that menu's child at
 * position as the item. The casts therefore throw if that internal layout differs, and position
 * must be a valid item index. The badge is looked up by R.id.badge_view, so adding twice keeps a
 * single badge, and removing a missing badge only logs.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BadgeUtil {

    private static final Logger logger = LoggerFactory.getLogger(BadgeUtil.class);

    @SuppressLint("RestrictedApi")
    public static void addBadge(BottomNavigationView bottomNavigationView, int position) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(position);
        View badge = itemView.findViewById(R.id.badge_view);
        if (badge == null) {
            logger.debug("adding badge");
            // The item is passed as the parent only so the badge gets fitting layout params;
            // attachToRoot is false because addView attaches it.
            itemView.addView(LayoutInflater.from(bottomNavigationView.getContext())
                    .inflate(R.layout.view_badge, itemView, false));
        } else {
            logger.debug("badge already added");
        }
    }

    @SuppressLint("RestrictedApi")
    public static void removeBadge(BottomNavigationView bottomNavigationView, int position) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(position);
        View badge = itemView.findViewById(R.id.badge_view);
        if (badge != null) {
            logger.debug("removing badge: {}", badge);
            itemView.removeView(badge);
        } else {
            logger.debug("view has no badge");
        }
    }
}
