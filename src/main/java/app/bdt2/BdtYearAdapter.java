/*
 * Lists the years held in one BDTItem's getDataTahun() as rows labelled "Tahun " plus the year.
 * Tapping a row starts BDTDetailActivity with that year, the item's label and id, and the username
 * and nik given to the adapter. The adapter keeps the item and these strings from construction and
 * passes them to each holder on bind.
 */
package app.bdt2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.binding.ToolbarBinding;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTDetailActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

public class BdtYearAdapter extends RecyclerView.Adapter<BdtYearAdapter.YearViewHolder> {

    BDTItem item;
    Context context;

    String period, region, username, nik;


    public BdtYearAdapter(BDTItem item, Context context, String period, String region, String username,
                          String nik) {
        this.item = item;
        this.context = context;
        this.period = period;
        this.region = region;
        this.username = username;
        this.nik = nik;
    }

    @Override
    public void onBindViewHolder(
            YearViewHolder holder,
            int position
    ) {
        holder.bind(item, period, region, username, nik, position);
    }

    @Override
    public YearViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new YearViewHolder(ToolbarBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        // One row per year entry, so every bound position is a valid index into getDataTahun().
        return item.getDataTahun().size();
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {
        private ToolbarBinding binding;

        public YearViewHolder(ToolbarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BDTItem item, String period, String region, String username, String nik,
                         int position) {
            binding.label.setText("Tahun " + item.getDataTahun().get(position).getYear());
            // The listener is replaced on every bind, so a recycled holder always opens the year
            // for the position it was last bound to. That position is captured by the anonymous
            // class.
            binding.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is started from the context given to the adapter, not from the
                    // clicked view.
                    Intent intent = new Intent(context, BDTDetailActivity.class);
                    // The year comes from the entry at the bound position, while the title and id
                    // come from the single parent item and are the same for every row.
                    intent.putExtra("VALUE_YEAR", item.getDataTahun().get(position).getYear());
                    intent.putExtra("VALUE_BDT_TITLE", item.getLabel());
                    intent.putExtra("VALUE_BDT_USERNAME", username);
                    intent.putExtra("VALUE_BDT_NIK", nik);
                    intent.putExtra("VALUE_BDT_ID", item.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
