/*
 * Footer row with a show-all button whose taps go to a ShowAllListener. Callers create it with
 * either an inflater or a context; the context factory builds the inflater and delegates. Both
 * visibility setters act only on the text label, never on the button.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FooterShowAllReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(FooterShowAllReportViewHolder.class);

    private View  showAllButton;
    private TextView showAllText;
    private ShowAllListener listener;



    /**
     * Inflates without attaching to the parent, as RecyclerView adds the row itself.
     */
    public static FooterShowAllReportViewHolder newInstance(LayoutInflater inflater, ViewGroup parent, ShowAllListener showAllListener){
        View view = inflater.inflate(R.layout.list_view_all_report, parent, false);

        FooterShowAllReportViewHolder holder = new FooterShowAllReportViewHolder(view, showAllListener);
        return holder;

    }
    public static FooterShowAllReportViewHolder newInstance(Context context, ViewGroup parent, ShowAllListener showAllListener){
        LayoutInflater inflater = LayoutInflater.from(context);
        return newInstance(inflater, parent, showAllListener);
    }

    public FooterShowAllReportViewHolder(View view, ShowAllListener showAllListener) {
        super(view);
        this.listener = showAllListener;

        showAllButton= view.findViewById(R.id.show_all_button);
        showAllText= view.findViewById(R.id.show_all_text_label);

        showAllButton.setOnClickListener(this);
    }
    /**
     * Makes the same visibility change as setShowAllShown, and also logs the new value at debug
     * level.
     */
    public void setShowAllTextShown(boolean change) {
        logger.debug("Update show label: {}", change);
        showAllText.setVisibility(change ? View.VISIBLE : View.GONE);
    }
    /**
     * Hides only the label; the button keeps its click listener, so taps still reach the listener.
     */
    public void setShowAllShown(boolean shown) {
        showAllText.setVisibility(shown? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Forwarded on every tap with no state check; the listener decides what happens.
        listener.onShowAllClicked();
    }
    public interface ShowAllListener {

        void onShowAllClicked();
    }


}
