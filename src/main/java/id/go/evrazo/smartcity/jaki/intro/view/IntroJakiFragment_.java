/*
 * Extends the intro page fragment to inject its page argument and bind its image and label views.
 * onCreate swaps in this fragment's notifier, registers the fragment as a listener and reads
 * "page" from the arguments before the superclass onCreate runs. onCreateView keeps the view
 * returned by the superclass. Once onViewCreated fires the notifier, onViewChanged looks up the
 * two views through internalFindViewById. onDestroyView clears all three view references, and the
 * nested builder puts the page into the arguments and creates instances.
 */
package id.go.evrazo.smartcity.jaki.intro.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntroJakiFragment_
    extends IntroJakiFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String PAGE_ARG = "page";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so the fragment's own
        // notifier is swapped in around it and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the span from onCreateView to onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has no fallback inflation, so the lookups depend on the superclass returning the
        // inflated fragment_intro view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so that a destroyed view is not held; they are set again the next time
        // onViewChanged runs.
        imageView = null;
        labelView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated and come before onActivityCreated, which dereferences
        // imageView and labelView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntroJakiFragment_.FragmentBuilder_ builder() {
        return new IntroJakiFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either view is null if the layout lacks that id.
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.image_view));
        labelView = ((TextView) hasViews.internalFindViewById(R.id.label_view));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, page keeps its default of 0, so the first intro page is shown.
            if (args.containsKey(PAGE_ARG)) {
                page = args.getInt(PAGE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IntroJakiFragment_.FragmentBuilder_, IntroJakiFragment>
    {


        @Override
        public IntroJakiFragment build() {
            IntroJakiFragment_ fragment_ = new IntroJakiFragment_();
            // The page set through the builder travels in args and is read back by
            // injectFragmentArguments_ during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public IntroJakiFragment_.FragmentBuilder_ page(int page) {
            args.putInt(PAGE_ARG, page);
            return this;
        }

    }

}
