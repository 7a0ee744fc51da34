/*
 * A final subclass of ScanOptionDialogFragment that fills the text field from the fragment
 * arguments and keeps its content view for view lookups. onCreate installs its own
 * OnViewChangedNotifier, injects the "text" argument, runs the parent onCreate and then restores
 * the previous notifier. The nested FragmentBuilder_ creates instances with the argument already
 * set, and a class-keyed map holds beans.
 */
package id.go.evrazo.smartcity.jaki.qrcode.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanOptionDialogFragment_
        extends ScanOptionDialogFragment
        implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    /**
     * Must equal the "text" key that ScanOptionDialogFragment.newInstance writes, or injection
     * finds nothing.
     */
    public final static String TEXT_ARG = "text";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so text is already set when the dialog is built.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, and the lookup returns null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed view is not kept alive by the fragment.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ScanOptionDialogFragment> {

        @Override
        public ScanOptionDialogFragment build() {
            ScanOptionDialogFragment_ fragment_ = new ScanOptionDialogFragment_();
            // args holds whatever the builder's setters put in it, such as the text set through
            // text().
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ text(String text) {
            args.putString(TEXT_ARG, text);
            return this;
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent, text keeps its current value, which is null on a fresh
            // instance.
            if (args.containsKey(TEXT_ARG)) {
                text = args.getString(TEXT_ARG);
            }
        }
    }
}
