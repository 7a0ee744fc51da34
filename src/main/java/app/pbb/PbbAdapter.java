/*
 * RecyclerView adapter that shows one PBB item per row in an image-and-text layout and reports
 * taps to the listener with the item and its position. The items list is held as passed in, so its
 * size and order decide both what is bound and what a click looks up.
 */
package app.pbb;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding10.ImageTextBinding;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.List;

public class PbbAdapter extends RecyclerView.Adapter<PbbAdapter.PbbViewHolder> {

    private final List<PbbItem> items;
    private final ItemClickListener<PbbItem> listener;

    public PbbAdapter(List<PbbItem> items, ItemClickListener<PbbItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PbbViewHolder holder, int position) {
        PbbItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PbbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ImageTextBinding binding = ImageTextBinding.inflate(inflater, parent, false);
        return new PbbViewHolder(binding);
    }

    class PbbViewHolder extends RecyclerView.ViewHolder {

        private final ImageTextBinding binding;

        public PbbViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // The item is looked up at click time from the holder's current layout position, so
            // the listener gets whatever item sits in that row now.
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        public void bind(PbbItem item) {
            binding.tertiaryText.setText(item.getYear());
            binding.primaryText.setText(item.getPbbValue());
            binding.secondaryText.setText(item.getStatus());

            // The primary text color and the icon reflect the payment status
            switch (item.getStatusType()) {
                case PAID:
                    // Every case sets both the text color and the icon visibility, because a
                    // recycled row keeps whatever the previous item set; the literal colors are
                    // opaque ARGB values.
                    binding.primaryText.setTextColor(Color.BLACK);
                    binding.iconImage.setVisibility(View.VISIBLE);
                    break;

                case NOT_PAID:
                    binding.primaryText.setTextColor(0xffeb5757);
                    binding.iconImage.setVisibility(View.GONE);
                    break;

                case WAIT:
                    binding.primaryText.setTextColor(0xfffca234);
                    binding.iconImage.setVisibility(View.GONE);
                    break;

                case UNKNOWN:
                    binding.primaryText.setTextColor(Color.DKGRAY);
                    binding.iconImage.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
