/*
 * Shows a list of ListRiwayat entries in a RecyclerView, one SwitcherBinding row each.
 * onCreateViewHolder inflates the row and onBindViewHolder hands the item at that position to
 * HistoryViewHolder.bind. A tap on a row looks up the item at its layout position and passes it,
 * with the position, to the listener. The adapter keeps the list reference it was given, so
 * changes to that list appear only once the caller notifies the adapter.
 */
package history;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding4.SwitcherBinding;
import app.feature.FeatureProviders;
import app.picker.ItemClickListener;
import app.util.DateFormatter;
import app.util.ReceiptUtils;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import java.util.List;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder >{

    private static final Logger logger = LoggerFactory.getLogger (HistoryAdapter.class);

    private final List<ListRiwayat> items;
    private final ItemClickListener<ListRiwayat> listener;

    public HistoryAdapter(List<ListRiwayat> items,
                          ItemClickListener<ListRiwayat> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListRiwayat billing = items.get (position);
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder instances.
        HistoryViewHolder billingHolder = (HistoryViewHolder) holder;
        billingHolder.bind ( billing);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext ());
        SwitcherBinding binding = SwitcherBinding.inflate (inflater, parent, false);
        return new HistoryViewHolder (binding);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final SwitcherBinding binding;

        public HistoryViewHolder(SwitcherBinding binding) {
            super (binding.getRoot ());
            this.binding = binding;
            // Registered once per holder; the item is looked up at click time, so a recycled
            // holder reports its current row.
            binding.getRoot ().setOnClickListener (itemView1 -> onItemClick (itemView1));
        }

        private void onItemClick (View view) {
            // A holder without a laid-out position, e.g. one being removed, yields NO_POSITION,
            // and such taps are dropped.
            int position = getLayoutPosition ();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ListRiwayat current = items.get (position);
            listener.onItemClick (current, position);
        }

        public void bind (ListRiwayat current) {
            binding.fourthText.setText (current.getDescription ());
            binding.fifthText.setText (current.getTransactionType ());
            // Dates are formatted with the locale the feature provider returns for this row's
            // context.
            Locale locale = FeatureProviders.getLocale (itemView.getContext ());
            String dateTitle = DateFormatter.formatDate (locale, current.getTransactionDate ());
            binding.thirdText.setText (dateTitle);
            String amountTitle;
            // A non-null debit selects switcher child 0 with a "-Rp" amount in secondText;
            // otherwise the credit goes to child 1 with "+Rp" in firstText. Only the visible
            // child's text is set on each bind.
            if (current.getDebit() != null) {
                amountTitle = "-Rp" + ReceiptUtils.formatRupiah(current.getDebit());
                binding.switcher.setDisplayedChild (0);
                binding.secondText.setText (amountTitle);
            } else {
                amountTitle = "+Rp" + ReceiptUtils.formatRupiah(current.getCredit ());
                binding.switcher.setDisplayedChild (1);
                binding.firstText.setText (amountTitle);
            }
        }
    }




}
