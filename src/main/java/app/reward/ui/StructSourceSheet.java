/*
 * Bottom sheet showing one struct source item's name, type label and address. Tapping the submit
 * text starts the struct submission activity for that item and dismisses the sheet. The item comes
 * in arguments under "data" and is read in onCreate, before the view binds it.
 */
package app.reward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardSubmitStructActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;

import app.ui.binding10.FourLabelBinding;

import rewardres.R;

public class StructSourceSheet extends BottomSheetDialogFragment {

    private FourLabelBinding binding;
    private StructSourceItem sourceItem;

    public static StructSourceSheet newInstance(StructSourceItem item) {
        Bundle args = new Bundle();
        args.putSerializable("data", item);

        StructSourceSheet f = new StructSourceSheet();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getTheme() {
        // Replaces the default dialog theme with the transparent bottom-sheet style from the
        // reward resources.
        return R.style.JakRewardTransparentBottomSheetDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceItem = (StructSourceItem) requireArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FourLabelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.statusText.setOnClickListener(this::onSubmitClick);

        binding.valueText.setText(sourceItem.getObjectName());
        binding.countText.setText(sourceItem.getType().getLabel());
        binding.labelText.setText(sourceItem.getAddress());
    }

    private void onSubmitClick(View view) {
        submitStruct();
    }

    /**
     * The activity is started before dismiss, while the fragment is still attached and
     * requireActivity can resolve.
     */
    private void submitStruct() {
        Intent intent = JakRewardSubmitStructActivity.createIntent(requireActivity(), sourceItem);

        startActivity(intent);
        dismiss();
    }
}
