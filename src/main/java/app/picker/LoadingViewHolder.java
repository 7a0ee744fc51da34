/*
 * Footer holder for paged lists. Its inner loadingView is shown or hidden by the adapter's loading
 * flag.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.options.MenuIds;
import app.image.options.ViewIds;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    private View loadingView;

    public LoadingViewHolder(View itemView) {
        super(itemView);

        loadingView = itemView.findViewById(ViewIds.loadingView);
    }

    public static LoadingViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new LoadingViewHolder(inflater.inflate(MenuIds.loadingLayout, parent, false));
    }

    /**
     * Only the inner view is toggled, and the footer row itself stays in the list. GONE rather
     * than INVISIBLE takes the indicator out of the layout.
     */
    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
