/*
 * Fragment that shows one Moment passed in its arguments: subtitle, title, a content image, and a
 * description whose links open in a custom tab. The moment is read back in onCreate, and
 * onViewCreated relies on it being set. Tapping the image opens it full screen.
 */
package ui.moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.Moment;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;

import app.common3.CustomTabs;
import app.common3.ImageLoader;
import app.common3.ViewUtils;

import ui.binding3.ScrollDetailBinding2;

import app.image.options.DrawableIds;

public class MomentImageFragment extends Fragment {

    private ScrollDetailBinding2 binding;
    private Moment moment;

    public static MomentImageFragment newInstance(Moment moment) {
        Bundle args = new Bundle();
        // The moment travels as a Serializable, so it comes back with the arguments when the
        // fragment is recreated.
        args.putSerializable("moment", moment);
        MomentImageFragment fragment = new MomentImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so this
        // fragment must be built through newInstance.
        moment = (Moment) requireArguments().getSerializable("moment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ScrollDetailBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.secondaryText.setText(moment.getSubtitle());
        binding.tertiaryText.setText(moment.getTitle());
        ImageLoader.loadNoCache(binding.image, moment.getContentImage(), DrawableIds.imagePlaceholder);
        // Link taps inside the description go to openLink instead of the default link handling.
        ViewUtils.setLinkifiedText(binding.primaryText, moment.getDescription(), this::openLink);
        binding.image.setOnClickListener(this::openImage);
    }

    private void openLink(String url) {
        CustomTabs.openUrl(requireActivity(), url);
    }

    private void openImage(View view) {
        Intent intent = ImageFullActivity.newIntent(requireActivity(), moment.getContentImage());
        startActivity(intent);
    }
}
