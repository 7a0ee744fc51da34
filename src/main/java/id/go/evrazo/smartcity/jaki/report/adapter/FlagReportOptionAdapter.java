/*
 * Supplies rows for a list of report-flag options, each showing the option's reason text, with the
 * same row reuse as the comment-flag adapter. The holder lives in the row's tag, is created only
 * when a new row is inflated, and is rebound on every call.
 */
package id.go.evrazo.smartcity.jaki.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;

import java.util.List;

public class FlagReportOptionAdapter extends ArrayAdapter<FlagReportOption> {

    private List<FlagReportOption> list;

        public FlagReportOptionAdapter(@NonNull Context context, List<FlagReportOption> flagReportOptions) {
        // Passes 0 for the layout and text view ids because getView inflates and fills its own
        // row.
        super(context, 0,0,flagReportOptions);
        this.list= flagReportOptions;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;

            if(view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    view = inflater.inflate(R.layout.list_flag_option_row, parent, false);

                    // buat view holder
                    ViewHolder holder = new ViewHolder(view);
                    // The tag carries the holder, so a recycled row skips the findViewById lookup.
                    view.setTag(holder);
            }
        // Indexed in the list passed to the constructor.
        FlagReportOption flagReportOption = list.get(position);
        // bind data
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.bind(flagReportOption);


            return view;
        }

    class ViewHolder {
            private TextView labelView;
            private View view;

            public ViewHolder(View view) {
                this.view = view;
                this.labelView = view.findViewById(R.id.label_view);
            }

            public void bind( FlagReportOption option){
                labelView.setText(option.getReason());
            }
        }
}
