/*
 * Binds Report objects to list rows showing a photo, category name, latest stage with its colour,
 * a shortened description, like and comment counts and a bookmark icon. Two kinds of tap go to one
 * ReportActionListener. A row tap calls onItemClick with the report and position, while a bookmark
 * tap calls onReportOption with the report and its id. The list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package app.reports.ui;

import id.go.evrazo.smartcity.jaki.R;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;

import java.util.List;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.resource.Drawables;
import app.resource.Ids;
import app.resource.Styles;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    private final List<Report> reports;
    private final ReportActionListener listener;
    private final boolean showDetails;
    private int selectedPosition = -1;

    public ReportAdapter(List<Report> reports,
                         boolean showDetails,
                         ReportActionListener listener) {
        this.reports = reports;
        this.showDetails = showDetails;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        holder.bind(reports.get(position), position);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                Styles.reportItem,
                parent,
                false
        );
        return new ReportViewHolder(itemView);
    }

    class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView photo;
        private final ImageView bookmarkIcon;
        private final TextView categoryView;
        private final TextView titleView;
        private final TextView descriptionView;
        private final ImageView categoryIcon;
        private final TextView voteCountView;
        private final TextView commentCountView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(Ids.reportPhoto);
            titleView = itemView.findViewById(Ids.reportCategory);
            descriptionView = itemView.findViewById(Ids.reportDescription);
            categoryIcon = itemView.findViewById(Ids.stageIndicator);
            categoryView = itemView.findViewById(Ids.stageName);
            voteCountView = itemView.findViewById(Ids.likeCount);
            commentCountView = itemView.findViewById(Ids.commentCount);
            bookmarkIcon = itemView.findViewById(Ids.bookmarkButton);
            itemView.setOnClickListener(this);
        }

        /**
         * The option string passed is the report's own id; the clicked view is not used.
         */
        private void onIconClicked(Report report, View v) {
            listener.onReportOption(report, report.getId());
        }

        public void bind(Report report, int position) {
            itemView.getContext();
            // Only part of the description is shown: the second line if the text has a newline,
            // otherwise the whole text. In either case anything over 80 characters is cut and
            // followed by an ellipsis.
            String text = report.getDescription();
            if( text.contains( "\n")){

                // A limit of -1 keeps trailing empty strings, so items[1] exists even when the
                // only newline is the last character, giving an empty description; "Title\nBody"
                // shows "Body".
                String[] items = text.split("\\n", -1);

                // Example: a 100-character line becomes its first 80 characters plus "...", 83 in
                // all; a line of exactly 80 is shown whole.
                if( items[1].length() >80){
                    String txta = items[1].substring( 0, 80);
                    descriptionView.setText( txta + "...");
                }
                else {
                    descriptionView.setText(items[1]);
                }
            }
            else {
                if( text.length() >80){
                    String txta = text.substring( 0, 80);
                    descriptionView.setText( txta + "...");
                }
                else {
                    descriptionView.setText(text);
                }
            }
            // The icon image is set from the report's state on every bind because a recycled row
            // may still show the previous report's icon; the click listener below is replaced on
            // each bind for the same reason.
            if(report.isBookmarked()){
                bookmarkIcon.setImageResource(Drawables.bookmarkActive);
            }
            else {
                bookmarkIcon.setImageResource(Drawables.bookmarkInactive);
            }

            titleView.setText(report.getCategory().getName());
            categoryView.setText(report.getLatestStage().getLabel());
            // The stage colour must be a string Color.parseColor accepts, such as "#RRGGBB", or
            // binding throws IllegalArgumentException; SRC_ATOP tints the icon while keeping its
            // shape.
            categoryIcon.setColorFilter( Color.parseColor(report.getLatestStage().getColor()), PorterDuff.Mode.SRC_ATOP);
            ImageLoader.loadWide(photo, report.getImageUrl(), R.drawable.placeholder);

            // Intercept icon click as separate event than view click
            bookmarkIcon.setOnClickListener( v -> onIconClicked(report, v));
            voteCountView.setText(report.getTotalLikes() + "");
            commentCountView.setText(report.getTotalComments() + "");

        }


        @Override
        public void onClick(View v) {
            int currentPosition = getLayoutPosition();
            selectedPosition = currentPosition;
            Report report = reports.get(currentPosition);
            listener.onItemClick(report, currentPosition);
            // Rebinds every row, not just the tapped one.
            notifyDataSetChanged();
        }
    }
}
