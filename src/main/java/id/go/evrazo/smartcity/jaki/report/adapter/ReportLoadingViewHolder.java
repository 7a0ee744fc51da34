/*
 * Holds the loading row that the report adapters use in grid mode. It is created through either
 * factory, and setLoadingViewVisible toggles the loading view inside it.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;

public class ReportLoadingViewHolder extends RecyclerView.ViewHolder {

    private View loadingView;

    public static ReportLoadingViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_crmreport_loading, parent, false);
        ReportLoadingViewHolder viewHolder = new ReportLoadingViewHolder(view);
        return viewHolder;
    }

    /**
     * An overload that builds the inflater from a Context and delegates to the factory above.
     */
    public static ReportLoadingViewHolder newInstance(Context context, ViewGroup parent) {
        return newInstance(LayoutInflater.from(context), parent);
    }

    public ReportLoadingViewHolder(View itemView) {
        super(itemView);

        loadingView = itemView.findViewById(R.id.loading_view);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setLoadingViewVisible(boolean visibile) {
        // GONE is used rather than INVISIBLE, so a hidden loading view takes up no space inside
        // the row.
        loadingView.setVisibility(visibile ? View.VISIBLE : View.GONE);
    }
}
