/*
 * Themed dialog that ForgotPasswordFragment shows when the entered email fails validation. It
 * renders one fixed string resource as HTML and dismisses itself on OK.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.common3.ViewUtils;

import app.resources4.StringIds;
import app.resources4.StyleIds;

import app.binding5.InfoDialogBinding;

public class ForgotPasswordInfoDialog extends DialogFragment {
    private InfoDialogBinding binding;

    private void onOkClick(View view) {
        dismiss();
    }

    public static ForgotPasswordInfoDialog newInstance() {

        Bundle args = new Bundle();

        ForgotPasswordInfoDialog fragment = new ForgotPasswordInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return StyleIds.dialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored here before onViewCreated uses it, since onViewCreated runs after
        // this method returns.
        return (binding = InfoDialogBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.okButton.setOnClickListener(this::onOkClick);

        // setHtmlText renders any markup inside the string resource instead of showing it as plain
        // characters.
        ViewUtils.setHtmlText(binding.messageView, getString(StringIds.infoMessage));
    }
}
