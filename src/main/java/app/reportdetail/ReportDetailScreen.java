/*
 * Fills a report detail layout from ReportData and lets the user fold its ten sections. The
 * constructor resolves every view from rootView and registers this object on all ten headers, so
 * it must run before any show call. showSummary passes a ReportResource to ReportBinder, which
 * calls showLoading, then showReport when data is present and showNote when an error is present.
 * showReport writes each text field or a placeholder, rebuilds the one-page image pager, sets both
 * image sections and hides the note. onClick toggles one section's body and arrow.
 */
package app.reportdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m0_2;
import androidx.viewpager.widget.ViewPager;

import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.common2.UiUtils;
import app.image.options.DrawableIds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.map.model.ReportData;
import app.map.model.ReportResource;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.common3.ImageLoader;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ReportDetailScreen extends FragmentActivity implements ReportView, View.OnClickListener {
    /**
     * Static so that the nested ImageFragment can log through it too; it writes only debug lines
     * with report ids and image URLs.
     */
    private static final Logger logger = LoggerFactory.getLogger(ReportDetailScreen.class);
    /**
     * Used for routing and, as the host of rootView, for the image pager's fragment manager. All
     * views come from rootView.
     */
    private final Activity activity;

    /**
     * Source of every findViewById call in the constructor.
     */
    private final View rootView;
    /**
     * Child 1 is displayed while loading and child 0 otherwise, as showLoading sets it.
     */
    private final ViewSwitcher loadingSwitcher;
    /**
     * The created pair shows reportedAt and the updated pair shows validatedAt. Each shows a
     * formatted date and a time with a zone suffix, or the empty_value placeholder in both views
     * when the timestamp is null.
     */
    private final TextView createdDateText;
    private final TextView createdTimeText;
    private final TextView updatedDateText;
    private final TextView updatedTimeText;
    /**
     * Filled from getIsVolunteer, with the placeholder when that is null.
     */
    private final TextView titleText;
    private final TextView categoryText;
    private final Button mapButton;

    /**
     * Shows the report content parsed as HTML.
     */
    private final TextView descriptionText;
    private final TextView addressText;
    /**
     * Shows the follow-up status; the rated pair below shows followUpStatusAt in the same date and
     * time format.
     */
    private final TextView reporterText;
    private final TextView ratedDateText;
    private final TextView ratedTimeText;
    /**
     * Every showReport hides it and showNote shows it, so it stays visible only when showNote runs
     * after the latest showReport.
     */
    private final TextView noteText;

    /**
     * Each arrow points up when its body has just been opened and down when it has just been
     * closed; until its header is first clicked it keeps the icon set by the layout.
     */
    private ImageView section1Arrow;
    private ImageView section2Arrow;
    private ImageView section3Arrow;
    private ImageView section4Arrow;
    private ImageView section5Arrow;
    private ImageView section6Arrow;
    private ImageView section7Arrow;
    private ImageView section8Arrow;
    private ImageView section9Arrow;
    private ImageView section10Arrow;

    /**
     * Both load their URL without cache over a placeholder, and a click opens that URL full
     * screen.
     */
    private ImageView imageView;
    private ImageView followupImageView;
    /**
     * Shown in place of the matching image when its URL is null, at the same moment the enclosing
     * section is hidden.
     */
    private final TextView noImageText;
    private final TextView noFollowupImageText;
    private View imageSection;
    private View followupImageSection;

    /**
     * Each header sends its click to onClick, which tells the ten apart by view id.
     */
    private LinearLayout section1Header;
    private LinearLayout section2Header;
    private LinearLayout section3Header;
    private LinearLayout section4Header;
    private LinearLayout section5Header;
    private LinearLayout section6Header;
    private LinearLayout section7Header;
    private LinearLayout section8Header;
    private LinearLayout section9Header;
    private LinearLayout section10Header;

    /**
     * Each body is switched between VISIBLE and GONE by its header; its starting visibility comes
     * from the layout.
     */
    private LinearLayout section1Body, section2Body, section3Body, section4Body, section5Body,
            section6Body, section7Body, section8Body, section9Body, section10Body;

    /**
     * Layout params of the section 9 and 10 bodies, read once in the constructor right after those
     * bodies are found.
     */
    ViewGroup.LayoutParams section9BodyParams;
    ViewGroup.LayoutParams section10BodyParams;

    /**
     * One toggle shared by all ten section headers. A header click first takes it from its own
     * body's visibility, then flips it.
     */
    private boolean expanded;

    /**
     * Gets a new one-page adapter on every showReport, and the indicator is attached to it again
     * afterwards.
     */
    private ViewPager imagePager;
    private ScrollingPagerIndicator pagerIndicator;

    /**
     * Only looks up views and wires header clicks; nothing is filled until showReport or
     * showLoading runs. The layout must contain all ten headers and the section 9 and 10 bodies,
     * because those are dereferenced here and a missing one throws a NullPointerException.
     */
    public ReportDetailScreen(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.loadingSwitcher = rootView.findViewById(IdRes.loading_switcher);
        this.createdDateText = rootView.findViewById(IdRes.created_date_text);
        this.createdTimeText = rootView.findViewById(IdRes.created_time_text);
        this.updatedDateText = rootView.findViewById(IdRes.updated_date_text);
        this.updatedTimeText = rootView.findViewById(IdRes.updated_time_text);
        this.titleText = rootView.findViewById(IdRes.title_text);
        this.categoryText = rootView.findViewById(IdRes.category_text);
        this.mapButton = rootView.findViewById(IdRes.map_button);
        this.descriptionText = rootView.findViewById(IdRes.description_text);
        this.addressText = rootView.findViewById(IdRes.address_text);
        this.reporterText = rootView.findViewById(IdRes.reporter_text);
        this.ratedDateText = rootView.findViewById(IdRes.rated_date_text);
        this.ratedTimeText = rootView.findViewById(IdRes.rated_time_text);
        this.noteText = rootView.findViewById(IdRes.note_text);

        this.section1Arrow = rootView.findViewById(IdRes.section1_arrow);
        this.section2Arrow = rootView.findViewById(IdRes.section2_arrow);
        this.section3Arrow = rootView.findViewById(IdRes.section3_arrow);
        this.section4Arrow = rootView.findViewById(IdRes.section4_arrow);
        this.section5Arrow = rootView.findViewById(IdRes.section5_arrow);
        this.section6Arrow = rootView.findViewById(IdRes.section6_arrow);
        this.section7Arrow = rootView.findViewById(IdRes.section7_arrow);
        this.section8Arrow = rootView.findViewById(IdRes.section8_arrow);
        this.section9Arrow = rootView.findViewById(IdRes.section9_arrow);
        this.section10Arrow = rootView.findViewById(IdRes.section10_arrow);

        this.imageView = rootView.findViewById(IdRes.report_image);
        this.followupImageView = rootView.findViewById(IdRes.followup_image);
        this.noImageText = rootView.findViewById(IdRes.no_image_text);
        this.noFollowupImageText = rootView.findViewById(IdRes.no_followup_image_text);

        this.imageSection = rootView.findViewById(IdRes.image_section);
        this.followupImageSection = rootView.findViewById(IdRes.followup_image_section);

        //header
        this.section1Header = rootView.findViewById(IdRes.section1_header);
        // Registering this as the listener routes every header into the single onClick below; a
        // header not registered here would not react to clicks.
        section1Header.setOnClickListener(this);

        this.section2Header = rootView.findViewById(IdRes.section2_header);
        section2Header.setOnClickListener(this);

        this.section3Header = rootView.findViewById(IdRes.section3_header);
        section3Header.setOnClickListener(this);

        this.section4Header = rootView.findViewById(IdRes.section4_header);
        section4Header.setOnClickListener(this);

        this.section5Header = rootView.findViewById(IdRes.section5_header);
        section5Header.setOnClickListener(this);

        this.section6Header = rootView.findViewById(IdRes.section6_header);
        section6Header.setOnClickListener(this);

        this.section7Header = rootView.findViewById(IdRes.section7_header);
        section7Header.setOnClickListener(this);

        this.section8Header = rootView.findViewById(IdRes.section8_header);
        section8Header.setOnClickListener(this);

        this.section9Header = rootView.findViewById(IdRes.section9_header);
        section9Header.setOnClickListener(this);

        this.section10Header = rootView.findViewById(IdRes.section10_header);
        section10Header.setOnClickListener(this);

        //visibility
        this.section1Body = rootView.findViewById(IdRes.section1_body);
        this.section2Body = rootView.findViewById(IdRes.section2_body);
        this.section3Body = rootView.findViewById(IdRes.section3_body);
        this.section4Body = rootView.findViewById(IdRes.section4_body);
        this.section5Body = rootView.findViewById(IdRes.section5_body);
        this.section6Body = rootView.findViewById(IdRes.section6_body);
        this.section7Body = rootView.findViewById(IdRes.section7_body);
        this.section8Body = rootView.findViewById(IdRes.section8_body);
        this.section9Body = rootView.findViewById(IdRes.section9_body);
        this.section10Body = rootView.findViewById(IdRes.section10_body);
        // Taken only after the bodies are found, since getLayoutParams is called on the looked-up
        // views.
        section9BodyParams = section9Body.getLayoutParams();
        section10BodyParams = section10Body.getLayoutParams();

        //images
        this.imagePager = rootView.findViewById(IdRes.image_pager);
        this.pagerIndicator = rootView.findViewById(IdRes.pager_indicator);
    }

    /**
     * The clicked view is ignored; only the report id reaches openUrl.
     */
    private void openReportLink(ReportData report, View view) {
        openUrl(report.getId());
    }

    /**
     * Builds a report deep link from the id and opens it through the router of the application's
     * feature provider, with the activity as the router's context.
     */
    private void openUrl(String reportId) {
        FeatureProviders.getFeatureProvider(activity.getApplication()).getRouter(activity)
                .open(DeepLinkUri.reportUri(reportId).toString());
    }

    /**
     * Called by ReportBinder when a resource has data. Every field is rewritten, either with the
     * report's value or with a placeholder, so no text from an earlier report remains.
     */
    @Override
    public void showReport(final ReportData report) {
        logger.debug("LOG CrmReportDetail id " + report.getId());
        logger.debug("LOG CrmReportDetail Image Followup " + report.getFollowUpMediaUrl());
        // The adapter must be set before attaching the indicator, which reads the pager's adapter
        // when it attaches. Its pages go to the host activity's fragment manager, because this
        // object is never started and its own has no host.
        ImagePagerAdapter adapterPagerAdapter = new ImagePagerAdapter(((FragmentActivity) activity).getSupportFragmentManager(), report.getMediaUrl());
        imagePager.setAdapter(adapterPagerAdapter);
        pagerIndicator.attachToPager(imagePager);

        // Timestamp pattern used three times: UiUtils formats a non-null value into a date and a
        // time with " WIB" appended, and null puts StringRes.empty_value in both views.
        if (report.getReportedAt() != null) {
            createdDateText.setText(UiUtils.formatDate(report.getReportedAt()));
            createdTimeText.setText(UiUtils.formatTime(report.getReportedAt()) + " WIB");
        } else {
            createdDateText.setText(StringRes.empty_value);
            createdTimeText.setText(StringRes.empty_value);
        }

        // Same pattern for validatedAt; here the time view is set before the date view, which does
        // not change the result.
        if (report.getValidatedAt() != null) {
            updatedDateText.setText(UiUtils.formatDate(report.getValidatedAt()));
            updatedTimeText.setText(UiUtils.formatTime(report.getValidatedAt()) + " WIB");
        } else {
            updatedTimeText.setText(StringRes.empty_value);
            updatedDateText.setText(StringRes.empty_value);
        }

        // Null falls back to the placeholder, as it does for each text field below.
        if (report.getIsVolunteer() != null) {
            titleText.setText(report.getIsVolunteer());
        } else {
            titleText.setText(StringRes.empty_value);
        }

        if (report.getSource() != null) {
            categoryText.setText(report.getSource());
        } else {
            categoryText.setText(StringRes.empty_value);
        }

        if (report.getContent() != null) {
            // The overload of Html.fromHtml that takes flags exists only from API 24 (N); older
            // systems use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionText.setText(Html.fromHtml(report.getContent(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionText.setText(Html.fromHtml(report.getContent()));
            }
        } else {
            descriptionText.setText(StringRes.empty_value);
        }

        if (report.getAddress() != null) {
            addressText.setText(report.getAddress());
        } else {
            addressText.setText(StringRes.empty_value);
        }

        // The follow-up status goes into reporterText, and its time goes into the rated pair.
        if (report.getFollowUpStatus() != null) {
            reporterText.setText(report.getFollowUpStatus());
        } else {
            reporterText.setText(StringRes.empty_value);
        }

        if (report.getFollowUpStatusAt() != null) {
            ratedDateText.setText(UiUtils.formatDate(report.getFollowUpStatusAt()));
            ratedTimeText.setText(UiUtils.formatTime(report.getFollowUpStatusAt()) + " WIB");
        } else {
            ratedDateText.setText(StringRes.empty_value);
            ratedTimeText.setText(StringRes.empty_value);
        }

        // With no media URL the whole image section is hidden, not just the image view; the next
        // report with one shows it again.
        if (report.getMediaUrl() != null) {
            imageSection.setVisibility(View.VISIBLE);
            noImageText.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadNoCache(imageView, report.getMediaUrl(),
                    DrawableIds.placeholder);
            // Each call puts in a new listener that captures this report, so a click opens the
            // current URL full screen.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logger.debug("LOG click images " + report.getMediaUrl());
                    Intent intent = ImageFullActivity.newIntent(v.getContext(), report.getMediaUrl());
                    v.getContext().startActivity(intent);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            noImageText.setVisibility(View.VISIBLE);
            imageSection.setVisibility(View.GONE);
        }

        // Same as the main image: with no follow-up URL its whole section is hidden until a report
        // has one.
        if (report.getFollowUpMediaUrl() != null) {
            // The follow-up image is requested before its section is made visible; this order does
            // not change what ends up shown.
            ImageLoader.loadNoCache(followupImageView, (report.getFollowUpMediaUrl()),
                    DrawableIds.placeholder);
            followupImageSection.setVisibility(View.VISIBLE);
            noFollowupImageText.setVisibility(View.GONE);
            followupImageView.setVisibility(View.VISIBLE);
            // Opens the follow-up URL full screen in the same way as the main image, but without
            // the debug log.
            followupImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ImageFullActivity.newIntent(v.getContext(), report.getFollowUpMediaUrl());
                    v.getContext().startActivity(intent);
                }
            });
        } else {
            followupImageView.setVisibility(View.GONE);
            noFollowupImageText.setVisibility(View.VISIBLE);
            followupImageSection.setVisibility(View.GONE);
        }

        // Clears any earlier note. When ReportBinder has both data and an error it calls showNote
        // after this, so the note ends up visible.
        noteText.setVisibility(View.GONE);
        // Bound to this report, so the map button opens the link of the report shown last.
        mapButton.setOnClickListener(view -> openReportLink(report, view));
    }

    @Override
    public void showLoading(boolean progress) {
        // Switches by index only, so the order of the layout's children decides which child means
        // loading.
        loadingSwitcher.setDisplayedChild(progress ? 1 : 0);
    }

    @Override
    public void showNote(String note) {
        // Leaves the loading switcher and the other fields alone; the note stays until the next
        // showReport.
        noteText.setText(note);
        noteText.setVisibility(View.VISIBLE);
    }

    /**
     * Each header branch sets the shared expanded flag from its own body's visibility, sets its body
     * and arrow from it, then flips the flag.
     */
    @Override
    public void onClick(View v) {
        // After any header click the shared flag equals whether that header's body is now visible.
        // A VISIBLE body gives true, is set GONE with a down arrow, and the flag ends false. A
        // GONE or INVISIBLE body counts as closed and is made VISIBLE. Clicks from other views
        // match no branch and change nothing.
        if (v.getId() == IdRes.section1_header) {
            expanded = section1Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section1Body.setVisibility(View.GONE);
                section1Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section1Body.setVisibility(View.VISIBLE);
                section1Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section2_header) {
            expanded = section2Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section2Body.setVisibility(View.GONE);
                section2Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section2Body.setVisibility(View.VISIBLE);
                section2Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section3_header) {
            expanded = section3Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section3Body.setVisibility(View.GONE);
                section3Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section3Body.setVisibility(View.VISIBLE);
                section3Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section4_header) {
            expanded = section4Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section4Body.setVisibility(View.GONE);
                section4Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section4Body.setVisibility(View.VISIBLE);
                section4Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section5_header) {
            expanded = section5Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section5Body.setVisibility(View.GONE);
                section5Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section5Body.setVisibility(View.VISIBLE);
                section5Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section6_header) {
            expanded = section6Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section6Body.setVisibility(View.GONE);
                section6Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section6Body.setVisibility(View.VISIBLE);
                section6Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section7_header) {
            expanded = section7Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section7Body.setVisibility(View.GONE);
                section7Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section7Body.setVisibility(View.VISIBLE);
                section7Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section8_header) {
            expanded = section8Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section8Body.setVisibility(View.GONE);
                section8Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section8Body.setVisibility(View.VISIBLE);
                section8Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section9_header) {
            expanded = section9Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section9Body.setVisibility(View.GONE);
                section9Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section9Body.setVisibility(View.VISIBLE);
                section9Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
        else if (v.getId() == IdRes.section10_header) {
            expanded = section10Body.getVisibility() == View.VISIBLE;
            if (expanded) {
                section10Body.setVisibility(View.GONE);
                section10Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_down_24);
            }
            else {
                section10Body.setVisibility(View.VISIBLE);
                section10Arrow.setImageResource(DrawableRes.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        }
    }

    @Override
    public void showSummary(ReportResource reportResource) {
        ReportBinder.bind(this, reportResource);
    }

    /**
     * Supplies the pager's pages using the host activity's fragment manager. It holds one URL, and
     * pageCount of 1 gives the pager a single page.
     */
    private class ImagePagerAdapter extends m0_2 {

        /**
         * getItem ignores its position, so every page it returns shows the same URL.
         */
        int pageCount = 1;
        String imageUrl;

        public ImagePagerAdapter(FragmentManager fm, String imageUrl) {
            super(fm);
            this.imageUrl = imageUrl;
        }
        @Override
        public int getCount() {
            return pageCount;
        }
        @Override
        public Fragment getItem(int position) {
            // A new fragment on each call. The constructor puts the URL in its arguments, which the
            // system keeps when it recreates the fragment.
            return new ImageFragment(imageUrl);
        }
    }

    /**
     * Public and static with a no-argument constructor, because the fragment system recreates it
     * from its class; the URL travels only in the arguments bundle.
     */
    public static class ImageFragment extends Fragment {
        String imageUrl;

        /**
         * Used by the system on recreation, which restores the arguments saved by the URL
         * constructor before onCreateView runs.
         */
        public ImageFragment() {
        }

        public ImageFragment(String imageUrl){
            Bundle args = new Bundle();
            args.putString("imageUrl", imageUrl);
            setArguments(args);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Read each time the view is created rather than in the constructor, so a recreated
            // instance also gets the URL. requireArguments throws if no arguments were ever set.
            imageUrl = requireArguments().getString("imageUrl");

            // attachToRoot is false because the pager adds the returned view itself.
            ViewGroup rootView = (ViewGroup) inflater
                    .inflate(LayoutRes.fragment_report_image,
                            container, false);

            ImageView imageMainFragment = rootView.findViewById(IdRes.pager_image);
            ImageLoader.loadNoCache(imageMainFragment, imageUrl, DrawableIds.placeholder);
            // A click on the paged image only logs its URL; opening it full screen is handled by
            // the separate report image views.
            imageMainFragment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logger.debug("LOG click image " + imageUrl);
                }
            });

            return rootView;
        }
    }

}
