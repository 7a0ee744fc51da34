/*
 * Shows a one-off message dialog built from a custom layout, with a close icon and an OK button
 * that both just dismiss it.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public class MessageDialog {

    public static void showMessage(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent window background leaves only the layout's own drawing visible, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.message_dialog);

        ImageView closeButton = dialog.findViewById(ViewResIds.dialog_close_button);
        TextView textMessage = dialog.findViewById(ViewResIds.txtMessage);
        Button okButton = dialog.findViewById(ViewResIds.ok_button);

        textMessage.setText(message);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shown immediately; the caller gets no handle to the dialog, so only its buttons or the
        // usual back and outside-touch cancel can close it.
        dialog.show();
    }

}
