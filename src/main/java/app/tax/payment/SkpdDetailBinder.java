/*
 * Fills a detail panel binding from an SkpdDetail and copies each value straight to its label
 * without formatting. A tap on the panel's action layout hands the detail layout and the photo
 * view to VisibilityToggler on every click.
 */
package app.tax.payment;

import android.view.View;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;

import app.session2.VisibilityToggler;
import app.ui.binding10.DetailPanelBinding;

public class SkpdDetailBinder {

    private final DetailPanelBinding binding;

    public SkpdDetailBinder(DetailPanelBinding binding) {
        this.binding = binding;
        binding.actionLayout.setOnClickListener(this::onActionClick);
    }

    private void onActionClick(View v) {
        performAction();
    }

    private void performAction() {
        VisibilityToggler.toggle(binding.detailLayout, binding.photoView);
    }

    public void bind(SkpdDetail detail) {
        binding.fifthLabel.setText(detail.getNop());
        binding.nameView.setText(detail.getName());
        binding.fourthLabel.setText(detail.getPokok());
        binding.sixthLabel.setText(detail.getBunga());
        binding.valueView.setText(detail.getDenda());
        binding.thirdLabel.setText(detail.getKenaikan());
        binding.firstLabel.setText(detail.getTotal());
        binding.secondLabel.setText(detail.getAddress());
    }
}
