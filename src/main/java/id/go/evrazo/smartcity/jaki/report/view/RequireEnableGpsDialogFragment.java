/*
 * Modal dialog asking the user to turn on location. Agreeing opens the system location settings,
 * and declining shows a toast and finishes the host activity.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

public class RequireEnableGpsDialogFragment extends DialogFragment {

    public static RequireEnableGpsDialogFragment newInstance() {

        // The arguments bundle is empty because the dialog takes no parameters.
        Bundle bundle = new Bundle();

        RequireEnableGpsDialogFragment fragment = new RequireEnableGpsDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot dismiss it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_confirm)
                .setMessage(R.string.confirm_change_gps_setting)
                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes and the activity stays open; whether location was
                        // actually enabled is not checked here.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.label_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showToast(getActivity(), R.string.message_gps_not_active, Toast.LENGTH_LONG);
                        // Closes the host activity, not just the dialog; getActivity() must still
                        // be attached when the button is pressed.
                        getActivity().finish();
                    }
                })
                .create();
    }
}
