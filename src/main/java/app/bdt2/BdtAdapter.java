/*
 * Shows a list of BDTItem rows in a RecyclerView, each inflated from ToolbarBinding with the
 * item's label and a background chosen by its position in the list. A tap on a row is reported to
 * the supplied ItemClickListener with the item and its position. The adapter and its inner view
 * holder share the items list: the holder reads it both to decide which row is last and to look up
 * the tapped item.
 */
package app.bdt2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.binding.ToolbarBinding;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

import java.util.List;

import resources.DrawableIds;

public class BdtAdapter extends RecyclerView.Adapter<BdtAdapter.BdtViewHolder> {

    private final ItemClickListener<BDTItem> listener;
    private final List<BDTItem> items;
    /**
     * Used only to reach resources for the row backgrounds.
     */
    private FragmentActivity fragment;

    public BdtAdapter(List<BDTItem> items, ItemClickListener<BDTItem> listener
            , FragmentActivity fragment) {
        this.listener = listener;
        this.items = items;
        this.fragment = fragment;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            BdtViewHolder holder,
            int position
    ) {
        holder.bind(items.get(position), position);
    }

    @Override
    public BdtViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BdtViewHolder(ToolbarBinding.inflate(inflater, parent, false));
    }

    public class BdtViewHolder extends RecyclerView.ViewHolder {

        private ToolbarBinding binding ;

        BdtViewHolder(ToolbarBinding binding) {
            super(binding.getRoot());
            this.binding = binding ;
            // Set once per holder rather than on each bind, so the handler must work out which
            // item was tapped when the tap happens.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            selectItem();
        }

        private void selectItem() {
            // The position is read at tap time, so after the holder is recycled or rows shift, the
            // item now shown in this row is reported.
            int position = getLayoutPosition() ;
            BDTItem item = items.get(position) ;
            listener.onItemClick(item, position);
        }

        public void bind(BDTItem item, int position) {
            binding.label.setText(item.getLabel());
            // Position 0 is checked first, so a one-item list gets the first-row background, not
            // the last. With three items, rows 0, 1 and 2 get first, middle and last.
            if (position == 0) {
                binding.content.setBackground(fragment.getResources().getDrawable(DrawableIds.itemBackgroundFirst));
            }
            else if(position == items.size() - 1) {
                binding.content.setBackground(fragment.getResources().getDrawable(DrawableIds.itemBackgroundLast));
            }
            else
            {
                binding.content.setBackground(fragment.getResources().getDrawable(DrawableIds.itemBackgroundMiddle));
            }

        }

    }

}
