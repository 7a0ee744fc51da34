/*
 * Wraps an inflated swafoto_instruction layout, holding its LinearLayout root and two required
 * children so callers reach them without lookups. inflate creates the view tree and hands it to
 * bind. bind finds each child, throws on the first one missing, and only then builds the holder
 * with its final fields.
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
 * Binding for the selfie instruction step: the instruction text and the button that opens the
 * selfie capture.
 */
public final class SwafotoInstructionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to LinearLayout, so any other root type fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView instructionText;
    public final Button nextButton;

    private SwafotoInstructionBinding(LinearLayout rootView, TextView instructionText, Button nextButton) {
        this.rootView = rootView;
        this.instructionText = instructionText;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SwafotoInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params for the
        // root. Attaching happens on the next line, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.swafoto_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwafotoInstructionBinding bind(View rootView) {
        int id;
        id = R.id.instructionText;
        TextView instructionText = ViewBindings.findChildViewById(rootView, id);
        if (instructionText == null) {
            // The message carries the resource name in the form package:id/instructionText, so a
            // layout missing this child shows which id is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nextButton;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SwafotoInstructionBinding((LinearLayout) rootView, instructionText, nextButton);
    }
}
