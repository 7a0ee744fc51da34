/*
 * Shows a two-entry chooser, camera or gallery, and forwards the pick to a Listener set by the
 * caller. Analytics records the dialog's display and each pick. The instance is retained across
 * configuration changes, so a listener set once stays in place. If no listener is set, a tap
 * closes the dialog with no callback and no tracking.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PickPictureDialogFragment extends DialogFragment {

    private static final Logger logger = LoggerFactory.getLogger(PickPictureDialogFragment.class);
    private Listener listener;
    private Analytics analytics;

    public static PickPictureDialogFragment newInstance() {
        Bundle args = new Bundle();

        PickPictureDialogFragment fragment = new PickPictureDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps listener and analytics across rotation, since neither is saved in the
        // Bundle.
        setRetainInstance(true);
        // Created here because getActivity needs the fragment to be attached.
        analytics = Analytics.newInstance(getActivity());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every activity creation, so a rotation can record the display again.
        analytics.trackShowFeature(R.string.analytics_feature_pick_picture_dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setTitle(R.string.title_choose_image)
                .setItems(new CharSequence[]{
                        getString(R.string.title_camera),
                        getString(R.string.title_gallery)
                }, (dialogInterface, i) -> {
                    // Without a listener the tap does nothing further, including analytics.
                    if (listener == null) return;
                    // The index follows the order of the items array: 0 is the camera entry and 1
                    // the gallery entry, so reordering the array means changing these cases.
                    switch (i) {
                        case 0:
                            listener.onCaptureFromCamera();
                            analytics.trackAction(R.string.analytics_category_pick_picture_dialog, R.string.analytics_action_pick_picture_camera);
                            break;
                        case 1:
                            listener.onPickFromGallery();
                            analytics.trackAction(R.string.analytics_category_pick_picture_dialog, R.string.analytics_action_pick_picture_gallery);
                            break;
                        default:
                            // do nothing
                    }
                });

        return builder.create();
    }

    public interface Listener {
        void onCaptureFromCamera();

        void onPickFromGallery();
    }

}
