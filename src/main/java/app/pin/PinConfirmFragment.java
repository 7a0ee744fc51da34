/*
 * Four-digit PIN entry page that hands the finished PIN to CreatePinViewModel. The label from the
 * arguments is shown above the dots, the keypad appends digits as strings, and when the fourth
 * arrives they are joined and passed to onInputPin. The view model comes from the activity's
 * ViewModelProvider, so it is the instance shared with the activity's other fragments.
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

import app.databinding.FragmentPinInputBinding;
import app.res.ids.DrawableIds;
import app.viewmodel5.CreatePinContract;
import app.viewmodel5.CreatePinViewModel;

public class PinConfirmFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(PinConfirmFragment.class);

    /**
     * Text shown in labelText; read once in onCreate.
     */
    private String label;
    /**
     * Digits as one-character strings in entry order, at most four.
     */
    private ArrayList<String> digits;
    private ArrayList<ImageView> dots;
    private FragmentPinInputBinding binding;
    private CreatePinContract viewModel;

    public static PinConfirmFragment newInstance(String label) {
        Bundle data = new Bundle();
        data.putString("label", label);

        PinConfirmFragment fragment = new PinConfirmFragment();
        fragment.setArguments(data);

        return fragment;
    }

    /**
     * Fills the first size dots; at exactly four digits, "5", "0", "3", "8" are joined to "5038"
     * and sent to the view model. The digits are not cleared afterwards, so further presses are
     * ignored until backspace.
     */
    private void refreshDots(){
        int size = digits.size();
        for(int i=0;i<size;i++){
            dots.get(i).setImageResource(DrawableIds.inputDotFilled);
        }

        if (digits.size() == 4) {
            String newPin = String.format("%s%s%s%s",
                digits.get(0),
                digits.get(1),
                digits.get(2),
                digits.get(3)
            );
            viewModel.onInputPin(newPin);
        }
    }

    /**
     * Empties the last filled dot before removing its digit, so the dot index matches the digit
     * being removed.
     */
    private void removeDigit(){
        if (digits.size() > 0 && digits.size() <= 4) {
            dots.get(digits.size()-1).setImageResource(DrawableIds.inputDotEmpty);
            digits.remove(digits.size()-1);
        }
    }

    /**
     * The != 4 test works as a cap because the list grows by one at a time from zero.
     */
    private void addDigit(String number){
        if (digits.size() != 4) {
            digits.add(number);
            refreshDots();
        }
    }

    private void onDigit0Click(View view){
        addDigit("0");
    }

    private void onDigit7Click(View view){
        addDigit("7");
    }

    private void onDigit9Click(View view){
        addDigit("9");
    }

    private void onDigit2Click(View view){
        addDigit("2");
    }

    private void onDigit8Click(View view){
        addDigit("8");
    }

    private void onDigit1Click(View view){
        addDigit("1");
    }

    private void onDigit4Click(View view){
        addDigit("4");
    }

    private void onDigit5Click(View view){
        addDigit("5");
    }

    private void onBackspaceClick(View view){
        removeDigit();
    }

    private void onDigit3Click(View view){
        addDigit("3");
    }

    private void onDigit6Click(View view){
        addDigit("6");
    }

    public PinConfirmFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without newInstance.
        label = requireArguments().getString("label");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPinInputBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity scope means the PIN reaches the view model shared with the activity and sibling
        // fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(CreatePinViewModel.class);

        digits = new ArrayList<>();

        dots = new ArrayList<>();
        binding.labelText.setText(label);
        // Dot order matches digit positions 0 to 3.
        dots.addAll(Arrays.asList(binding.pinDot1, binding.pinDot2, binding.pinDot3, binding.pinDot4));

        // The keys live in a nested keypad binding inside this layout.
        binding.keypad.digit1Key.setOnClickListener(this::onDigit1Click);
        binding.keypad.digit2Key.setOnClickListener(this::onDigit2Click);
        binding.keypad.digit3Key.setOnClickListener(this::onDigit3Click);
        binding.keypad.digit4Key.setOnClickListener(this::onDigit4Click);
        binding.keypad.digit5Key.setOnClickListener(this::onDigit5Click);
        binding.keypad.digit6Key.setOnClickListener(this::onDigit6Click);
        binding.keypad.digit7Key.setOnClickListener(this::onDigit7Click);
        binding.keypad.digit8Key.setOnClickListener(this::onDigit8Click);
        binding.keypad.digit9Key.setOnClickListener(this::onDigit9Click);
        binding.keypad.digit0Key.setOnClickListener(this::onDigit0Click);

        binding.keypad.backspaceButton.setOnClickListener(this::onBackspaceClick);
    }
}
