/*
 * Resolves the PIN entry layout into typed fields: a label, four dot images and a nested keypad
 * binding with ten digit keys and a delete key. inflate builds the tree and bind looks the views
 * up one by one, failing on the first that is absent. The keypad part is found by id and then
 * handed to Keypad.bind, which searches only inside that view. The binding only holds references;
 * it keeps no entered digits or dot state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for a PIN entry step: a label, four dots and the keypad.
 */
public final class PinEntryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    /**
     * The four dot fields are independent views; the binding does not record which of them are
     * filled.
     */
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final ImageView dot4;
    /**
     * Separate binding for the included keypad. Its keys are reached as keypad.key1 and so on, not
     * as fields of this class.
     */
    public final Keypad keypad;

    private PinEntryBinding(LinearLayout rootView, TextView labelText, ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4, Keypad keypad) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.keypad = keypad;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PinEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView. With false, the caller adds
     * getRoot() itself.
     */
    public static PinEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order (label, dot1 to dot4, then keypad), so the exception names the
     * first missing view. For example, for a layout lacking both dot3 and the keypad, the message
     * names dot3.
     */
    public static PinEntryBinding bind(View rootView) {
        int id;
        id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dot1;
        ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
        if (dot1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dot2;
        ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
        if (dot2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dot3;
        ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
        if (dot3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dot4;
        ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
        if (dot4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.keypad;
        // Fetched as a plain View because only its id is checked here; its own type and its
        // children are checked by Keypad.bind.
        View keypadView = ViewBindings.findChildViewById(rootView, id);
        if (keypadView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Keypad.bind searches only below this view, so it throws for any key missing there even
        // if a view with that id exists elsewhere in the pin entry layout. It also casts this view
        // to LinearLayout.
        Keypad keypad = Keypad.bind(keypadView);
        return new PinEntryBinding((LinearLayout) rootView, labelText, dot1, dot2, dot3, dot4, keypad);
    }

    /**
     * Binding for the keypad subtree alone, with no inflate methods: it is built only by bind on a
     * view that is already inflated, as PinEntryBinding.bind does.
     */
    public static final class Keypad implements ViewBinding {
        private final LinearLayout rootView;
        public final Button key1;
        public final Button key2;
        public final Button key3;
        public final Button key4;
        public final Button key5;
        public final Button key6;
        public final Button key7;
        public final Button key8;
        public final Button key9;
        public final Button key0;
        /**
         * The delete key is an ImageButton while the digit keys are Buttons, so the layout must
         * use those classes or binding fails with ClassCastException.
         */
        public final ImageButton keyDelete;

        private Keypad(LinearLayout rootView, Button key1, Button key2, Button key3, Button key4, Button key5, Button key6, Button key7, Button key8, Button key9, Button key0, ImageButton keyDelete) {
            this.rootView = rootView;
            this.key1 = key1;
            this.key2 = key2;
            this.key3 = key3;
            this.key4 = key4;
            this.key5 = key5;
            this.key6 = key6;
            this.key7 = key7;
            this.key8 = key8;
            this.key9 = key9;
            this.key0 = key0;
            this.keyDelete = keyDelete;
        }

        /**
         * Returns the keypad's own root, not the pin entry root.
         */
        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * Looks up key1 to key9, then key0, then keyDelete, and throws for the first one that is
         * absent. key0 also comes after key9 in the constructor's parameter order.
         */
        public static Keypad bind(View rootView) {
            int id;
            id = R.id.key1;
            Button key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key2;
            Button key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key3;
            Button key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key4;
            Button key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key5;
            Button key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key6;
            Button key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key7;
            Button key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key8;
            Button key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key9;
            Button key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.key0;
            Button key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.keyDelete;
            ImageButton keyDelete = ViewBindings.findChildViewById(rootView, id);
            if (keyDelete == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            // The cast requires the keypad view to be a LinearLayout. Any other class throws
            // ClassCastException here, after all keys were found.
            return new Keypad((LinearLayout) rootView, key1, key2, key3, key4, key5, key6, key7, key8, key9, key0, keyDelete);
        }
    }
}
