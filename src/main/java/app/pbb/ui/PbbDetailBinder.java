/*
 * Fills a profile-header binding with the fields of a PbbDetail and makes its profile section
 * toggle the header layout and avatar when tapped. The binding is fixed at construction, and
 * bindDetail can be called again to overwrite every text field with a newer detail.
 */
package app.pbb.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.pbb.util.NopFormatter;
import app.session2.VisibilityToggler;
import app.ui.binding10.ProfileHeaderBinding;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

public class PbbDetailBinder {
    private final Context context;
    private final ProfileHeaderBinding binding;
    private final NopFormatter formatter;

    /**
     * Context comes from the binding's root view, and the click listener is attached once here, so
     * a binder must wrap a binding that is already inflated.
     */
    public PbbDetailBinder(@NonNull ProfileHeaderBinding binding) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.formatter = new NopFormatter();

        binding.detailProfileSectionLayout.setOnClickListener(this::onCopyClick);
    }

    private void onCopyClick(View view) {
        // Despite the method name, the tap only flips visibility through VisibilityToggler; no
        // clipboard is touched.
        copyText();
    }

    private void copyText() {
        android.view.ViewGroup headerLayout = binding.detailHeaderLayout;
        android.widget.ImageView avatarView = binding.detailAvatarView;
        VisibilityToggler.toggle(headerLayout, avatarView);
    }

    public void bindDetail(@NonNull PbbDetail detail) {
        // Only the NOP goes through NopFormatter; every other field is set exactly as the getter
        // returns it.
        binding.detailStatsFollowingView.setText(formatter.format(detail.getNop()));
        binding.detailLastActiveView.setText(detail.getTahunPajak());
        binding.detailAccountView.setText(detail.getTariff());
        binding.detailEmailView.setText(detail.getAlamat());
        binding.detailBioView.setText(detail.getLuasBumiBeban());
        binding.detailAddressView.setText(detail.getLuasBangunanBeban());
        binding.detailStatsFollowerView.setText(detail.getPbbTerutang());
        binding.detailWebsiteView.setText(detail.getNjopTkp());
        binding.detailStatsPostView.setText(detail.getNjopBumiBeban());
        binding.detailLikesView.setText(detail.getNjop());
        binding.detailUsernameView.setText(detail.getJatuhTempo());
    }
}
