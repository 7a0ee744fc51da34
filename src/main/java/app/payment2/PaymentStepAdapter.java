/*
 * Shows payment method steps as a numbered list. Each row pairs a 1-based step number with the
 * step's label. The adapter has no click handling and no state beyond the list it was given, so
 * rows change only when the list changes and the adapter is notified.
 */
package app.payment2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.ViewUtils;
import app.ui.binding10.TextPairBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;

import java.util.List;

public class PaymentStepAdapter extends RecyclerView.Adapter<PaymentStepAdapter.PaymentStepViewHolder> {

    private final List<PaymentMethodStep> steps;

    public PaymentStepAdapter(List<PaymentMethodStep> steps) {
        this.steps = steps;
    }

    @NonNull
    @Override
    public PaymentStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TextPairBinding binding = TextPairBinding.inflate(inflater, parent, false);
        return new PaymentStepViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentStepViewHolder holder, int position) {
        holder.bind(position, steps.get(position));
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    static class PaymentStepViewHolder extends RecyclerView.ViewHolder {

        private final TextPairBinding binding;

        public PaymentStepViewHolder(TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position, PaymentMethodStep data) {
            // The number comes from the adapter position, not from the step itself: position 0
            // shows "1" and position 4 shows "5". The label goes through ViewUtils.setHtmlText and
            // not setText.
            binding.secondaryText.setText(String.valueOf(position + 1));
            ViewUtils.setHtmlText(binding.primaryText, data.getLabel());
        }
    }
}
