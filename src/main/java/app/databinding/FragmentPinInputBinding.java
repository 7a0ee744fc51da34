/*
 * Binds a PIN input layout with a label, four dot images and a keypad held as a nested Keypad
 * binding. inflate creates the view and hands it to bind, which resolves the label and dots from
 * the root. It then finds the keypad view and passes it to Keypad.bind, which resolves the ten
 * digit buttons and backspace within that view alone. Each lookup throws a NullPointerException
 * naming the first missing id, so a returned binding and its keypad have no null fields.
 */
package app.databinding;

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
 * Binding for a PIN input step: a label, four dots and the keypad.
 */
public final class FragmentPinInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    public final ImageView pinDot1;
    public final ImageView pinDot2;
    public final ImageView pinDot3;
    public final ImageView pinDot4;
    /**
     * keypad is a binding, not a view. Its getRoot gives the keypad LinearLayout, while this
     * class's getRoot gives the outer LinearLayout.
     */
    public final Keypad keypad;

    private FragmentPinInputBinding(LinearLayout rootView, TextView labelText, ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4, Keypad keypad) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.pinDot1 = pinDot1;
        this.pinDot2 = pinDot2;
        this.pinDot3 = pinDot3;
        this.pinDot4 = pinDot4;
        this.keypad = keypad;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPinInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPinInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. Otherwise parent only supplies
        // layout params to the inflater.
        View root = inflater.inflate(R.layout.fragment_pin_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPinInputBinding bind(View rootView) {
        // Order of checks: label, dots 1 to 4, then the keypad view. If rootView is not a
        // ViewGroup, the label lookup already fails.
        int id;
        id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinDot1;
        ImageView pinDot1 = ViewBindings.findChildViewById(rootView, id);
        if (pinDot1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinDot2;
        ImageView pinDot2 = ViewBindings.findChildViewById(rootView, id);
        if (pinDot2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinDot3;
        ImageView pinDot3 = ViewBindings.findChildViewById(rootView, id);
        if (pinDot3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinDot4;
        ImageView pinDot4 = ViewBindings.findChildViewById(rootView, id);
        if (pinDot4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.keypad;
        // The keypad is fetched as a plain View because it is only handed on to Keypad.bind, which
        // does its own cast to LinearLayout.
        View keypadView = ViewBindings.findChildViewById(rootView, id);
        if (keypadView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Keypad.bind runs after this binding's own checks, so a missing label or dot is reported
        // before any missing key. A missing key makes the whole outer bind fail too.
        Keypad keypad = Keypad.bind(keypadView);
        return new FragmentPinInputBinding((LinearLayout) rootView, labelText, pinDot1, pinDot2, pinDot3, pinDot4, keypad);
    }

    /**
     * Binding over the keypad subtree alone. It has no inflate methods and is only built by bind
     * from a view that already exists.
     */
    public static final class Keypad implements ViewBinding {
        private final LinearLayout rootView;
        public final Button digit1Key;
        public final Button digit2Key;
        public final Button digit3Key;
        public final Button digit4Key;
        public final Button digit5Key;
        public final Button digit6Key;
        public final Button digit7Key;
        public final Button digit8Key;
        public final Button digit9Key;
        public final Button digit0Key;
        public final ImageButton backspaceButton;

        private Keypad(LinearLayout rootView, Button digit1Key, Button digit2Key, Button digit3Key, Button digit4Key, Button digit5Key, Button digit6Key, Button digit7Key, Button digit8Key, Button digit9Key, Button digit0Key, ImageButton backspaceButton) {
            this.rootView = rootView;
            this.digit1Key = digit1Key;
            this.digit2Key = digit2Key;
            this.digit3Key = digit3Key;
            this.digit4Key = digit4Key;
            this.digit5Key = digit5Key;
            this.digit6Key = digit6Key;
            this.digit7Key = digit7Key;
            this.digit8Key = digit8Key;
            this.digit9Key = digit9Key;
            this.digit0Key = digit0Key;
            this.backspaceButton = backspaceButton;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        public static Keypad bind(View rootView) {
            // Searches start from the keypad view, not the outer root, so each key must be a
            // descendant of the keypad. A key placed elsewhere in the layout is reported as
            // missing. Order: digits 1 to 9, then 0, then backspace.
            int id;
            id = R.id.digit1Key;
            Button digit1Key = ViewBindings.findChildViewById(rootView, id);
            if (digit1Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit2Key;
            Button digit2Key = ViewBindings.findChildViewById(rootView, id);
            if (digit2Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit3Key;
            Button digit3Key = ViewBindings.findChildViewById(rootView, id);
            if (digit3Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit4Key;
            Button digit4Key = ViewBindings.findChildViewById(rootView, id);
            if (digit4Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit5Key;
            Button digit5Key = ViewBindings.findChildViewById(rootView, id);
            if (digit5Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit6Key;
            Button digit6Key = ViewBindings.findChildViewById(rootView, id);
            if (digit6Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit7Key;
            Button digit7Key = ViewBindings.findChildViewById(rootView, id);
            if (digit7Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit8Key;
            Button digit8Key = ViewBindings.findChildViewById(rootView, id);
            if (digit8Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit9Key;
            Button digit9Key = ViewBindings.findChildViewById(rootView, id);
            if (digit9Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.digit0Key;
            Button digit0Key = ViewBindings.findChildViewById(rootView, id);
            if (digit0Key == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.backspaceButton;
            ImageButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
            if (backspaceButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            // The cast to LinearLayout comes after all eleven lookups. A wrong keypad view type
            // therefore fails only when every key is present.
            return new Keypad((LinearLayout) rootView, digit1Key, digit2Key, digit3Key, digit4Key, digit5Key, digit6Key, digit7Key, digit8Key, digit9Key, digit0Key, backspaceButton);
        }
    }
}
