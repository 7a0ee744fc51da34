/*
 * Shows flood victim counts in a RecyclerView, one row per VictimDataResponse in the given list.
 * onCreateViewHolder inflates a row and the ViewHolder looks up its two text views once.
 * onBindViewHolder then hands the item at each position to bind, which turns the item's type code
 * into a label and prints its count. The adapter keeps the caller's list itself rather than a
 * copy, so later changes to that list appear only after the caller notifies the adapter.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.adapter.dinsos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.VictimDataResponse;

import java.util.List;

public class VictimAdapter extends RecyclerView.Adapter<VictimAdapter.ViewHolder> {

    /**
     * The caller's list, stored as given. It must not be null, because getItemCount and
     * onBindViewHolder use it directly.
     */
    private List<VictimDataResponse> list;

    public VictimAdapter(List<VictimDataResponse> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public VictimAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_victim, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VictimAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvText;
        private TextView tvTextValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are found once per holder and reused on every rebind, so bind does no
            // view lookups.
            tvText = itemView.findViewById(R.id.tv_text);
            tvTextValue = itemView.findViewById(R.id.tv_text_value);
        }

        public void bind(VictimDataResponse victimDataResponse) {
            Context context = itemView.getContext();
            String label = "";

            // A type code that matches no case leaves the label empty while the count is still
            // shown. getType must not return null, because a switch on a null String throws
            // NullPointerException.
            switch (victimDataResponse.getType()) {
                case "dead":
                    label = "Meninggal";
                    break;
                case "wounded":
                    label = "Luka-luka";
                    break;
                case "sick":
                    label = "Sakit";
                    break;
                case "missing":
                    label = "Hilang";
                    break;
            }

            tvText.setText(label);
            // The count is shown through its toString, so getIndividuals must not return null.
            tvTextValue.setText(victimDataResponse.getIndividuals().toString());
        }
    }

}
