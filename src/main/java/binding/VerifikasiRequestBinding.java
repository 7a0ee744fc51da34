/*
 * Wraps the verifikasi_request layout: a LinearLayout root with a title, a message and one button,
 * all required. The inflate overloads create the tree and hand it to bind. bind checks the three
 * children in order, throws on the first missing one, and then builds a holder whose final fields
 * are all non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the identity verification request screens: a title, a message and one button.
 */
public final class VerifikasiRequestBinding implements ViewBinding {
    /**
     * Root as passed to bind. The cast there fails with ClassCastException for any other root
     * type.
     */
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final Button migrateButton;

    private VerifikasiRequestBinding(LinearLayout rootView, TextView titleText, TextView messageText, Button migrateButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.migrateButton = migrateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerifikasiRequestBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    public static VerifikasiRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but attached only below, so layout params come from parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.verifikasi_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerifikasiRequestBinding bind(View rootView) {
        int id;
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // The message has the form package:id/titleText. The shared id variable makes each
            // throw name the view just searched for.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.migrateButton;
        Button migrateButton = ViewBindings.findChildViewById(rootView, id);
        if (migrateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new VerifikasiRequestBinding((LinearLayout) rootView, titleText, messageText, migrateButton);
    }
}
