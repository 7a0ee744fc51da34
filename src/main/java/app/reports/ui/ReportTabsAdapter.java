/*
 * Supplies a fixed set of six report tabs to a ViewPager. Each position gets a title string and a
 * fragment whose arguments carry an "object" string naming the tab's kind. Positions 0 to 5 map in
 * the same order in getPageTitle and getItem, and getCount must stay in step with both, since
 * getItem throws for any other index. Only the second tab's title carries an inline icon. As a
 * FragmentPagerAdapter it lets the FragmentManager keep created fragments, so getItem runs only
 * when a page's fragment does not yet exist.
 */
package app.reports.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.laporan.tabs.BookmarkedReportFragment;
import app.laporan.tabs.LikedReportFragment;
import app.laporan.tabs.MyCommentedReportFragment;
import app.laporan.tabs.MyPublicReportFragment;
import app.laporan.tabs.MyReportFragment;
import app.laporan.tabs.OpenReportFragment;
import app.resource.Drawables;
import app.resource.ResourceIds;

public class ReportTabsAdapter  extends FragmentPagerAdapter {
    Context context;
    public ReportTabsAdapter( FragmentManager fm,Context context) {
        super(fm);
        this.context =  context;
    }
    @Override
    public int getCount() {
        return 6;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 5 match no branch and get an empty title rather than an error.
        SpannableString sb = new SpannableString("");
        if(position == 0){
            sb = new SpannableString( "" + context.getResources().getString( ResourceIds.reportTabPublic) );
        }
        if(position == 1){
            // Title followed by an inline icon
            Drawable myDrawable = context.getResources().getDrawable(Drawables.privateTabIcon);
            // The drawable needs explicit bounds before it goes into an ImageSpan, which draws it
            // at those bounds; here that is its intrinsic size.
            myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
            sb = new SpannableString( context.getResources().getString( ResourceIds.reportTabPrivate) + "   " );
            ImageSpan span = new ImageSpan(myDrawable, ImageSpan.ALIGN_CENTER);
            // The span covers index 8 up to 9, so the icon replaces the ninth character of the
            // title plus padding; for an eight-character title that is the first of the three
            // appended spaces.
            sb.setSpan( span, 8,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(position == 2){
            sb = new SpannableString( "" + context.getResources().getString( ResourceIds.stringIdFeedback ) );
        }
        if(position == 3){
            sb = new SpannableString( "" + context.getResources().getString( ResourceIds.stringIdDiscussion ) );
        }
        if(position == 4){
            sb = new SpannableString( "" + context.getResources().getString( ResourceIds.stringIdLiked ) );
        }
        if(position == 5){
            sb = new SpannableString( "" + context.getResources().getString( ResourceIds.stringIdBookmark ) );
        }
        return sb;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle;
        // Each case gives its fragment a Bundle whose "object" entry names the tab kind: public,
        // private, feedback, diskusi, liked or bookmark, in the same order as the titles above.
        switch(position) {
            case 0:
                fragment = new MyPublicReportFragment( );
                bundle = new Bundle( );
                bundle.putString("object", "public");
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                fragment = new MyReportFragment( );
                bundle = new Bundle( );
                bundle.putString("object", "private");

                fragment.setArguments(bundle);
                return fragment;
            case 2:
                fragment = new OpenReportFragment( );
                bundle = new Bundle( );
                bundle.putString("object", "feedback");

                fragment.setArguments(bundle);
                return fragment;
            case 3:
                fragment = new MyCommentedReportFragment( );
                bundle = new Bundle( );
                bundle.putString("object", "diskusi");

                fragment.setArguments(bundle);
                return fragment;
            case 4:
                fragment = new LikedReportFragment( );
                bundle = new Bundle( );
                bundle.putString("object", "liked");
                fragment.setArguments(bundle);
                return fragment;
            case 5:
                fragment = new BookmarkedReportFragment( );
                bundle = new Bundle( );
                bundle.putString("object", "bookmark");
                fragment.setArguments(bundle);
                return fragment;
            default:
                throw new IllegalStateException("Unhandled index: " + position);

        }

    }
}
