/*
 * Lists report suggestions as text rows, each showing an item's description rendered from HTML.
 * The list given to the constructor is held by reference and is read both for the count and when
 * binding.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.SuggestionItem;

import java.util.List;

public class ReportSuggestionAdapter extends RecyclerView.Adapter<ReportSuggestionAdapter.ViewHolder> {

    private List<SuggestionItem> suggestionList;

    public ReportSuggestionAdapter(List<SuggestionItem> suggestionList) {
        this.suggestionList = suggestionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates from the parent's context with attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_report_suggestion_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        SuggestionItem item = suggestionList.get(position);
        viewHolder.bind(item);

    }

    @Override
    public int getItemCount() {
        return suggestionList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label_view);
        }

        public void bind(SuggestionItem suggestionItem) {
            String rawText = suggestionItem.getDescription();
            // Html.fromHtml turns tags in the description into styled text, so markup shows as
            // formatting instead of appearing literally.
            labelView.setText(Html.fromHtml(rawText));
        }
    }
}
