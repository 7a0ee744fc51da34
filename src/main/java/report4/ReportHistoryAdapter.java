/*
 * Renders Report items as history cards in a RecyclerView, using the same itemReport layout and
 * view ids as the report list. The first onCreateViewHolder call builds a DateFormatHolder for the
 * locale, and all holders share it to format dates. bind fills category, stage badge, description
 * preview, kelurahan, date, image and bookmark icon, and routes bookmark taps to onReportAction.
 * Tapping a row records the position, calls onItemClick and refreshes the whole list.
 */
package report4;

import id.go.evrazo.smartcity.jaki.R;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.resource.Drawables;
import app.resource.Ids;
import app.resource.Styles;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;
import java.util.Locale;

public class ReportHistoryAdapter extends RecyclerView.Adapter<ReportHistoryAdapter.ReportHistoryViewHolder> {

    private int selectedPosition = -1;

    private final List<Report> items;
    private final boolean clickable;
    private final ReportListener listener;
    /**
     * Date parser and formatter holder shared by all rows; stays null until the first view holder
     * is created.
     */
    private DateFormatHolder imageLoader;

    public ReportHistoryAdapter(List<Report> items,
                        boolean clickable,
                        ReportListener listener) {
        this.items = items;
        this.clickable = clickable;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReportHistoryViewHolder holder, int position) {
        final Report reportHistory = items.get (position);
        holder.bind (reportHistory, position);
    }

    @Override
    public ReportHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext ());
        // Lazily created on the first call only, using the locale for the first parent's context.
        if (imageLoader == null) {
            Locale locale = FeatureProviders.getLocale (parent.getContext ());
            imageLoader = new DateFormatHolder (locale);
        }

        View root = inflater.inflate (Styles.itemReport, parent, false);
        return new ReportHistoryViewHolder (root, imageLoader);
    }

    class ReportHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView categoryView;
        private final TextView stageView;
        private final TextView descriptionView;
        private final TextView kelurahanView;
        private final TextView dateView;
        private final ImageView imageView;
        private final ImageView bookmarkView;

        public ReportHistoryViewHolder(View itemView, DateFormatHolder imageLoader) {
            super (itemView);
            categoryView = itemView.findViewById (Ids.reportCategory);
            stageView = itemView.findViewById (Ids.reportStage);
            descriptionView = itemView.findViewById (Ids.reportDescription);
            kelurahanView = itemView.findViewById (Ids.reportKelurahan);
            dateView = itemView.findViewById (Ids.reportDate);
            imageView = itemView.findViewById (Ids.reportImage);
            bookmarkView = itemView.findViewById (Ids.reportBookmark);
            // Assigns back the instance onCreateViewHolder just passed in, leaving the shared
            // value as it was.
            ReportHistoryAdapter.this.imageLoader = imageLoader;
            itemView.setOnClickListener (this);
        }

        /**
         * onReportAction receives the report and its id; the view argument is ignored.
         */
        private void onActionClick (Report report, View view) {
            listener.onReportAction (report, report.getId ());
        }

        protected void bindDate (Report report) {
            // Layouts without a date view leave the date out.
            if (dateView == null) {
                return;
            }
            String stringDate = report.getReportedAt ();
            // The reportedAt text is parsed by the holder's parser and formatted by the formatter
            // it supplies for this context.
            String formattedDate = imageLoader.getLocalizedResources (itemView.getContext ()).format (imageLoader.getDateParser ().parseDate (stringDate));
            dateView.setText (formattedDate);
        }

        public void bind (Report report, int position) {
            // Descriptions longer than 80 characters are cut to 80 plus "..."; e.g. 120 characters
            // show as 83, and an 80-character text is shown unchanged.
            int maxChars = 80;
            itemView.getContext ();
            String description = report.getDescription ();
            // multi-line descriptions show only their second line
            if (description.contains("\n")) {
                // With limit -1 trailing empty strings are kept, so "Heading\n" yields an empty
                // second line and a blank preview.
                String[] values = description.split("\\n", -1);
                if (values[1].length() > maxChars) {
                    String trimmed = values[1].substring (0, maxChars);
                    descriptionView.setText (trimmed + "...");
                } else {
                    descriptionView.setText (values[1]);
                }
            } else {
                if (description.length() > maxChars) {
                    String trimmed = description.substring (0, maxChars);
                    descriptionView.setText (trimmed + "...");
                } else {
                    descriptionView.setText (description);
                }
            }

            // Setting the icon in both branches keeps recycled rows from showing a stale bookmark
            // state.
            if (report.isBookmarked ()) {
                bookmarkView.setImageResource (Drawables.bookmarkActive);
            } else {
                bookmarkView.setImageResource (Drawables.bookmarkInactive);
            }

            categoryView.setText (report.getCategory().getName ());
            stageView.setText (report.getLatestStage().getLabel ());
            // mutate detaches this badge's drawable state so its color change does not spread to
            // other rows using the same background; the cast requires a GradientDrawable
            // background.
            GradientDrawable drawable = (GradientDrawable) stageView.getBackground ().mutate ();
            // Color.parseColor needs a form such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for other strings.
            drawable.setColor (Color.parseColor (report.getLatestStage().getColor ()));
            bindDate (report);
            kelurahanView.setText (report.getKelurahan().getName());
            String imageUrl = report.getImageUrl ();
            ImageLoader.loadWide (imageView, imageUrl, R.drawable.image_placeholder);
            // Rebound each time so a recycled row's icon targets its current report.
            bookmarkView.setOnClickListener (view -> onActionClick (report, view));
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition ();
            // Stored before notifyDataSetChanged triggers a rebind of every row.
            selectedPosition = position;
            Report currentData = items.get (position);
            listener.onItemClick (currentData, position);
            notifyDataSetChanged ();
        }
    }

}
