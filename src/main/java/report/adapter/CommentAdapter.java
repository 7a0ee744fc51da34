/*
 * Renders a list of comments in a RecyclerView. Each row shows the commenter's avatar, username,
 * comment text, a localized date, any badges and an action icon. onCreateViewHolder builds one
 * DateFormatHolder from the parent's locale and hands it to every holder, and onBindViewHolder
 * passes the comment at each position to the holder's bind. A row click goes to the listener's
 * onItemClick and rebinds the whole list, while a click on the action icon goes to
 * onCommentAction. Comments whose inappropriate state is "flagged" are dimmed and have their
 * action hidden.
 */
package report.adapter;

import id.go.evrazo.smartcity.jaki.R;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.DateFormatHolder;
import app.common3.ImageLoader;
import app.feature.FeatureProviders;
import app.image.options.DrawableIds;
import app.resource.Ids;
import app.resource.Styles;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentBadge;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Reassigned on every onCreateViewHolder call and later used by bindBadges. A holder always
     * exists before it is bound, so this is already set when badges are inflated.
     */
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    /**
     * Built only once, on the first onCreateViewHolder, using that parent's locale. bindBody on
     * every holder reads it through the adapter.
     */
    private DateFormatHolder textFormatter;

    /**
     * Held by reference and read directly by getItemCount, binding and onClick. Any change to the
     * list must therefore be followed by a notify call.
     */
    private final List<Comment> comments;
    private final boolean readOnly;
    private final CommentListener listener;

    public CommentAdapter(
        List<Comment> comments,
        boolean readOnly,
        CommentListener listener
    ) {
        this.comments = comments;
        this.readOnly = readOnly;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.bind(comment,position);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        inflater = LayoutInflater.from(context);
        // The null check keeps a single formatter for the adapter's whole lifetime instead of one
        // per created row.
        if(textFormatter == null) {
            textFormatter = new DateFormatHolder(FeatureProviders.getLocale(context));
        }
        View itemView = inflater.inflate(Styles.item_comment,parent,false);

        return new CommentViewHolder(itemView,textFormatter);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameText;
        private final TextView bodyText;
        private final TextView timeText;
        private final ImageView avatarImage;
        private final ImageView actionView;
        private final LinearLayout container;
        private final TextView flaggedLabel;
        private final LinearLayout badgeContainer;

        public CommentViewHolder(@NonNull View itemView, DateFormatHolder textFormatter) {
            super(itemView);
            nameText = itemView.findViewById(Ids.text_name);
            // bodyText receives the formatted comment date in bindBody, and timeText receives the
            // comment text in bind.
            bodyText = itemView.findViewById(Ids.text_date);
            timeText = itemView.findViewById(Ids.text_content);
            avatarImage = itemView.findViewById(Ids.image_avatar);
            actionView = itemView.findViewById(Ids.image_action);
            container = itemView.findViewById(Ids.layout_comment);
            flaggedLabel = itemView.findViewById(Ids.text_flagged);
            badgeContainer = itemView.findViewById(Ids.layout_badges);
            CommentAdapter.this.textFormatter = textFormatter;
            itemView.setOnClickListener(this);
        }

        private void onActionClicked(Comment comment, View v) {
            listener.onCommentAction(comment);
        }

        protected void bindBadges(Comment comment) {
            List<CommentBadge> badges = comment.getCommenter().getBadges();
            // Holders are recycled, so the old badge views are removed first. Without this, badges
            // from a previously bound comment would accumulate.
            badgeContainer.removeAllViews();
            if(badges == null || badges.size() == 0) {
                badgeContainer.setVisibility(View.GONE);
            } else {
                badgeContainer.setVisibility(View.VISIBLE);
                for(CommentBadge badge : badges) {
                    // Inflated with attachToRoot false so it gets badgeContainer's layout params,
                    // then added explicitly on the next lines.
                    ImageView badgeView = (ImageView)inflater.inflate(Styles.item_comment_badge,badgeContainer,false);
                    // setTooltipText exists only from API 26 (O). Older devices get only the
                    // content description.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        badgeView.setTooltipText(badge.getName());
                    }
                    badgeView.setContentDescription(badge.getName());
                    badgeContainer.addView(badgeView);
                    ImageLoader.loadSized256(badgeView, badge.getIconUrl(), R.drawable.badge_placeholder);
                }
            }
        }

        protected void bindBody(@NonNull Comment comment) {
            // findViewById yields null when the layout lacks the id, so the date is then skipped
            // instead of throwing.
            if(bodyText == null) {
                return;
            }
            String time = comment.getCommentedAt();
            // The commentedAt string is parsed with the formatter's date parser, then formatted
            // for the view's context, so the text follows the device locale.
            String text = textFormatter.getLocalizedResources(itemView.getContext()).format(textFormatter.getDateParser().parseDate(time));
            bodyText.setText(text);
        }

        public void bind(Comment comment, int position) {
            Context context = itemView.getContext();
            // A null avatar URL sets the placeholder directly. A recycled row would otherwise keep
            // the previous commenter's picture.
            if(comment.getCommenter().getAvatarUrl() != null) {
                ImageLoader.loadWide(avatarImage, comment.getCommenter().getAvatarUrl(), R.drawable.placeholder);
            } else {
                avatarImage.setImageResource(R.drawable.placeholder);
            }
            nameText.setText(comment.getCommenter().getUsername());
            timeText.setText(comment.getText());

            bindBody(comment);

            // Flagged comments are dimmed and lose their action button
            if(comment.getInappropriateState().equals("flagged")) {
                actionView.setVisibility(View.GONE);
                flaggedLabel.setVisibility(View.VISIBLE);
                container.setAlpha(0.3f);
            } else {
                // Both branches set the action visibility, label visibility and alpha (0.3 versus
                // 1.0), so a recycled row that was flagged is fully restored.
                actionView.setVisibility(View.VISIBLE);
                flaggedLabel.setVisibility(View.GONE);
                container.setAlpha(1.0f);
            }
            // Set again on every bind so the lambda captures this row's current comment, not one
            // from an earlier binding.
            actionView.setOnClickListener(v -> onActionClicked(comment, v));
            bindBadges(comment);
        }

        @Override
        public void onClick(View v) {
            // The position as currently laid out is read at click time, so a recycled holder
            // reports the item it now shows.
            int pos = getLayoutPosition();
            CommentAdapter.this.selectedPosition = pos;
            Comment comment = comments.get(pos);
            listener.onItemClick(comment, pos);
            // Rebinds every row after each click, not just the clicked one.
            notifyDataSetChanged();
        }
    }
}
