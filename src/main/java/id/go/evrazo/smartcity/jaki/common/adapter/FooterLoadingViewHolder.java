/*
 * A list footer row that shows or hides a progress view, built from the list_item_loading layout.
 * Callers create it through either newInstance method, where the Context form only builds a
 * LayoutInflater, and then toggle it with setLoadingViewVisible while more data loads.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;

public class FooterLoadingViewHolder extends RecyclerView.ViewHolder {

    public static FooterLoadingViewHolder newInstance(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View loadingView = layoutInflater.inflate(R.layout.list_item_loading, parent, false);
        return new FooterLoadingViewHolder(loadingView);
    }

    public static FooterLoadingViewHolder newInstance(Context context, ViewGroup parent) {
        return newInstance(LayoutInflater.from(context), parent);
    }

    private View loadingView;

    public FooterLoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        // The layout must contain R.id.loading_view; otherwise this stays null and
        // setLoadingViewVisible throws.
        this.loadingView = itemView.findViewById(R.id.loading_view);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setLoadingViewVisible(boolean loadingVisible)
    {
        // GONE rather than INVISIBLE, so a hidden footer takes no space.
        loadingView.setVisibility(loadingVisible ? View.VISIBLE: View.GONE);
    }
}
