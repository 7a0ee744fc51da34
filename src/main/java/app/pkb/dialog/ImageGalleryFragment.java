/*
 * Shows a large image above a horizontal strip of images; tapping an item in the strip loads that
 * image into the large view. The image array travels in the fragment arguments as a Serializable,
 * and the first image is shown as soon as the view is created.
 */
package app.pkb.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.image.options.MenuIds;
import app.image.options.ViewIds;
import app.picker.ImageAdapter;

import id.go.evrazo.smartcity.jaki.common.model.ImageItem;

public class ImageGalleryFragment extends Fragment {
    private ImageView imageView;
    private ImageItem[] images;
    private RecyclerView recyclerView;

    /**
     * Stores the array in the arguments so it survives fragment recreation; onViewCreated reads it
     * back under the same key.
     */
    public static ImageGalleryFragment newInstance(ImageItem[] images) {
        Bundle args = new Bundle();
        args.putSerializable("imageItems", images);

        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the item's URL without caching and shows a placeholder drawable until it arrives. Its
     * parameters match the item callback given to ImageAdapter.
     */
    private void showImage(ImageItem item, int position) {
        ImageLoader.loadNoCache(imageView, item.getUrl(), DrawableIds.imagePlaceholder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(MenuIds.imageGallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(ViewIds.galleryImage);
        recyclerView = view.findViewById(ViewIds.galleryList);

        Bundle args = getArguments();
        if (args != null) {
            images = (ImageItem[]) args.getSerializable("imageItems");
        }

        // With an empty array the large view gets no image.
        if (images.length > 0) {
            showImage(images[0], 0);
        }

        // Horizontal and not reversed, so items run from the start edge in array order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(images, this::showImage);
        recyclerView.setAdapter(adapter);
    }
}
