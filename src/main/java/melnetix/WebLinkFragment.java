/*
 * A small screen with two actions: one opens the vaccine information URL in whatever app handles
 * ACTION_VIEW, and the other triggers the activity's back handling. Its layout binding is the only
 * state.
 */
package melnetix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.image.options.StyleIds;

import res.ids.StringIds;

import ui.binding.MenuItemBinding;

public class WebLinkFragment extends Fragment {
    private MenuItemBinding binding;

    private void onWebsiteClicked(View view) {
        openWebsite();
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    public static WebLinkFragment newInstance() {
        Bundle bundle = new Bundle();

        WebLinkFragment baseFragment = new WebLinkFragment();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    /**
     * The URL comes from a string resource. If no app can handle ACTION_VIEW for it, a short toast
     * shows instead of the screen crashing.
     */
    private void openWebsite() {
        String site = getString(StringIds.vaccineInfoUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(site));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(requireActivity(), getString(StyleIds.noBrowserMessage), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MenuItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The section row opens the website and the icon acts as back. Both handlers reach the
        // host activity through requireActivity or startActivity.
        binding.section.setOnClickListener(v -> onWebsiteClicked(v));

        binding.icon.setOnClickListener(v -> onBackClicked(v));
    }
}
