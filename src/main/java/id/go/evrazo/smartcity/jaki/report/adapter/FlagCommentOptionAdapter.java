/*
 * Supplies rows for a list of comment-flag options, each showing the option's reason text. A row
 * is inflated only when no convertView is given, and its ViewHolder goes into the row's tag then.
 * Every call rebinds that holder to the option at the position.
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
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;

import java.util.List;

public class FlagCommentOptionAdapter extends ArrayAdapter<FlagCommentOption> {

    private List<FlagCommentOption> list;
    public FlagCommentOptionAdapter(@NonNull Context context,  List<FlagCommentOption> flagCommentOptions) {
        // Passes 0 for the layout and text view ids because getView inflates and fills its own
        // row.
        super(context, 0,0,flagCommentOptions);
        this.list= flagCommentOptions;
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
        FlagCommentOption flagCommentOption = list.get(position);
        // bind data
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.bind(flagCommentOption);


        return view;
    }

    class ViewHolder {
        private TextView labelView;
        private View view;

        public ViewHolder(View view) {
            this.view = view;
            this.labelView = view.findViewById(R.id.label_view);
        }

        public void bind( FlagCommentOption option){
            labelView.setText(option.getReason());
        }
    }
}
