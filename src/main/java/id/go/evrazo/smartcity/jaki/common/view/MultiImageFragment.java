/*
 * Shows one large image above a horizontal strip of image items, and tapping an item in the strip
 * loads its URL into the large view. The item array arrives as a serializable fragment argument.
 * The MultiImageFragment_ subclass copies that array into imageItems and binds imageView and
 * recyclerView before onActivityCreated runs. onActivityCreated then shows the first item and
 * wires up the strip.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.ImageItemAdapter;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

public class MultiImageFragment extends Fragment {

    protected ImageItem[] imageItems;

    protected ImageView imageView;

    protected RecyclerView recyclerView;

    /**
     * Stores the array under MultiImageFragment_.IMAGE_ITEMS_ARG and creates the subclass, because
     * only that subclass copies the argument into imageItems and binds the views.
     */
    public static MultiImageFragment newInstance(ImageItem[] imageItems) {
        Bundle args = new Bundle();
        args.putSerializable(MultiImageFragment_.IMAGE_ITEMS_ARG, imageItems);

        MultiImageFragment multiImageFragment = new MultiImageFragment_();

        multiImageFragment.setArguments(args);

        return multiImageFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty array leaves the large image unset instead of indexing past the end.
        if (imageItems.length > 0) {
            onItemClick(imageItems[0], 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The adapter callback routes every strip tap to the same loader as the initial selection.
        ImageItemAdapter adapter = new ImageItemAdapter(imageItems, (imageItem, position) -> {
            onItemClick(imageItem, position);
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * position is not used; the placeholder drawable is passed to ImageUtil alongside the item's
     * URL.
     */
    private void onItemClick(ImageItem imageItem, int position) {
        ImageUtil.loadImage(imageView, imageItem.getUrl(), R.drawable.img_placeholder);
    }
}
