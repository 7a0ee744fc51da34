/*
 * Shows one event media item as a page: it loads the item's image and shows a play overlay when
 * the item is a video. The item is passed as a Serializable argument by newInstance and read back
 * in onActivityCreated, after onCreateView has found the views. A tap sends the media URL to any
 * app that handles ACTION_VIEW for a video, and otherwise opens ImageFullActivity with the image
 * URL.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.event.model.EventMedia;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

public class ImageItemFragment extends Fragment {

    private EventMedia media;

    private ImageView imageView;

    private View playOverlay;

    public static ImageItemFragment newInstance(EventMedia media) {
        Bundle args = new Bundle();
        // Stored under "media", the key that onActivityCreated reads back.
        args.putSerializable("media", media);

        ImageItemFragment fragment = new ImageItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here and not in onCreateView. The views it fills were found there, and the
        // lifecycle runs that first. For videos the image URL is still what gets loaded, with the
        // overlay shown on top.
        media = (EventMedia) getArguments().getSerializable("media");
        ImageUtil.loadImageRectangleLarge(imageView, media.getImageUrl(), R.drawable.img_placeholder);
        playOverlay.setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_image_item, container, false);

        playOverlay = view.findViewById(R.id.play_overlay);

        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setOnClickListener(v-> onImageClicked());

        return view;
    }

    private void onImageClicked() {
        if (media.isVideo()) {
            showVideo(media);
        }
        else {
            showImage(media);
        }
    }

    private void showVideo(EventMedia media) {
        // Hands the media URL to whatever app handles ACTION_VIEW. If none can, startActivity
        // throws ActivityNotFoundException and a long toast is shown instead.
        Intent  intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(media.getMediaUrl()));
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app, Toast.LENGTH_LONG);
        }
    }

    private void showImage(EventMedia media) {
        // Shows the image URL full screen, not the media URL.
        startActivity(ImageFullActivity.newIntent(getActivity(), media.getImageUrl()));
    }
}
