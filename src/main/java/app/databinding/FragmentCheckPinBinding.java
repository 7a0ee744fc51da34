/*
 * Binds the PIN check screen, whose root is a SwipeRefreshLayout holding four dot images, a locked
 * message, a countdown text, a keypad area, ten digit buttons, a backspace button and a forgot-PIN
 * button. Both inflate overloads end in bind. bind casts the root, then looks up every other view
 * by id directly from the root in a fixed order. The first id that cannot be found ends the bind
 * with a NullPointerException naming it. A returned binding therefore has every field set and
 * performs no further work; all behaviour comes from code that reads its fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the PIN check screen: four dots, the keypad, the lock countdown and forgot PIN.
 */
public final class FragmentCheckPinBinding implements ViewBinding {
    /**
     * rootView and swipeRefresh hold the same SwipeRefreshLayout, because bind uses the one root
     * view for both.
     */
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The four dot images are separate fields bound in order from pinDot1 to pinDot4. The binding
     * only holds them and sets no state on them.
     */
    public final ImageView pinDot1;
    public final ImageView pinDot2;
    public final ImageView pinDot3;
    public final ImageView pinDot4;
    public final TextView lockedMessage;
    public final TextView countdownText;
    /**
     * keypadLayout is bound as a view of its own. The digit keys below are not looked up inside it
     * but from the root.
     */
    public final LinearLayout keypadLayout;
    /**
     * Ten digit buttons, one per field named by its digit, with digit0Key listed after digit9Key.
     * The binding attaches no listeners to them.
     */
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
    public final Button forgotPinButton;

    /**
     * Parameters follow field order, and bind passes its lookups in the same order. Adding a view
     * therefore means changing the field list, this constructor and bind together.
     */
    private FragmentCheckPinBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefresh, ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4, TextView lockedMessage, TextView countdownText, LinearLayout keypadLayout, Button digit1Key, Button digit2Key, Button digit3Key, Button digit4Key, Button digit5Key, Button digit6Key, Button digit7Key, Button digit8Key, Button digit9Key, Button digit0Key, ImageButton backspaceButton, Button forgotPinButton) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.pinDot1 = pinDot1;
        this.pinDot2 = pinDot2;
        this.pinDot3 = pinDot3;
        this.pinDot4 = pinDot4;
        this.lockedMessage = lockedMessage;
        this.countdownText = countdownText;
        this.keypadLayout = keypadLayout;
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
        this.forgotPinButton = forgotPinButton;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the SwipeRefreshLayout, the same object as swipeRefresh.
        return rootView;
    }

    public static FragmentCheckPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach off so its layout params apply. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_check_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckPinBinding bind(View rootView) {
        // Lookups run: dots 1 to 4, locked message, countdown, keypad layout, digits 1 to 9 then
        // 0, backspace, forgot PIN. Only the first absent id is reported, even if later ones are
        // missing too.
        int id;
        // The cast happens before any lookup. A root that is not a SwipeRefreshLayout fails with a
        // ClassCastException before any missing child is reported.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
        id = R.id.pinDot1;
        // findChildViewById searches only below the root, never the root itself. If an id occurs
        // more than once, the first match in child order is bound.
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
        id = R.id.lockedMessage;
        TextView lockedMessage = ViewBindings.findChildViewById(rootView, id);
        if (lockedMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.countdownText;
        TextView countdownText = ViewBindings.findChildViewById(rootView, id);
        if (countdownText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.keypadLayout;
        // keypadLayout is only checked for presence. Its children are not searched separately.
        LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
        if (keypadLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.digit1Key;
        // Digit keys are searched from the root, so a key that sits outside keypadLayout still
        // binds as long as it is somewhere under the root.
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
        // backspaceButton is looked up as an ImageButton, unlike the digit keys, which are
        // Buttons.
        ImageButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
        if (backspaceButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.forgotPinButton;
        Button forgotPinButton = ViewBindings.findChildViewById(rootView, id);
        if (forgotPinButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Every argument has passed its null check by this point, so none of the public fields is
        // null on a returned binding.
        return new FragmentCheckPinBinding((SwipeRefreshLayout) rootView, swipeRefresh, pinDot1, pinDot2, pinDot3, pinDot4, lockedMessage, countdownText, keypadLayout, digit1Key, digit2Key, digit3Key, digit4Key, digit5Key, digit6Key, digit7Key, digit8Key, digit9Key, digit0Key, backspaceButton, forgotPinButton);
    }
}
