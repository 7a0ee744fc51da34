/*
 * A RecyclerView adapter with zero items that binds nothing, leaving an attached list empty.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        TextView textView = new TextView(viewGroup.getContext());
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; a plain
        // TextView serves as the row.
        return new RecyclerView.ViewHolder(textView) {};
    }


    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
