/*
 * A list footer row with one button that reports taps to a ShowAllListener. The newInstance
 * methods inflate list_view_all and pass the listener to the constructor, which hooks the button
 * so each tap calls onShowAllClicked. Taps elsewhere on the row are not handled here.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;

public class FooterShowAllViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static FooterShowAllViewHolder newInstance(LayoutInflater layoutInflater, ViewGroup parent, ShowAllListener listener) {
        // Inflated without attaching, since RecyclerView adds the row to the parent.
        View loadingView = layoutInflater.inflate(R.layout.list_view_all, parent, false);
        return new FooterShowAllViewHolder(loadingView, listener);
    }

    public static FooterShowAllViewHolder newInstance(Context context, ViewGroup parent, ShowAllListener listener) {
        return newInstance(LayoutInflater.from(context), parent, listener);
    }

    private Button showAllButton;
    private ShowAllListener listener;

    public FooterShowAllViewHolder(@NonNull View itemView, ShowAllListener listener) {
        super(itemView);
        this.listener = listener;
        this.showAllButton = itemView.findViewById(R.id.show_all_button);
        // The holder itself is the click listener, so the layout must hold a button with id
        // show_all_button.
        this.showAllButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Forwards the tap with no position or data attached.
        listener.onShowAllClicked();
    }


    public  interface ShowAllListener {
         void onShowAllClicked();
    }
}
