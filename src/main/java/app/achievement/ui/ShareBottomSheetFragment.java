/*
 * Bottom sheet offering share targets, which reports the user's choice to the host activity
 * through ShareSheetListener. Every button sets closeNotified and calls closeSheet before
 * dismissing, and onDismiss calls closeSheet only when that flag is unset. As a result, a swipe or
 * outside-tap close is still reported, and a button close is reported once. On phones the sheet
 * opens fully expanded. The host must implement ShareSheetListener, and the param argument can
 * change the title.
 */
package app.achievement.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common3.ContextUtils;
import app.image.options.ArrayIds;
import app.res.view.TextRes;
import app.ui.cards.StatusPanelBinding;

public class ShareBottomSheetFragment extends BottomSheetDialogFragment {

    private StatusPanelBinding binding;
    private ShareSheetListener listener;
    /**
     * Only the value wrapped has an effect: it swaps in wrappedShareTitle; any other value keeps
     * the layout's default title.
     */
    private String param;
    /**
     * Set by every button before dismiss, so onDismiss does not report the close a second time.
     */
    private boolean closeNotified;

    public static ShareBottomSheetFragment newInstance(String param) {
        ShareBottomSheetFragment fragment = new ShareBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background leaves only the sheet layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Captured when the dialog is created and used later, when the dialog shows, to decide
        // whether to expand.
        Context context = getActivity();
        dialog.setOnShowListener(dialogs -> onDialogShown(context, dialogs));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString("param1");
        }

        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, ArrayIds.dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = StatusPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!closeNotified) {
            listener.closeSheet();
        }
        super.onDismiss(dialog);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host is cast here; a host that does not implement ShareSheetListener fails with
        // ClassCastException.
        this.listener = (ShareSheetListener) requireActivity();
        if (param.equals("wrapped")) {
            this.binding.labelText.setText(TextRes.wrappedShareTitle);
        }

        this.binding.iconView.setOnClickListener(this::onDismissClicked);
        this.binding.thirdLayout.setOnClickListener(this::onWhatsAppClicked);
        this.binding.secondLayout.setOnClickListener(this::onStoriesClicked);
        this.binding.firstLayout.setOnClickListener(this::onShareClicked);
    }

    private void onDismissClicked(View view) {
        notifyClosed();
        dismiss();
    }

    private void onWhatsAppClicked(View view) {
        notifyClosed();
        dismiss();

        // For each share button the host receives closeSheet first and the share call second.
        listener.shareToApp("whatsapp");
    }

    private void onStoriesClicked(View view) {
        notifyClosed();
        dismiss();

        listener.shareToApp("stories");
    }

    private void onShareClicked(View view) {
        notifyClosed();
        dismiss();

        listener.shareToAll();
    }

    private void notifyClosed() {
        closeNotified = true;
        listener.closeSheet();
    }

    private void onDialogShown(Context context, DialogInterface dialogs) {
        // Tablets keep the sheet's default state; on other devices it is forced to STATE_EXPANDED
        // once shown.
        if (!ContextUtils.isTablet(context)) {
            BottomSheetDialog sheet = (BottomSheetDialog) dialogs;
            expandSheet(sheet);
        }
    }

    private void expandSheet(BottomSheetDialog sheet) {
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public interface ShareSheetListener {
        void shareToApp(String appType);

        void shareToAll();

        void closeSheet();
    }
}
