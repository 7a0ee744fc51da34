/*
 * Lays out a profile screen as one list: position 0 is the profile header, position 1 is the
 * feedback section, and positions 2 onward are the user's reports. The profile, the feedback data
 * and the report list are held by reference, and the holders read these fields when they bind.
 * Every header tap, section link and report row callback goes to the single
 * ProfileMyReportAdapterListener.
 */
package id.go.evrazo.smartcity.jaki.account.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.ProfileFeedback;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.report.adapter.ReportViewHolder;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class ProfileMyReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType maps position 0, position 1 and every later position onto these three types.
     */
    private static final int ITEM_PROFILE = 1;
    private static final int ITEM_FEEDBACK = 2;
    private static final int ITEM_MY_REPORT = 3;


    private UserProfile userProfile;
    private ProfileFeedback profileFeedback;
    private List<Report> myReportList;
    private ProfileMyReportAdapterListener listener;
    private DateTimeFormatParser dateTimeFormatParser;

    public ProfileMyReportAdapter(UserProfile userProfile,
                                  ProfileFeedback profileFeedback,
                                  List<Report> reportList,
                                  ProfileMyReportAdapterListener listener) {

        this.listener = listener;
        this.profileFeedback = profileFeedback;
        this.myReportList = reportList;
        this.userProfile = userProfile;
        this.dateTimeFormatParser = new DateTimeFormatParser();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case ITEM_PROFILE:
                return createProfileItem(layoutInflater, viewGroup);
            case ITEM_FEEDBACK:
                return createFeedbackItem(layoutInflater, viewGroup);
            case ITEM_MY_REPORT:
                return createMyReportItem(layoutInflater, viewGroup);
            default:
                //will never reach here
                return null;
        }
    }

    private RecyclerView.ViewHolder createProfileItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.view_fragment_my_profile_history, viewGroup, false);
        return new ProfileViewHolder(view);
    }

    private RecyclerView.ViewHolder createMyReportItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.list_item_crmreport, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    /**
     * FeedbackViewHolder extends ReportViewHolder, so the feedback section can show one report
     * inline using the same report binding.
     */
    private RecyclerView.ViewHolder createFeedbackItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.view_wait_review_header, viewGroup, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The profile row binds from userProfile. The other two rows call apply(), and
        // HistoryViewHolder overrides only getItem, which maps its position back into
        // myReportList.
        switch (getItemViewType(position)) {
            case ITEM_PROFILE:
                handleProfile((ProfileViewHolder) viewHolder);
                break;
            case ITEM_FEEDBACK:
                ((FeedbackViewHolder) viewHolder).apply();
                break;
            case ITEM_MY_REPORT:
                ((ReportViewHolder) viewHolder).apply();
                break;
        }
    }

    private void handleProfile(ProfileViewHolder viewHolder) {
        viewHolder.bind(userProfile);
    }

    @Override
    public int getItemCount() {
        // Both header rows are always counted, even when the profile or the feedback is missing.
        // For example, 3 reports give 5 rows: profile, feedback, then reports at positions 2 to 4.
        return 0
                + 1 //profile item
                + myReportList.size()
                + 1; //feedback header
    }

    /**
     * Feedback counts as missing if it is null or if either its done or waiting meta is null. In
     * that case the profile shows "-" instead of a review count.
     */
    private boolean isEmpty(ProfileFeedback mData) {
        return mData == null || mData.getDoneFeedbackMeta() == null || mData.getWaitingFeedbackMeta() == null;

    }

    /**
     * A null profile, or one lacking a username or user id, makes ProfileViewHolder show
     * placeholders.
     */
    private boolean isEmpty(UserProfile userProfile) {
        return userProfile == null || userProfile.getUsername() == null || userProfile.getUserId() == null;
    }


    @Override
    public int getItemViewType(final int position) {
        // Positions are fixed, and the report rows start at 2. This is the same offset that
        // HistoryViewHolder.getItem subtracts.
        switch (position) {
            case 0:
                return ITEM_PROFILE;
            case 1:
                return ITEM_FEEDBACK;
            default:
                return ITEM_MY_REPORT;
        }
    }


    class ProfileViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImageView;
        private View coverDimView;
        private ImageView imageProfileView;
        private TextView nameView;
        private TextView usernameView;
        private ImageButton settingButton;
        private TextView reviewCountView;
        private View ratingGroup;

        public ProfileViewHolder(View itemView) {
            super(itemView);

            coverImageView = itemView.findViewById(R.id.cover_image_view);
            coverDimView = itemView.findViewById(R.id.cover_dim_view);
            imageProfileView = itemView.findViewById(R.id.image_profile_view);
            nameView = itemView.findViewById(R.id.name_view);
            usernameView = itemView.findViewById(R.id.username_view);
            settingButton = itemView.findViewById(R.id.setting_button);
            reviewCountView = itemView.findViewById(R.id.review_count_view);
            ratingGroup = itemView.findViewById(R.id.rating_group);

            // Each of these taps forwards to the listener with no arguments; the listener is
            // expected to know which profile is shown.
            settingButton.setOnClickListener((v) -> listener.onSettingClicked());
            imageProfileView.setOnClickListener((v) -> listener.onAvatarClicked());
            ratingGroup.setOnClickListener((v) -> listener.onRatingClicked());
        }


        public void bind(UserProfile data) {
            // Returning early here skips every data-driven view, so applyEmptyProfile must set
            // each view itself.
            if (isEmpty(data)) {
                applyEmptyProfile();
                return;
            }

            nameView.setText(data.getFullName());
            usernameView.setText(data.getUsername());

            // The count is the done-feedback meta total, or "-" when the feedback is incomplete,
            // inserted into the review-count string resource.
            String reviewCount = isEmpty(profileFeedback) ? "-": String.valueOf(profileFeedback.getDoneFeedbackMeta().getTotal());
            reviewCountView.setText(itemView.getResources().getString(R.string.label_review_count, reviewCount));

            ImageUtil.loadImageCircleMedium(imageProfileView, data.getAvatarUrl(), R.drawable.ic_user_placeholder);

            String coverUrl = data.getCoverUrl();
            // TextUtils.isEmpty treats both null and "" as having no cover. The dim overlay is
            // shown only over a loaded cover, and the skyline drawable is used in both branches.
            if (TextUtils.isEmpty(coverUrl)) {
                coverDimView.setVisibility(View.GONE);
                coverImageView.setImageResource(R.drawable.img_jakarta_skyline);
            } else {
                coverDimView.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(coverImageView, coverUrl, R.drawable.img_jakarta_skyline);
            }

        }

        /**
         * Resets each view the normal bind path sets, except the rating group, so no value from an
         * earlier bind remains.
         */
        private void applyEmptyProfile() {

            imageProfileView.setImageResource(R.drawable.ic_user_placeholder);
            nameView.setText("-");
            usernameView.setText("-");
            reviewCountView.setText("-");
            coverDimView.setVisibility(View.GONE);
            coverImageView.setImageResource(R.drawable.img_jakarta_skyline);

        }


    }

    class HistoryViewHolder extends ReportViewHolder {


        public HistoryViewHolder(View view) {
            super(view, dateTimeFormatParser, listener);
        }

        @Override
        protected Report getItem() {
            // Subtracting 2 skips the profile and feedback rows. Layout position 2 maps to report
            // index 0.
            return myReportList.get(getLayoutPosition() - 2);
        }
    }

    /**
     * Shows the first report waiting for feedback, a title with the waiting total, and links to
     * the full feedback list and to the user's reports.
     */
    class FeedbackViewHolder extends ReportViewHolder {

        private View reportItemGroup;
        private View showAllReviewGroup;
        private View showAllReportGroup;
        private View noDataView;
        private TextView reviewTitle;

        public FeedbackViewHolder(View itemView) {
            super(itemView, dateTimeFormatParser, listener);

            reportItemGroup = itemView.findViewById(R.id.report_item_group);
            showAllReviewGroup = itemView.findViewById(R.id.show_all_review_group);
            showAllReportGroup = itemView.findViewById(R.id.show_all_report_group);
            noDataView = itemView.findViewById(R.id.no_data_view);
            reviewTitle = itemView.findViewById(R.id.review_title);

            itemView.findViewById(R.id.show_all_review_button).setOnClickListener(v -> listener.onShowAllFeedback());
            itemView.findViewById(R.id.show_my_report_button).setOnClickListener(v -> listener.onShowMyReport());

        }

        @Override
        protected Report getItem() {
            // Always the first waiting item. apply() calls this only after checking that the
            // waiting list is non-empty.
            return profileFeedback.getWaitingFeedback().get(0);
        }

        @Override
        public void apply() {
            // A null profileFeedback counts as zero waiting items, which hides the inline report
            // and its show-all link.
            int feedbackSize = profileFeedback == null ? 0 : profileFeedback.getWaitingFeedback().size();
            if (feedbackSize > 0) {
                reportItemGroup.setVisibility(View.VISIBLE);
                showAllReviewGroup.setVisibility(View.VISIBLE);


                Report report = getItem();
                bind(report);

                // The title uses the meta total rather than the list size, so a list holding 1
                // item with a total of 12 shows 12.
                int total = profileFeedback.getWaitingFeedbackMeta().getTotal();
                reviewTitle.setText(itemView.getContext().getString(R.string.label_report_waiting_feedback_count, total));
            } else {
                reportItemGroup.setVisibility(View.GONE);
                showAllReviewGroup.setVisibility(View.GONE);
            }

            // With 0 reports and 0 waiting items only the no-data view is visible. With 2 reports
            // and 0 waiting items, the show-all-reports link is visible and the no-data view is
            // hidden.
            int reportSize = myReportList.size();

            showAllReportGroup.setVisibility(reportSize > 0 ? View.VISIBLE : View.GONE);
            noDataView.setVisibility(reportSize == 0 && feedbackSize == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
