/*
 * Lists payment histories in a RecyclerView as rows with four text fields: the nopd, the payment
 * code, a colored status label and the tax type. A header row comes before them and a loading
 * footer comes after them. The adapter uses the caller's list as given and offsets every history
 * by one row for the header. The view type decides which holder is created and bound, and taps on
 * history rows report the item and its list index to the click listener.
 */
package app.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.picker.ItemClickListener;
import app.picker.LoadingViewHolder;
import app.res7.ColorIds;
import app.image.options.MenuIds;
import app.ui.binding10.SimpleLayoutBinding;
import app.ui.binding10.StatsBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;

import java.util.List;

public class PaymentHistoryLoggedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger(PaymentHistoryLoggedAdapter.class);

    private final List<PaymentHistory> histories;
    private final ItemClickListener<PaymentHistory> listener;

    private boolean showFooter;

    public PaymentHistoryLoggedAdapter(List<PaymentHistory> data, ItemClickListener<PaymentHistory> listener) {
        this.histories = data;
        this.listener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        // The footer reads this flag only when it is bound, so it has no effect until the footer
        // row is rebound.
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // The header and the footer add two rows. For example, five histories give seven rows:
        // position 0 is the header, 1 to 5 are the histories and 6 is the footer.
        return histories.size() + 2;
    }

    // 16: header, 32: item, 48: loading footer
    @Override
    public int getItemViewType(int position) {
        // The check for the footer comes first, so with an empty list position 1 becomes the
        // footer, position 0 stays the header, and no history row is requested.
        if (position > histories.size()) {
            return 48;
        }
        if (position == 0) {
            return 16;
        }
        return 32;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 16) {
            ((PaymentHeaderViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == 48) {
            LoadingViewHolder vh = (LoadingViewHolder) holder;
            vh.setLoadingVisible(showFooter);
        } else {
            // The view type guarantees 1 <= position <= size here, so position - 1 is always a
            // valid list index.
            PaymentHistory data = histories.get(position - 1);
            ((PaymentHistoryViewHolder) holder).bind(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 16) {
            SimpleLayoutBinding header = SimpleLayoutBinding.inflate(inflater, parent, false);
            return new PaymentHeaderViewHolder(header);
        } else if (viewType == 48) {
            View loading = inflater.inflate(MenuIds.loadingLayout, parent, false);
            return new LoadingViewHolder(loading);
        } else {
            StatsBinding binding = StatsBinding.inflate(inflater, parent, false);
            return new PaymentHistoryViewHolder(binding);
        }
    }

    static class PaymentHeaderViewHolder extends RecyclerView.ViewHolder {

        public PaymentHeaderViewHolder(SimpleLayoutBinding binding) {
            super(binding.getRoot());
        }

        void bind(int position) {

        }
    }

    /**
     * This is an inner class because the click handler reads the adapter's histories list and
     * listener.
     */
    class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        private final StatsBinding binding;

        public PaymentHistoryViewHolder(StatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // This matches the offset in onBindViewHolder. A tap on layout position 3 reports
            // histories.get(2) with index 2, not the adapter position.
            int position = getLayoutPosition();
            PaymentHistory data = histories.get(position - 1);
            listener.onItemClick(data, position - 1);
        }

        void bind(PaymentHistory data) {
            binding.statText1.setText(data.getNopd());
            // [Payment Code]
            binding.statText2.setText(data.getPaymentCode());
            // [StatusTagihan] payment status
            binding.statText3.setText(data.getStatusLabel());
            // [JenisPajak] tax payment type
            binding.statText4.setText(data.getTaxType());

            // Update text color
            int resId = ColorIds.colorDefault;
            // A null status would make this switch throw NullPointerException. Each of the four
            // listed statuses sets a color, and UNKNOWN shares the default with the initial value.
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
            // Only the status text (statText3) is recolored. The other three fields keep their
            // layout colors.
            int colorId = ContextCompat.getColor(itemView.getContext(), resId);
            binding.statText3.setTextColor(colorId);
        }
    }
}
