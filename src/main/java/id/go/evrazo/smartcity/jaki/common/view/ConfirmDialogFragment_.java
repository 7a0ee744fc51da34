/*
 * Concrete subclass that ConfirmDialogFragment's factories instantiate. It copies the fragment
 * arguments into the inherited fields, tracks the content view for lookups, and offers a fluent
 * builder that uses the same argument keys. Fields are filled in onCreate before the base
 * lifecycle continues, so onCreateDialog sees them later. A class-keyed bean map and a view-change
 * notifier serve the AndroidAnnotations BeanHolder and HasViews contracts.
 */
package id.go.evrazo.smartcity.jaki.common.view;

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

public final class ConfirmDialogFragment_
        extends ConfirmDialogFragment
        implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * These keys must equal the literals used by ConfirmDialogFragment.newInstance, or the
     * arguments are never copied into the fields.
     */
    public static final String TITLE_ARG = "title";
    public static final String MESSAGE_ARG = "message";
    public static final String YES_LABEL_ARG = "yesLabel";
    public static final String NO_LABEL_ARG = "noLabel";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while injection and super.onCreate run, then puts back
        // whatever notifier was installed before.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the fields hold their argument values by the time later
        // lifecycle methods read them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that lookups after the view is torn down return null instead of reaching the
        // old view.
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

    public static ConfirmDialogFragment_.FragmentBuilder_ builder() {
        return new ConfirmDialogFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each field is overwritten only when its key is present. A present key mapped to null
        // still sets null, which onCreateDialog turns into a default.
        if (args != null) {
            if (args.containsKey(TITLE_ARG)) {
                title = args.getString(TITLE_ARG);
            }
            if (args.containsKey(MESSAGE_ARG)) {
                message = args.getString(MESSAGE_ARG);
            }
            if (args.containsKey(YES_LABEL_ARG)) {
                yesLabel = args.getString(YES_LABEL_ARG);
            }
            if (args.containsKey(NO_LABEL_ARG)) {
                noLabel = args.getString(NO_LABEL_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ConfirmDialogFragment_.FragmentBuilder_, ConfirmDialogFragment> {

        @Override
        public ConfirmDialogFragment build() {
            ConfirmDialogFragment_ fragment_ = new ConfirmDialogFragment_();
            // args is the Bundle the builder has collected. Keys never set stay absent, so their
            // fields stay null.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConfirmDialogFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public ConfirmDialogFragment_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }

        public ConfirmDialogFragment_.FragmentBuilder_ yesLabel(String yesLabel) {
            args.putString(YES_LABEL_ARG, yesLabel);
            return this;
        }

        public ConfirmDialogFragment_.FragmentBuilder_ noLabel(String noLabel) {
            args.putString(NO_LABEL_ARG, noLabel);
            return this;
        }
    }
}
