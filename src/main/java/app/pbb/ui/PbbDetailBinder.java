package app.pbb.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.pbb.util.NopFormatter;
import app.session2.VisibilityToggler;
import app.ui.binding10.ProfileHeaderBinding;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

/**
 * Fills the profile header panel from a PbbDetail. It keeps the binding for as long as the binder
 * lives.
 */
public class PbbDetailBinder {
    private final Context context;
    private final ProfileHeaderBinding binding;
    private final NopFormatter formatter;

    public PbbDetailBinder(@NonNull ProfileHeaderBinding binding) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.formatter = new NopFormatter();

        // Tapping the info area calls VisibilityToggler.toggle on the header layout and the avatar
        // view.
        binding.infoLayout.setOnClickListener(this::onCopyClick);
    }

    private void onCopyClick(View view) {
        copyText();
    }

    private void copyText() {
        View headerLayout = binding.headerLayout;
        View avatarView = binding.avatarView;
        VisibilityToggler.toggle(headerLayout, avatarView);
    }

    public void bindDetail(@NonNull PbbDetail detail) {
        // Only the NOP goes through NopFormatter. All other fields are shown as the detail returns
        // them.
        binding.followingView.setText(formatter.format(detail.getNop()));
        binding.lastSeenView.setText(detail.getYear());
        binding.phoneView.setText(detail.getTaxpayerName());
        binding.emailView.setText(detail.getObjectAddress());
        binding.bioView.setText(detail.getVillage());
        binding.addressView.setText(detail.getDistrict());
        binding.followersView.setText(detail.getTaxAmount());
        binding.websiteView.setText(detail.getPenalty());
        binding.postsView.setText(detail.getReduction());
        binding.likesView.setText(detail.getTotalTax());
        binding.nameView.setText(detail.getDueDate());
    }
}
