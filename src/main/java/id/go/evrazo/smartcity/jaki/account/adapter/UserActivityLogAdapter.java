/*
 * Shows activity log entries followed by one trailing footer row whose loading indicator follows
 * setLoadingViewShown. The count is the list size plus one, and every position past the list maps
 * to LOADING. Each entry row parses the item's timestamp with the shared DateTimeFormatParser,
 * reformats it for display, renders the description as HTML and loads the icon. The loading flag
 * is read only when the footer binds, and the setter triggers no refresh, so the caller must have
 * the footer rebound for a change to appear.
 */
package id.go.evrazo.smartcity.jaki.account.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;
import id.go.evrazo.smartcity.jaki.common.adapter.FooterLoadingViewHolder;
import id.go.evrazo.smartcity.jaki.utils.DateTimeFormatParser;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserActivityLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger logger = LoggerFactory.getLogger(UserActivityLogAdapter.class);
    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private Context context;
    private List<UserActivityLogItem> list;
    private DateTimeFormatParser dateTimeFormatParser;
    /**
     * Defaults to false until setLoadingViewShown is called.
     */
    private boolean loadingViewShown;

    public UserActivityLogAdapter(Context context, List<UserActivityLogItem> list) {
        this.context = context;
        this.list = list;
        this.dateTimeFormatParser = new DateTimeFormatParser();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context, not from parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutInflater.from(context);

        if (viewType == LOADING) {
            return FooterLoadingViewHolder.newInstance(inflater, parent);
        } else {
            View view = inflater.inflate(R.layout.list_user_log, parent, false);
            return new LogViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer is bound on every pass so its visibility follows the current flag; entry rows
        // are never bound with it.
        if (getItemViewType(position) == LOADING) {
            FooterLoadingViewHolder footerHolder = (FooterLoadingViewHolder) holder;
            footerHolder.setLoadingViewVisible(loadingViewShown);
            return;
        }
        LogViewHolder holderImpl = (LogViewHolder) holder;
        UserActivityLogItem model = list.get(position);

        holderImpl.bind(model);

    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty log still shows one row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries, positions 0 to 4 are CONTENT and position 5 is LOADING.
        return position < list.size() ? CONTENT : LOADING;
    }


    class LogViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView labelView, dateView;

        public LogViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.image_view);
            labelView = view.findViewById(R.id.label_view);
            dateView = view.findViewById(R.id.date_view);
        }

        public void bind(UserActivityLogItem model) {
            // The raw timestamp is first parsed into a Date, then formatted with a formatter built
            // from the row's context.
            Date date = dateTimeFormatParser.getParser().parse(model.getTimestamp());
            String dateString = dateTimeFormatParser.getReadableDateTimeFormatter(itemView.getContext()).format(date);

            // Html.fromHtml turns any markup in the description into styled text rather than
            // showing the tags.
            labelView.setText(Html.fromHtml(model.getDescription()));
            dateView.setText(dateString);

            // img_placeholder is passed to ImageUtil.loadImage as the placeholder drawable.
            ImageUtil.loadImage(imageView, model.getIconUrl(), R.drawable.img_placeholder);


        }

    }

    /**
     * Only stores the flag. Call notifyItemChanged on the last position, or another notify method,
     * for the footer to pick it up.
     */
    public void setLoadingViewShown(boolean loadingViewShown) {
        this.loadingViewShown = loadingViewShown;
    }
}
