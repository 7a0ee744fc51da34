/*
 * Binds a list of contacts to recycler rows that show an icon and a name, and passes each row tap
 * to a listener along with the tapped item and its position. The adapter reads the list it was
 * given directly, so rows reflect what that list holds when they are bound.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {
    /**
     * Held by reference; item count, binding and click lookup all read this same list.
     */
    private List<ContactItem> list;
    private AdapterListener<ContactItem> listener;

    public ContactListAdapter(List<ContactItem> list, AdapterListener<ContactItem> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_emergency_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name_view);
            iconView = view.findViewById(R.id.icon_view);

            // The listener is set once per holder, and the item is looked up only when the row is
            // tapped, so a recycled holder reports the row it currently shows.
            view.setOnClickListener(v -> onItemClick());
        }

        private void onItemClick() {
            // Layout position is the row as last drawn, which is the same index used into the list
            // above.
            int position = getLayoutPosition();
            ContactItem item = list.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(ContactItem contact) {
            // The placeholder drawable is passed along with the icon URL to the image helper.
            ImageUtil.loadImageSmall(iconView, contact.getIconUrl(),
                    R.drawable.img_category_placeholder);
            nameView.setText(contact.getName());
        }
    }
}
