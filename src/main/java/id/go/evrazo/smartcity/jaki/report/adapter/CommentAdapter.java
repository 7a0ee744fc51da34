/*
 * Lists comments in a RecyclerView with one row layout and hands row binding and button handling
 * to CommentViewHolder. The adapter gives every holder a shared date parser, a SessionHandler and
 * the listener. It also tells each holder how to find its comment: adapter position maps straight
 * to the list index, because this list has no header row.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder>{

    private static final Logger logger = LoggerFactory.getLogger(CommentAdapter.class);
    private List<Comment> list;

    private DateTimeFormatParser dateTimeFormatParser;
    private CommentAdapterListener adapterListener;
    /**
     * Fetched lazily from the first parent context seen in onCreateViewHolder, then shared by all
     * holders.
     */
    private SessionHandler sessionHandler;

    public CommentAdapter(List<Comment> comments, CommentAdapterListener adapterListener) {
        this.list = comments;
        this.dateTimeFormatParser = new DateTimeFormatParser();
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_comment_row, parent, false);

        if(sessionHandler == null)
            sessionHandler = SessionHandler.getInstance(context);

        return new CommentViewHolder(view, dateTimeFormatParser,sessionHandler, adapterListener) {

            @Override
            protected Comment getCurrentItem() {
                // No offset here, unlike the paging adapter, whose header shifts indices by one.
                return list.get(getLayoutPosition());
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comment comment = list.get(position);
        holder.bindData(comment);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Lets CommentListUtil apply the changed comment to the shared list, then rebinds all rows,
     * since the changed index is not known here.
     */
    public void updateComment(Comment comment) {
        CommentListUtil.updateComment(list, comment);
        notifyDataSetChanged();
    }
}
