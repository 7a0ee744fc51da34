/*
 * Shows the detail of one banner. newInstance stores the banner as a serializable argument, and
 * onCreate reads it back. onViewCreated binds its subtitle, title, image and linkified description
 * into the inflated layout. Links in the description open through CustomTabs, and tapping the
 * image opens it full screen.
 */
package app.beranda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ui.binding3.ScrollInfoBinding;
import app.common3.CustomTabs;
import app.common3.ImageLoader;
import app.common3.ViewUtils;
import app.image.options.DrawableIds;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.Banner;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;

public class BannerDetailFragment extends Fragment {

    private ScrollInfoBinding binding;

    private Banner banner;

    private void openLink(String link) {
        CustomTabs.openUrl(requireActivity(), link);
    }

    private void openImage(View v) {
        startActivity(ImageFullActivity.newIntent(requireActivity(), banner.getContentImage()));
    }

    public static BannerDetailFragment newInstance(Banner banner) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putSerializable("banner", banner);
        BannerDetailFragment fragment = new BannerDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the arguments set by newInstance; requireArguments throws if the fragment was
        // built without them. Reading the banner here makes it available before any view is built,
        // and again after recreation, since arguments are restored.
        banner = (Banner) requireArguments().getSerializable("banner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // Note the mapping: the footer gets the content title, and below, the title view gets the
        // description.
        binding.subtitleView.setText(banner.getContentSubtitle());
        binding.footerView.setText(banner.getContentTitle());
        ImageLoader.loadNoCache(binding.imageView, banner.getContentImage(), DrawableIds.placeholder);

        ViewUtils.setLinkifiedText(binding.titleView, banner.getDescription(), this::openLink);
        binding.imageView.setOnClickListener(this::openImage);
    }
}
