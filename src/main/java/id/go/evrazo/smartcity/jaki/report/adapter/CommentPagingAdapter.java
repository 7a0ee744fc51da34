/*
 * Shows a page of comments below a header row at position 0 that offers loading more and shows how
 * many comments remain. Every comment row is shifted by one: adapter position p shows list index p
 * minus 1, both in binding and in the holder's click lookup. The header compares the list size
 * with the page size and with a total set by the caller. Taps on the header go to the listener's
 * onLoadMoreComment.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.utils.CommentListUtil;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentPagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Position 0 always gets TYPE_LOAD_MORE and every other position gets TYPE_LIST_ITEM, so the
     * casts in onBindViewHolder match the holders created for each type.
     */
    private static final int TYPE_LOAD_MORE = 2;
    private static final int TYPE_LIST_ITEM = 3;

    private static final Logger logger = LoggerFactory.getLogger(CommentPagingAdapter.class);
    private List<Comment> list;
    /**
     * Read only when the header is bound, so setTotalComment changes nothing on screen until the
     * header is bound again.
     */
    private int totalComment;
    private DateTimeFormatParser dateTimeFormatParser;
    private CommentPagingAdapterListener adapterListener;
    private SessionHandler sessionHandler;
    /**
     * A list shorter than this counts as having reached the end. Example: 7 comments give reachEnd
     * true and hide the load icon and label.
     */
    private static final int MAX_ITEM_PER_PAGE = 10;

    public CommentPagingAdapter(List<Comment> comments, CommentPagingAdapterListener adapterListener) {
        this.list = comments;
        this.dateTimeFormatParser = new DateTimeFormatParser();
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        Context context= parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == TYPE_LOAD_MORE){
            view = inflater.inflate(R.layout.view_load_more_comment, parent, false);
            return new LoadMoreViewHolder(view);
        }
        view = inflater.inflate(R.layout.list_comment_row, parent, false);
        // Obtained once from the first parent context and shared by later comment holders.
        if (sessionHandler== null){
            sessionHandler= SessionHandler.getInstance(parent.getContext());
        }
        return new CommentPagingViewHolder(view, dateTimeFormatParser, sessionHandler,adapterListener);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0){
            boolean reachEnd = list.size()< MAX_ITEM_PER_PAGE;
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.showLoadButton(!reachEnd);
            loadMoreViewHolder.updateTotalCommentCount(totalComment);
            return;
        }
        // Example: with 10 comments the item count is 11, and position 4 shows list index 3.
        Comment comment = list.get(position - 1);
        CommentViewHolder commentViewHolder= (CommentViewHolder)holder;
        commentViewHolder.bindData(comment);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows the header alone.
        return list.size() + 1;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public void updateComment(Comment comment) {
        CommentListUtil.updateComment(list, comment);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_LOAD_MORE;

        return TYPE_LIST_ITEM;

    }

    class CommentPagingViewHolder extends  CommentViewHolder {


        public CommentPagingViewHolder(View view, DateTimeFormatParser dateTimeFormatParser, SessionHandler sessionHandler, CommentAdapterListener adapterListener) {
            super(view, dateTimeFormatParser, sessionHandler, adapterListener);
        }
        @Override
        protected Comment getCurrentItem() {
            int pos = getLayoutPosition();
            // Subtracts the header row, matching the index used in onBindViewHolder.
            return list.get(pos-1);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder{

        private View refreshIcon;
        private TextView refreshLabel;
        private View  loadMoreButton;

        public LoadMoreViewHolder(View view) {
            super(view);
            loadMoreButton = view.findViewById(R.id.load_more_button);
            refreshIcon = view.findViewById(R.id.refresh_icon);
            refreshLabel= view.findViewById(R.id.refresh_label);
            // The click reaches the listener even while the icon and label are hidden.
            loadMoreButton.setOnClickListener(v -> {
                adapterListener.onLoadMoreComment();
            });

        }

        /**
         * Toggles only the icon and the label; the button itself stays visible and clickable.
         */
        public void showLoadButton(boolean show) {
            refreshIcon.setVisibility(show? View.VISIBLE:View.GONE);
            refreshLabel.setVisibility(show?View.VISIBLE: View.GONE);
        }

        /**
         * Remaining is the total minus the loaded count, floored at zero. Example: a total of 25
         * with 10 loaded shows 15; a total of 8 with 10 loaded gives 0 and hides the icon and
         * label, even if showLoadButton(true) ran just before in the bind.
         */
        public void updateTotalCommentCount(int srcTotalComment){
            int currentSize = list.size();
            int remaining = srcTotalComment - currentSize;
            if(remaining < 0){
                remaining = 0;
            }

            logger.debug("total comment:{}, list size: {}",srcTotalComment, currentSize);
            refreshLabel.setText(refreshLabel.getResources().getString(R.string.label_load_more_n_comment, remaining));
            if(remaining == 0) {
                showLoadButton(false);
            }
        }
    }
}
