/*
 * A four-digit PIN keypad. Each key press appends a digit and fills the matching dot. When four
 * digits are held, they are joined and handed to the activity-scoped ChangePinViewModel through
 * onInputPin. Backspace empties the last dot and drops the last digit. The digit list and the dot
 * list share indexes, so dot i shows whether digit i has been typed. The label above the dots
 * comes from the arguments set by newInstance.
 */
package app.pin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;

import app.res.ids.DrawableIds;
import app.viewmodel5.ChangePinContract;
import app.viewmodel5.ChangePinViewModel;

import databinding.PinEntryBinding;

public class PinEntryFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(PinConfirmFragment.class);

    private PinEntryBinding binding;
    private ChangePinContract viewModel;
    /**
     * Digits typed so far, in order; addDigit keeps it at four entries or fewer.
     */
    private ArrayList<String> digits;
    /**
     * The four dot images in display order, indexed like digits.
     */
    private ArrayList<ImageView> dotViews;
    private String label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so create the fragment through
        // newInstance.
        label = requireArguments().getString("label");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PinEntryBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so any fragment of that activity asking for ChangePinViewModel
        // gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ChangePinViewModel.class);
        // Rebuilt on each view creation, so a recreated view starts with no digits.
        digits = new ArrayList<>();
        dotViews = new ArrayList<>();

        binding.labelText.setText(label);
        dotViews.addAll(Arrays.asList(binding.dot1, binding.dot2, binding.dot3, binding.dot4));

        binding.keypad.key1.setOnClickListener(this::onKey1Clicked);
        binding.keypad.key2.setOnClickListener(this::onKey2Clicked);
        binding.keypad.key3.setOnClickListener(this::onKey3Clicked);
        binding.keypad.key4.setOnClickListener(this::onKey4Clicked);
        binding.keypad.key5.setOnClickListener(this::onKey5Clicked);
        binding.keypad.key6.setOnClickListener(this::onKey6Clicked);
        binding.keypad.key7.setOnClickListener(this::onKey7Clicked);
        binding.keypad.key8.setOnClickListener(this::onKey8Clicked);
        binding.keypad.key9.setOnClickListener(this::onKey9Clicked);
        binding.keypad.key0.setOnClickListener(this::onKey0Clicked);
        binding.keypad.keyDelete.setOnClickListener(this::onBackspaceClicked);
    }

    /**
     * Fills one dot per held digit; emptying dots is left to removeLastDigit. Once the fourth
     * digit is in, the digits are joined in order, e.g. taps 1, 9, 0, 4 send "1904".
     */
    private void refreshDots() {
        for (int i = 0 ; i < digits.size() ; i++) {
            dotViews.get(i).setImageResource(DrawableIds.pinDotFilled);
        }

        if (digits.size() == 4) {
            String pin = digits.get(0)+digits.get(1)+digits.get(2)+digits.get(3);
            viewModel.onInputPin(pin);
        }
    }

    private void removeLastDigit() {
        // Does nothing when no digit is held. Otherwise the dot at index size minus one is emptied
        // before its digit is removed, because removing first would shift that index.
        if (digits.size() > 0 && digits.size() <= 4) {
            dotViews.get(digits.size()-1).setImageResource(DrawableIds.pinDotEmpty);
            digits.remove(digits.size()-1);
        }
    }

    private void addDigit(String value) {
        // Taps after the fourth digit are ignored until a backspace, so each complete entry is
        // sent once.
        if (digits.size() != 4) {
            digits.add(value);
            refreshDots();
        }
    }

    private void onBackspaceClicked(View view) {
        removeLastDigit();
    }

    private void onKey0Clicked(View view) {
        addDigit("0");
    }

    private void onKey1Clicked(View view) {
        addDigit("1");
    }

    private void onKey2Clicked(View view) {
        addDigit("2");
    }

    private void onKey3Clicked(View view) {
        addDigit("3");
    }

    private void onKey4Clicked(View view) {
        addDigit("4");
    }

    private void onKey5Clicked(View view) {
        addDigit("5");
    }

    private void onKey6Clicked(View view) {
        addDigit("6");
    }

    private void onKey7Clicked(View view) {
        addDigit("7");
    }

    private void onKey8Clicked(View view) {
        addDigit("8");
    }

    private void onKey9Clicked(View view) {
        addDigit("9");
    }

    /**
     * Stores the label under the key that onCreate reads back.
     */
    public static PinEntryFragment newInstance(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);

        PinEntryFragment fragment = new PinEntryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
