/*
 * Shows payment method options as radio rows, where at most one option is checked. The selection
 * is held in the adapter and compared by object identity during bind. A tap reports the option to
 * the listener, then stores it as selected and redraws every row, so the radio on the previously
 * checked row clears.
 */
package app.payment2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding10.RadioTextBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;

import java.util.List;

public class PaymentMethodOptionAdapter extends RecyclerView.Adapter<PaymentMethodOptionAdapter.PaymentMethodOptionViewHolder> {

    private final List<PaymentMethodOption> options;
    private final ItemClickListener<PaymentMethodOption> listener;

    /**
     * This field is null until it is set, and while it is null no row is checked. It is shared by
     * all holders and read on every bind.
     */
    private PaymentMethodOption selectedOption;

    public PaymentMethodOptionAdapter(List<PaymentMethodOption> items, ItemClickListener<PaymentMethodOption> listener) {
        this.options = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PaymentMethodOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        RadioTextBinding binding = RadioTextBinding.inflate(inflater, parent, false);
        return new PaymentMethodOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodOptionViewHolder holder, int position) {
        PaymentMethodOption item = options.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setSelectedOption(PaymentMethodOption selectedOption) {
        // No notify call follows, so the radios change only when rows are next bound.
        this.selectedOption = selectedOption;
    }

    class PaymentMethodOptionViewHolder extends RecyclerView.ViewHolder {
        private RadioTextBinding binding;

        public PaymentMethodOptionViewHolder(@NonNull RadioTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClick);
        }


        private void onItemClick(View v) {
            int position = getLayoutPosition();

            PaymentMethodOption data = options.get(position);
            // The listener is called before the selection changes, so during the callback
            // selectedOption still holds the previous choice.
            listener.onItemClick(data, position);

            selectedOption = data;
            // A full refresh is needed because the previously checked row, which may be anywhere
            // in the list, must be rebound to uncheck.
            notifyDataSetChanged();
        }

        public void bind(PaymentMethodOption item) {
            binding.labelView.setText(item.getLabel());
            // The comparison uses ==, so an option passed to setSelectedOption must be the same
            // instance held in the list. An equal but separate object leaves every radio
            // unchecked.
            binding.radioButton.setChecked(item == selectedOption);
        }
    }

}
