/*
 * Binds one comment row: the commenter's name and avatar, a readable date, text with clickable
 * links, and a flag action, topped by any moderation state. Subclasses decide how the holder's
 * layout position maps to a comment through getCurrentItem, which the avatar and flag click
 * handlers call at tap time. The adapter passes in a shared date parser, SessionHandler and
 * listener. bindData sets the visibility of every group it uses on each call, so a recycled holder
 * can be rebound to any comment.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Member;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.DateTimeParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.LinkHandler;
import id.go.evrazo.smartcity.jaki.utils.LinkUtil;
import id.go.evrazo.smartcity.jaki.utils.ReadableDateTime;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommentViewHolder extends RecyclerView.ViewHolder{

    private static final Logger logger = LoggerFactory.getLogger(CommentViewHolder.class);
    protected ImageView imageView;
    protected TextView userNameView;
    protected View contentGroup;
    protected TextView commentContentView;
    protected TextView dateView;
    protected View flagCommentAction;
    protected View bannedGroup;
    protected TextView bannedView;
    protected View moderationGroup;
    protected TextView moderationView;
    protected View moderationOverlay;

    private DateTimeFormatParser dateTimeFormatParser;
    private CommentAdapterListener adapterListener;
    private SessionHandler sessionHandler;

    /**
     * Each adapter implements this to map getLayoutPosition to its own list, with or without a
     * header offset.
     */
    protected abstract Comment getCurrentItem();

    /**
     * Listeners are attached once per holder and look up the comment when tapped, so they stay
     * correct as the holder is rebound to other positions.
     */
    public CommentViewHolder(View view, DateTimeFormatParser dateTimeFormatParser, SessionHandler sessionHandler, CommentAdapterListener adapterListener) {
        super(view);
        this.imageView= view.findViewById(R.id.user_image_view);
        this.userNameView= view.findViewById(R.id.user_name_view);
        this.contentGroup = view.findViewById(R.id.content_group);
        this.commentContentView= view.findViewById(R.id.comment_content_view);
        this.dateView= view.findViewById(R.id.date_view);
        this.flagCommentAction = view.findViewById(R.id.flag_action);
        this.bannedGroup = itemView.findViewById(R.id.banned_group);
        this.bannedView= itemView.findViewById(R.id.banned_view);
        this.moderationGroup = itemView.findViewById(R.id.moderation_group);
        this.moderationView = itemView.findViewById(R.id.blocked_info_view);
        this.moderationOverlay= itemView.findViewById(R.id.moderation_overlay);

        flagCommentAction.setOnClickListener( v -> {
            flagComment();
        });
        imageView.setOnClickListener(v-> {
            adapterListener.onSubmitterClicked(getCurrentItem());
        });

        flagCommentAction.setOnClickListener(v ->{
            flagComment();
        });
        this.adapterListener = adapterListener;
        this.dateTimeFormatParser= dateTimeFormatParser;
        this.sessionHandler = sessionHandler;

    }

    private void flagComment(){
        adapterListener.onFlagButtonClicked(getCurrentItem());
    }
    public void bindData(Comment comment) {
        Context context = dateView.getContext();
        DateTimeParser parser = dateTimeFormatParser.getParser();
        ReadableDateTime readableDateTime = dateTimeFormatParser.getReadableDateTimeFormatter(context, false,true);

        Date commentedAt = parser.parse(comment.getCommentedAt());
        Member commenter = comment.getCommenter();
        userNameView.setText(commenter.getUsername());
        dateView.setText(readableDateTime.format(commentedAt));
        // The cast requires the row's context to be an AppCompatActivity; any other context throws
        // ClassCastException. Link taps in the comment text open options through its support
        // fragment manager.
        FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
        LinkUtil.makeLinkClickable(commentContentView, comment.getText(), (s)->LinkHandler.showLinkOption(fragmentManager, s));
        // A banned comment hides the text group and shows the banned group instead; any other
        // comment gets the reverse.
        blockContent(comment.isBanned());

        // The flag action appears only for a logged-in user on a comment whose inappropriate mark
        // can be changed, and each of the three moderation states below hides it again.
        boolean showFlagButton = sessionHandler.isLoggedIn() && comment.canChangeInappropriate();
        flagCommentAction.setVisibility(showFlagButton ? View.VISIBLE : View.GONE);

        // Checks run in priority order: banned over inappropriate, and inappropriate over
        // exceeding the flag limit. Example: a comment that is both banned and inappropriate shows
        // only the banned label.
        if(comment.isBanned()) {
            flagCommentAction.setVisibility(View.GONE);

            bannedView.setText(R.string.label_comment_has_been_banned);
            moderationGroup.setVisibility(View.GONE);
            // A banned row gets the overlay but not the moderation message group.
            moderationOverlay.setVisibility(View.VISIBLE);
        } else if(comment.isInappropriate()) {
            flagCommentAction.setVisibility(View.GONE);

            moderationView.setText(R.string.label_comment_flag_has_been_set);
            moderationGroup.setVisibility(View.VISIBLE);
            moderationOverlay.setVisibility(View.VISIBLE);
        } else if(comment.isExceedMaximumFlag()) {
            flagCommentAction.setVisibility(View.GONE);

            moderationView.setText(R.string.label_comment_exceed_max_flag);
            moderationGroup.setVisibility(View.VISIBLE);
            moderationOverlay.setVisibility(View.VISIBLE);
        } else {
            // A normal comment clears the banned text and removes both moderation views.
            bannedView.setText("");

            moderationGroup.setVisibility(View.GONE);
            moderationOverlay.setVisibility(View.GONE);
        }

        String avatarUrl = commenter.getAvatarUrl();
        // Loaded for every comment, with a placeholder, whatever its moderation state.
        ImageUtil.loadImageCircleSmall(imageView, avatarUrl, R.drawable.ic_user_placeholder);

    }

    /**
     * Swaps the two groups so that exactly one of the content and the banned notice is visible.
     */
    private void blockContent(boolean banned) {
        if (banned){
            contentGroup.setVisibility(View.GONE);
            bannedGroup.setVisibility(View.VISIBLE);
        } else{
            contentGroup.setVisibility(View.VISIBLE);
            bannedGroup.setVisibility(View.GONE);
        }
    }
}
