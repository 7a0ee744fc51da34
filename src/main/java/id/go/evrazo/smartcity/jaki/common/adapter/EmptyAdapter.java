/*
 * A RecyclerView adapter that always reports zero items, so a list attached to it shows nothing.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemCount returns 0, so RecyclerView does not ask for holders in normal use; a bare
        // View is enough if one is ever made.
        return new ViewHolder(new View(viewGroup.getContext()));
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * A subclass is needed because RecyclerView.ViewHolder is abstract.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
