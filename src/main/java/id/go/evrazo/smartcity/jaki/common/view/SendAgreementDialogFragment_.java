/*
 * Subclass that fills title, message and agreement from the fragment arguments during onCreate,
 * before the parent's onCreate runs. It uses the AndroidAnnotations API types. It keeps the
 * content view only so internalFindViewById can search it, notifies its instance notifier once the
 * view is created, and clears the reference in onDestroyView. A nested FragmentBuilder_ writes the
 * same argument keys as the parent's newInstance, and a class-keyed map serves as the bean store.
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

public final class SendAgreementDialogFragment_
        extends SendAgreementDialogFragment
        implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ and the parent onCreate run, then
        // the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields must be set before super.onCreate, since the dialog built afterwards reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the parent returns null here, contentView_ stays null and every lookup returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Keys shared by newInstance, the builder and injectFragmentArguments_, so renaming one breaks
     * the hand-off between them.
     */
    public static final String TITLE_ARG = "title";
    public static final String MESSAGE_ARG = "message";
    public static final String AGREEMENT_ARG = "agreement";

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the matching field null.
        if (args_ != null) {
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(MESSAGE_ARG)) {
                message = args_.getString(MESSAGE_ARG);
            }
            if (args_.containsKey(AGREEMENT_ARG)) {
                agreement = args_.getString(AGREEMENT_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SendAgreementDialogFragment>
    {


        @Override
        public SendAgreementDialogFragment build() {
            // Creates the subclass with the accumulated arguments; a setter never called behaves
            // as a missing key.
            SendAgreementDialogFragment_ fragment_ = new SendAgreementDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ title(String title) {
            args.putString(SendAgreementDialogFragment_.TITLE_ARG, title);
            return this;
        }

        public FragmentBuilder_ message(String message) {
            args.putString(SendAgreementDialogFragment_.MESSAGE_ARG, message);
            return this;
        }

        public FragmentBuilder_ agreement(String agreement) {
            args.putString(SendAgreementDialogFragment_.AGREEMENT_ARG, agreement);
            return this;
        }

    }

}
