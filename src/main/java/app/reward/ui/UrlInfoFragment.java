/*
 * Dialog that shows one image from a URI string with a caption; url and title travel in the
 * argument bundle so they survive fragment recreation, are read in onCreate and applied once the
 * view exists.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.ui.binding10.LabeledIconBinding;

public class UrlInfoFragment extends DialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(UrlInfoFragment.class);

    private LabeledIconBinding binding;

    private String url;

    private String title;

    private void onCloseClick(View ignored) {
        this.dismiss();
    }

    public static UrlInfoFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        UrlInfoFragment fragment = new UrlInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from newInstance.
        url = requireArguments().getString("url");
        title = requireArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LabeledIconBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The photo shows at the dialog's width, which is the screen's.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.subtitle.setText(title);
        LOG.debug("Showing URI: {}", url);
        // The title view acts as the close control; tapping it dismisses the dialog.
        binding.title.setOnClickListener(this::onCloseClick);
        // Loaded through ImageLoader.loadNoCache with the placeholder drawable, the same call
        // UploadStructFragment uses for its thumbnail.
        ImageLoader.loadNoCache(binding.icon, url, DrawableIds.placeholder);
    }

}
