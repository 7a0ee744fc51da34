/*
 * Hotline screen with two call buttons and a back button. Each call builds a tel: URI from a
 * phone-number string resource and starts an ACTION_VIEW intent. When no app can handle the
 * intent, a short toast is shown. Back pops the parent fragment manager's back stack, and the
 * fragment keeps no state except the view binding.
 */
package app.aldevan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.binding6.LinearTextImageBinding;
import app.image.options.StyleIds;

import res.StringRes;

public class HotlineFragment extends Fragment {

    private LinearTextImageBinding binding;

    /**
     * Follows the same steps as callSecondaryLine and differs only in the string resource it
     * reads.
     */
    private void callPrimaryLine() {
        Uri phoneUri = Uri.parse("tel:" + getString(StringRes.primary_hotline_number));
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(phoneUri);

        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException exception) {
            // No installed app handles the intent, so a toast is shown instead of a crash.
            Toast.makeText(requireActivity(), StyleIds.activityNotFoundMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private void callSecondaryLine() {
        Uri phoneUri = Uri.parse("tel:" + getString(StringRes.secondary_hotline_number));
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(phoneUri);

        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(requireActivity(), StyleIds.activityNotFoundMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dials the secondary hotline number; this handler is attached to leftLayout.
     */
    private void onPrimaryClicked(View view) {
        this.callSecondaryLine();
    }

    /**
     * Dials the primary hotline number; this handler is attached to rightLayout.
     */
    private void onSecondaryClicked(View view) {
        this.callPrimaryLine();
    }

    private void onBackClicked(View view) {
        this.goBack();
    }

    public static HotlineFragment newInstance() {
        Bundle bundle = new Bundle();
        HotlineFragment fragment = new HotlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void goBack() {
        // popBackStack is asynchronous, and it does nothing when the back stack is empty.
        this.getParentFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = LinearTextImageBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // leftLayout dials the secondary line, rightLayout dials the primary line, and iconImage
        // goes back.
        this.binding.leftLayout.setOnClickListener(this::onPrimaryClicked);
        this.binding.rightLayout.setOnClickListener(this::onSecondaryClicked);
        this.binding.iconImage.setOnClickListener(this::onBackClicked);
    }
}
