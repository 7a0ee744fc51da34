/*
 * Shows tax types as a tappable list in which one row is marked as selected. A row's label comes
 * from a fixed lookup table first and otherwise from TextFormatter. A tap reports the tax type and
 * its index to the listener, stores that index, and redraws all rows. Each row carries the same
 * label in two text views, and bind shows one of them depending on whether the row is the selected
 * one.
 */
package app.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.TextFormatter;
import app.picker.ItemClickListener;
import app.ui.binding10.TitleSubtitleBinding;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaxTypeAdapter extends RecyclerView.Adapter<TaxTypeAdapter.TaxTypeViewHolder> {

    private final List<TaxType> taxTypes;
    private final ItemClickListener<TaxType> listener;

    /**
     * Maps a tax type code to its display label. Only the code "pat" is listed, so "pat" shows as
     * "PAT" and every other code goes to TextFormatter.format.
     */
    private final Map<String, String> labelMap;
    /**
     * This field defaults to 0, so the first row is shown as selected before any tap.
     */
    private int selectedPosition;

    public TaxTypeAdapter(List<TaxType> data, ItemClickListener<TaxType> listener) {
        this.taxTypes = data;
        this.listener = listener;

        this.labelMap = new HashMap<>();
        labelMap.put("pat", "PAT");
    }

    @Override
    public int getItemCount() {
        return taxTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TaxTypeViewHolder holder, int position) {
        holder.bind(taxTypes.get(position));
    }

    @NonNull
    @Override
    public TaxTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleSubtitleBinding binding = TitleSubtitleBinding.inflate(inflater, parent, false);
        return new TaxTypeViewHolder(binding);
    }

    class TaxTypeViewHolder extends RecyclerView.ViewHolder {

        private final TitleSubtitleBinding binding;

        public TaxTypeViewHolder(TitleSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View sender) {
            int position = getLayoutPosition();
            TaxType data = taxTypes.get(position);
            listener.onItemClick(data, position);

            // The listener is called before the selection moves. notifyDataSetChanged then rebinds
            // every row, so the old row switches back to secondText and the tapped row switches to
            // firstText.
            selectedPosition = position;
            notifyDataSetChanged();
        }

        private String labelFor(String token) {
            String label = labelMap.get(token);
            // The lookup table takes priority. A null from the map means the code has no entry,
            // and only then is the code formatted.
            if (label != null) {
                return label;
            }
            return TextFormatter.format(token);
        }

        void bind(TaxType data) {
            String label = labelFor(data.getCode());

            // Update text label
            binding.secondText.setText(label);
            binding.firstText.setText(label);

            // Show one of the two labels depending on selection
            if (selectedPosition == getLayoutPosition()) {
                binding.secondText.setVisibility(View.GONE);
                binding.firstText.setVisibility(View.VISIBLE);
            } else {
                binding.secondText.setVisibility(View.VISIBLE);
                binding.firstText.setVisibility(View.GONE);
            }
        }
    }
}
