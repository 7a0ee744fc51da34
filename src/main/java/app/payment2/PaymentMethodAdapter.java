/*
 * Shows payment methods as a plain clickable list, one row per method with only its label. Adapter
 * positions equal list indexes because there is no header or footer. The list and the listener are
 * stored as passed in, and a tap on a row reports that method and its index back to the listener.
 */
package app.payment2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding10.ImageTextBinding2;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private List<PaymentMethod> paymentMethods;
    private ItemClickListener<PaymentMethod> listener;

    public PaymentMethodAdapter(List<PaymentMethod> items, ItemClickListener<PaymentMethod> listener) {
        this.paymentMethods = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        ImageTextBinding2 binding = ImageTextBinding2.inflate(inflater, parent, false);
        return new PaymentMethodViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {
        PaymentMethod item = paymentMethods.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so changes to the caller's list show once
        // the adapter is notified.
        return paymentMethods.size();
    }

    class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextBinding2 binding;

        public PaymentMethodViewHolder(ImageTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is attached once, when the holder is created. The handler looks up the
            // item from the current layout position instead of capturing it, so the same handler
            // still works after the holder is rebound to another row.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View sender) {
            // With no offset, a tap on layout position 2 reports paymentMethods.get(2) and index
            // 2.
            int position = getLayoutPosition();
            PaymentMethod data = paymentMethods.get(position);
            listener.onItemClick(data, position);
        }

        public void bind(PaymentMethod item) {
            binding.titleView.setText(item.getLabel());
        }
    }
}
