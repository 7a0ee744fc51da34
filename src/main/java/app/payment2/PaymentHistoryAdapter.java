/*
 * Shows payment histories in a RecyclerView, with a header row before them and a loading footer
 * row after them. The adapter keeps the caller's list by reference, so each history row's adapter
 * position is its list index plus one. getItemViewType picks the row kind, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it. Tapping a history row passes that
 * item and its list index to the click listener, and the footer's loading indicator follows the
 * flag set through setShowFooter.
 */
package app.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.picker.LoadingViewHolder;
import app.res7.ColorIds;
import app.image.options.MenuIds;
import app.ui.binding10.RootLinearBinding;
import app.ui.binding10.SummaryBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<PaymentHistory> histories;
    private final ItemClickListener<PaymentHistory> listener;

    private boolean showFooter;

    public PaymentHistoryAdapter(List<PaymentHistory> data, ItemClickListener<PaymentHistory> listener) {
        this.histories = data;
        this.listener = listener;
    }

    public List<PaymentHistory> getHistories() {
        return histories;
    }

    @Override
    public int getItemCount() {
        // Adds two rows to the data: the header at position 0 and the footer at the last position.
        // With three histories, positions 0 to 4 exist and positions 1 to 3 show the histories.
        return histories.size() + 2;
    }

    // 16: header, 32: item, 48: loading footer
    @Override
    public int getItemViewType(int position) {
        // The footer test runs before the header test. Any position past the last history is the
        // footer. With three histories only position 4 matches, and with an empty list position 1
        // matches, so an empty list still shows a header and a footer.
        if (position > histories.size()) {
            return 48;
        }
        if (position == 0) {
            return 16;
        }
        return 32;
    }

    public void setShowFooter(boolean showFooter) {
        // The flag is only read when the footer row is bound, so a change appears the next time
        // that row is rebound.
        this.showFooter = showFooter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 16) {
            ((PaymentHeaderViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == 48) {
            LoadingViewHolder vh = (LoadingViewHolder) holder;
            vh.setLoadingVisible(showFooter);
        } else {
            // Undoes the header offset, so position 1 reads index 0.
            PaymentHistory data = histories.get(position - 1);
            ((PaymentHistoryViewHolder) holder).bind(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 16) {
            RootLinearBinding header = RootLinearBinding.inflate(inflater, parent, false);
            return new PaymentHeaderViewHolder(header);
        } else if (viewType == 48) {
            View loading = inflater.inflate(MenuIds.loadingLayout, parent, false);
            return new LoadingViewHolder(loading);
        } else {
            SummaryBinding binding = SummaryBinding.inflate(inflater, parent, false);
            return new PaymentHistoryViewHolder(binding);
        }
    }

    static class PaymentHeaderViewHolder extends RecyclerView.ViewHolder {

        public PaymentHeaderViewHolder(RootLinearBinding binding) {
            super(binding.getRoot());
        }

        void bind(int position) {
        }
    }

    /**
     * This class is not static, so its click handler can reach the adapter's list and listener.
     */
    class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        private final SummaryBinding binding;

        public PaymentHistoryViewHolder(SummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The layout position is shifted back by one for the header, so the listener gets the
            // index in the histories list, not the adapter position.
            int position = getLayoutPosition();
            PaymentHistory data = histories.get(position - 1);
            listener.onItemClick(data, position - 1);
        }

        void bind(PaymentHistory data) {
            binding.secondText.setText(data.getPaymentCode());

            binding.firstText.setText(data.getNopd());
            binding.thirdText.setText(data.getStatusLabel());

            // Update text color
            int resId = ColorIds.colorDefault;
            // getStatus must not return null, because a switch on a null enum throws
            // NullPointerException. WAIT, PAID and EXPIRED each get their own color, and UNKNOWN
            // keeps the default.
            switch (data.getStatus()) {
                case WAIT:
                    resId = ColorIds.colorWait;
                    break;
                case PAID:
                    resId = ColorIds.colorPaid;
                    break;
                case EXPIRED:
                    resId = ColorIds.colorExpired;
                    break;
                case UNKNOWN:
                    resId = ColorIds.colorDefault;
                    break;
            }
            // ContextCompat.getColor resolves the color resource id against the row's context
            // before it is applied to the status label.
            int colorId = ContextCompat.getColor(itemView.getContext(), resId);
            binding.thirdText.setTextColor(colorId);
        }
    }
}
