/*
 * Lists StructSourceItem entries followed by one extra footer row that holds a loading indicator.
 * Positions below sources.size() are type 200 entry rows, and the last position is the type 100
 * footer built by LoadingViewHolder. footerVisible starts true and is handed to the footer on each
 * bind, so a change made through setFooterVisible shows once that row is bound again. Taps on
 * entry rows report the item and its position to the listener.
 */
package adapter3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;

import java.util.List;

import app.picker.ItemClickListener;
import app.picker.LoadingViewHolder;
import app.ui.binding10.TripleTextRowBinding;

public class StructSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(
            StructSourceAdapter.class);

    private final List<StructSourceItem> sources;
    private final ItemClickListener<StructSourceItem> listener;
    /**
     * Passed to the footer holder's setLoadingVisible on every footer bind.
     */
    private boolean footerVisible = true;

    public StructSourceAdapter(List<StructSourceItem> sources,
                               ItemClickListener<StructSourceItem> listener) {
        this.sources = sources;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 sources the count is 3: positions 0 and 1 give 200, and position 2 gives 100. An
        // empty list yields only the footer, at position 0.
        boolean source = position < sources.size();
        return source
                ? 200
                : 100;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 200) {
            SourceViewHolder viewHolder = (SourceViewHolder) holder;
            StructSourceItem data = sources.get(position);
            viewHolder.bind(data);
        } else {
            LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
            viewHolder.setLoadingVisible(footerVisible);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. It is always counted, even when its indicator is hidden.
        return sources.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;
        // The second argument carries the view type from getItemViewType. Any value other than 200
        // builds the loading footer.
        if (position == 200) {
            TripleTextRowBinding binding = TripleTextRowBinding.inflate(inflater,
                    parent, false);
            viewHolder = new SourceViewHolder(binding);
        } else {
            viewHolder = LoadingViewHolder.create(inflater, parent);
        }
        return viewHolder;
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
    }

    public boolean getFooterVisible() {
        return footerVisible;
    }

    class SourceViewHolder extends RecyclerView.ViewHolder {

        private final TripleTextRowBinding binding;

        public SourceViewHolder(TripleTextRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(v -> onClick(v));
        }

        private void onClick(View v) {
            // Only entry rows get this handler, and their positions are below sources.size(), so
            // the position indexes the list with no offset.
            int position = getLayoutPosition();

            StructSourceItem dataItem = sources.get(position);
            listener.onItemClick(dataItem, position);
        }

        public void bind(StructSourceItem data) {
            binding.secondText.setText(data.getObjectName());
            // getType() is dereferenced here, so every item needs a non-null type.
            binding.thirdText.setText(data.getType()
                    .getLabel());
            binding.firstText.setText(data.getAddress());
        }
    }
}
