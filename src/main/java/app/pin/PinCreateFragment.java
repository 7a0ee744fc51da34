/*
 * Four-digit PIN entry page that looks up its views with findViewById instead of a binding. It
 * sets a title on a view in the activity's layout and a subtitle in its own layout, records key
 * presses in digits and fills dot images. Once four digits are in, it joins them into enteredPin
 * and passes that string to the hosting activity's showErrorMessage. The activity must implement
 * PinMessageView, since onViewCreated casts it.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.res.ids.DrawableIds;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

public class PinCreateFragment extends Fragment {

    /**
     * The hosting activity, cast in onViewCreated; the cast throws ClassCastException if the
     * activity is not a PinMessageView.
     */
    private PinMessageView host;

    /**
     * Lives in the activity's layout, not in this fragment's view.
     */
    private TextView titleView;
    private TextView subtitleView;

    private ImageView dot1;
    private ImageView dot2;
    private ImageView dot3;
    private ImageView dot4;

    private TextView digit1Key;
    private TextView digit2Key;
    private TextView digit3Key;
    private TextView digit4Key;
    private TextView digit5Key;
    private TextView digit6Key;
    private TextView digit7Key;
    private TextView digit8Key;
    private TextView digit9Key;
    private TextView digit0Key;

    private ImageView backspaceButton;
    /**
     * Digits in entry order, at most four, matched to dots by index.
     */
    private ArrayList<Integer> digits;
    private ArrayList<ImageView> dots;

    /**
     * Last complete PIN, set only when the fourth digit is entered.
     */
    private String enteredPin = "";

    public PinCreateFragment() {
        // Required empty public constructor
    }

    private void onDigit0Click(View view) {
        addDigit(0);
    }

    private void onDigit1Click(View view) {
        addDigit(1);
    }

    private void onDigit2Click(View view) {
        addDigit(2);
    }

    private void onDigit3Click(View view) {
        addDigit(3);
    }

    private void onDigit4Click(View view) {
        addDigit(4);
    }

    private void onDigit5Click(View view) {
        addDigit(5);
    }

    private void onDigit6Click(View view) {
        addDigit(6);
    }

    private void onDigit7Click(View view) {
        addDigit(7);
    }

    private void onDigit8Click(View view) {
        addDigit(8);
    }

    private void onDigit9Click(View view) {
        addDigit(9);
    }

    private void onBackspaceClick(View view) {
        removeDigit();
    }

    /**
     * Must run after dot1 to dot4 are found, or the list would hold nulls; onViewCreated calls it
     * last.
     */
    private void initDotList() {
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);
    }

    /**
     * Presses after the fourth digit are ignored.
     */
    private void addDigit(int digit) {
        if (digits.size() != 4) {
            digits.add(digit);
            refreshDots();
        }
    }

    /**
     * The size check guards the dot index before the last dot is emptied and its digit removed.
     */
    private void removeDigit() {
        if (digits.size() > 0 && digits.size() <= 4) {
            dots.get(digits.size() - 1).setImageResource(DrawableIds.createDotEmpty);
            digits.remove(digits.size() - 1);
        }
    }

    /**
     * Each digit is 0 to 9, so each toString is one character; digits 4, 0, 7, 1 give enteredPin
     * "4071".
     */
    private void refreshDots() {
        for (int i = 0; i < digits.size(); i++) {
            dots.get(i).setImageResource(DrawableIds.createDotFilled);
        }

        if (digits.size() == 4) {
            enteredPin = digits.get(0).toString() +
                digits.get(1).toString() +
                digits.get(2).toString() +
                digits.get(3).toString();
            host.showErrorMessage(enteredPin);
        }
    }

    /**
     * Gives an empty arguments bundle; this fragment reads no arguments.
     */
    public static PinCreateFragment newInstance() {
        PinCreateFragment fragment = new PinCreateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragmentPinCreate, container, false);
    }

    /**
     * Sets the title again on every resume, not only when the view is created.
     */
    @Override
    public void onResume() {
        super.onResume();
        titleView.setText(StringIds.createPinTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws here if the activity does not implement PinMessageView.
        host = (PinMessageView) requireActivity();

        subtitleView = view.findViewById(ViewIds.pf_subtitle);
        subtitleView.setText(StringIds.createPinSubtitle);

        // Looked up in the activity, so the activity's layout must contain pf_title.
        titleView = requireActivity().findViewById(ViewIds.pf_title);
        titleView.setText(StringIds.createPinTitle);

        // Both lists are created before initDotList fills dots and before any key can be pressed.
        dots = new ArrayList<>();
        digits = new ArrayList<>();

        dot1 = view.findViewById(ViewIds.pf_top1);
        dot2 = view.findViewById(ViewIds.pf_top2);
        dot3 = view.findViewById(ViewIds.pf_top3);
        dot4 = view.findViewById(ViewIds.pf_top4);
        backspaceButton = view.findViewById(ViewIds.pf_backspace);

        digit1Key = view.findViewById(ViewIds.pf_digit_1_key);
        digit2Key = view.findViewById(ViewIds.pf_digit_2_key);
        digit3Key = view.findViewById(ViewIds.pf_digit_3_key);
        digit4Key = view.findViewById(ViewIds.pf_digit_4_key);
        digit5Key = view.findViewById(ViewIds.pf_digit_5_key);
        digit6Key = view.findViewById(ViewIds.pf_digit_6_key);
        digit7Key = view.findViewById(ViewIds.pf_digit_7_key);
        digit8Key = view.findViewById(ViewIds.pf_digit_8_key);
        digit9Key = view.findViewById(ViewIds.pf_digit_9_key);
        digit0Key = view.findViewById(ViewIds.pf_digit_0_key);

        digit1Key.setOnClickListener(this::onDigit1Click);
        digit2Key.setOnClickListener(this::onDigit2Click);
        digit3Key.setOnClickListener(this::onDigit3Click);
        digit4Key.setOnClickListener(this::onDigit4Click);
        digit5Key.setOnClickListener(this::onDigit5Click);
        digit6Key.setOnClickListener(this::onDigit6Click);
        digit7Key.setOnClickListener(this::onDigit7Click);
        digit8Key.setOnClickListener(this::onDigit8Click);
        digit9Key.setOnClickListener(this::onDigit9Click);
        digit0Key.setOnClickListener(this::onDigit0Click);

        backspaceButton.setOnClickListener(this::onBackspaceClick);

        initDotList();
    }
}
