/*
 * Subclass of MultiImageFragment that does its injection through the AndroidAnnotations API types.
 * In onCreate it reads the image array from the arguments and registers itself for view
 * notifications. onCreateView inflates fragment_multi_image when the parent returns no view.
 * onViewCreated then triggers onViewChanged, which looks up the large image view and the strip.
 * onDestroyView clears those references, and a nested FragmentBuilder_ writes the same argument
 * key that newInstance uses.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultiImageFragment_
        extends MultiImageFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only while init_ runs, so the registration in
        // init_ lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are copied into fields before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed, so lookups in
        // onViewChanged yield null rather than throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the parent supplied no view; attachment to the
        // container is left to the framework.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_multi_image, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view hierarchy be released while the fragment object lives
        // on.
        contentView_ = null;
        imageView = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds imageView and recyclerView; onViewCreated precedes
        // onActivityCreated, so the parent can use both there.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * The unchecked cast holds only because putBean pairs each class key with a value of that
     * type; a class never stored returns null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in fragment_multi_image, otherwise the field stays null.
        imageView = hasViews.internalFindViewById(R.id.image_view);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
    }

    public static final String IMAGE_ITEMS_ARG = "imageItems";

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // If the key is absent, imageItems stays null.
            if (args_.containsKey(IMAGE_ITEMS_ARG)) {
                imageItems = (ImageItem[]) args_.getSerializable(IMAGE_ITEMS_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MultiImageFragment>
    {


        @Override
        public MultiImageFragment build() {
            // Creates the subclass with whatever arguments the setters have accumulated.
            MultiImageFragment_ fragment_ = new MultiImageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Writes the same key that newInstance uses, so both creation paths feed
         * injectFragmentArguments_ alike.
         */
        public FragmentBuilder_ imageItems(ImageItem[] imageItems) {
            args.putSerializable(MultiImageFragment_.IMAGE_ITEMS_ARG, imageItems);
            return this;
        }

    }

}
