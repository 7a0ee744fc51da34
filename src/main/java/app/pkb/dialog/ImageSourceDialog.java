/*
 * Shows a two-item list offering camera or gallery as the image source and reports the choice to
 * the parent fragment manager as a fragment result. It logs analytics for the screen and for the
 * chosen option. The caller stores the result key in the arguments. createResultListener or
 * dispatchResult then map the response code to onCameraSelected or onGallerySelected.
 */
package app.pkb.dialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.image.options.StyleIds;

public class ImageSourceDialog extends DialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(ImageSourceDialog.class);
    private LegacyTracker analytics;

    public static FragmentResultListener createResultListener(ImageSourceListener listener) {
        return new FragmentResultListener() {
            @Override
            public void onFragmentResult(String s, Bundle bundle) {
                dispatchResult(bundle, listener);
            }
        };
    }

    /**
     * A missing response code, or an unknown one, calls neither listener method.
     */
    public static void dispatchResult(Bundle bundle, ImageSourceListener listener) {
        String additional = bundle.getString("response");
        LOG.debug("response: {}", additional);
        if ("response.camera".equals(additional)) {
            listener.onCameraSelected();
        }

        if ("response.gallery".equals(additional)) {
            listener.onGallerySelected();
        }
    }

    /**
     * which is the index into the items array from onCreateDialog: 0 is camera and 1 is gallery.
     * Reordering that array must be matched here, and other indexes do nothing.
     */
    private void onOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                sendResult("response.camera");
                analytics.logCodes(StyleIds.imageSourceEvent, StyleIds.cameraAction);
                break;
            case 1:
                sendResult("response.gallery");
                analytics.logCodes(StyleIds.imageSourceEvent, StyleIds.galleryAction);
                break;
        }
    }

    /**
     * An empty arguments bundle gives setResultKey somewhere to write.
     */
    public static ImageSourceDialog newInstance() {
        Bundle args = new Bundle();

        ImageSourceDialog fragment = new ImageSourceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a key, no result is sent, but onOptionSelected still logs the analytics event
     * afterwards.
     */
    private void sendResult(String value) {
        String resultKey = getArguments().getString("result_key");

        if (resultKey == null) {
            LOG.warn("No result key present, ignoring result");
            return;
        }

        Bundle result = new Bundle();
        result.putString("response", value);

        getParentFragmentManager().setFragmentResult(resultKey, result);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array order fixes the indexes that onOptionSelected handles.
        final String[] values = {
                getString(StyleIds.cameraOption),
                getString(StyleIds.galleryOption),
        };

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
                .setTitle(StyleIds.imageSourceTitle)
                .setItems(values, this::onOptionSelected);
        return b.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is created here because onOptionSelected needs it. The screen event is
        // logged on every creation, including recreation.
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StyleIds.imageSourceScreen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setResultKey(String resultKey) {
        getArguments().putString("result_key", resultKey);
    }

    /**
     * The listener.
     */
    public interface ImageSourceListener {
        void onGallerySelected();
        void onCameraSelected();
    }
}
