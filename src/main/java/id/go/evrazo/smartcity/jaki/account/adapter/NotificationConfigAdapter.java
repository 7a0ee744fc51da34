/*
 * Renders each ConfigItem as one row with its label and a switch set from its state, with no extra
 * header or footer rows. A tap on a row is passed to the listener with the item and its position.
 * The adapter itself does not write back to the ConfigItem, so the switch only reflects whatever
 * getState returns at bind time.
 */
package id.go.evrazo.smartcity.jaki.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;

import java.util.List;

public class NotificationConfigAdapter extends RecyclerView.Adapter<NotificationConfigAdapter.ViewHolder> {
    private List<ConfigItem> list;
    private AdapterListener<ConfigItem> listener;

    public NotificationConfigAdapter(List<ConfigItem> list, AdapterListener<ConfigItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_notification_config, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private SwitchCompat checkView;
        private TextView descriptionView;

        public ViewHolder(View itemView) {
            super(itemView);

            checkView = itemView.findViewById(R.id.check_view);
            descriptionView = itemView.findViewById(R.id.description_view);

            // The listener is attached once per holder, and the position is read at click time, so
            // a recycled holder reports the row it currently shows rather than the one it was
            // created for.
            itemView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                ConfigItem model = list.get(position);
                listener.onItemClick(model, position);

            });
        }

        /**
         * Binding sets both the label and the switch, so nothing from an earlier item stays on a
         * reused row.
         */
        public void bind(ConfigItem model) {
            descriptionView.setText(model.getLabel());
            checkView.setChecked(model.getState());
        }

    }
}
