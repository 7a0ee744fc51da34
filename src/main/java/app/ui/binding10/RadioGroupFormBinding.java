/*
 * Binds a form layout with a LinearLayout root holding a submit button, five radio buttons, two
 * radio groups and a status text. inflate creates the view tree and hands it to bind, which looks
 * up nine children in a fixed nested order and builds the binding only when every one is present.
 * A missing child stops the search at once, and its id is turned into a resource name for the
 * thrown NullPointerException.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RadioGroupFormBinding {
    public final Button submitButton;
    private final LinearLayout root;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final TextView statusText;
    public final RadioButton optionFour;
    /**
     * The two groups and five options are separate fields; bind does not check which group holds
     * which option.
     */
    public final RadioGroup groupOne;
    public final RadioGroup groupTwo;
    public final RadioButton optionFive;

    private RadioGroupFormBinding(LinearLayout root, Button submitButton, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, TextView statusText, RadioButton optionFour, RadioGroup groupOne, RadioGroup groupTwo, RadioButton optionFive) {
        this.root = root;
        this.submitButton = submitButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.statusText = statusText;
        this.optionFour = optionFour;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.optionFive = optionFive;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated unattached so viewGroup only supplies layout parameters; when z is true the view is
     * added to viewGroup afterwards.
     */
    public static RadioGroupFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(StringResIds.radioGroupForm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RadioGroupFormBinding bind(View rootView) {
        // Lookup order is submitButton, optionOne, optionTwo, optionThree, statusText, optionFour,
        // groupOne, groupTwo, optionFive, with i set before each step; e.g. if groupOne is
        // missing, i holds ViewIds.groupOne when the loop of checks fails and optionFive is never
        // looked up.
        int i = ViewIds.submitButton;
        Button button = ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = ViewIds.optionOne;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, i);
            if (radioButton != null) {
                i = ViewIds.optionTwo;
                RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, i);
                if (radioButton2 != null) {
                    i = ViewIds.optionThree;
                    RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, i);
                    if (radioButton3 != null) {
                        i = ViewIds.statusText;
                        TextView textView = ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            i = ViewIds.optionFour;
                            RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, i);
                            if (radioButton4 != null) {
                                i = ViewIds.groupOne;
                                RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, i);
                                if (radioGroup != null) {
                                    i = ViewIds.groupTwo;
                                    RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, i);
                                    if (radioGroup2 != null) {
                                        i = ViewIds.optionFive;
                                        RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, i);
                                        if (radioButton5 != null) {
                                            // Arguments follow the constructor's parameter order;
                                            // several share the RadioButton type, so swapping two
                                            // of them would still compile but bind the wrong
                                            // fields.
                                            return new RadioGroupFormBinding((LinearLayout) rootView, button, radioButton, radioButton2, radioButton3, textView, radioButton4, radioGroup, radioGroup2, radioButton5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever null check failed first; getResourceName turns the id left in i
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
