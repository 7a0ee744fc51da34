/*
 * Subclass of FlagCommentFragment that inflates the flag-comment layout, binds its widgets, reads
 * its arguments and drops view callbacks once the view is gone. onCreate installs this fragment's
 * own notifier, and init_ registers the fragment with it and copies reportId and comment out of
 * the arguments. onCreateView inflates fragment_flag_comment when the superclass returns no view.
 * onViewCreated fires the notifier so onViewChanged looks up each widget. onDestroyView nulls
 * those widgets and sets viewDestroyed_, so later presenter callbacks return early, and
 * FragmentBuilder_ writes arguments under the same keys injectFragmentArguments_ reads.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlagCommentFragment_
    extends FlagCommentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true so callbacks that arrive before onCreateView are ignored as well as those after
     * onDestroyView; only onCreateView sets it false.
     */
    private volatile boolean viewDestroyed_ = true;
    public final static String COMMENT_ARG = "comment";
    public final static String REPORT_ID_ARG = "reportId";

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        // replaceNotifier swaps a static current notifier, so registerOnViewChangedListener inside
        // init_ attaches this fragment to its own notifier; the previous one is put back after
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so reportId and comment already hold their argument values
        // while the superclass's onCreate runs.
        init_(aSavedInstanceState);
        super.onCreate(aSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView contentView_ is null, so every lookup
        // returns null and the bound widget fields become null.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; the layout is inflated here only when that call
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState) ;
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_flag_comment, container, false);
        }
        viewDestroyed_ = false ;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so each widget reference is cleared here and
        // viewDestroyed_ makes the guarded callbacks below skip work on the missing widgets.
        contentView_ = null;
        this.sendButton = null;
        this.switcher = null;
        this.userImageView = null;
        this.usernameView = null;
        this.description = null;
        this.dateView = null;
        this.optionListGroup = null;
        this.descriptionView = null;
        this.viewDestroyed_ = true ;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through the notifier registered in init_; contentView_ is already
        // set by onCreateView, so the lookups find the inflated widgets.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FlagCommentFragment_.FragmentBuilder_ builder() {
        return new FlagCommentFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for any class that was never passed to putBean.
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sendButton = ((Button) hasViews.internalFindViewById(R.id.send_button));
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        userImageView = ((ImageView) hasViews.internalFindViewById(R.id.user_image_view));
        usernameView = ((TextView) hasViews.internalFindViewById(R.id.username_view));
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        dateView = ((TextView) hasViews.internalFindViewById(R.id.date_view));
        optionListGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.option_list_group));
        descriptionView = ((EditText) hasViews.internalFindViewById(R.id.description_view));
    }

    private void injectFragmentArguments_() {
        // An absent key leaves its field as it was, so a fragment created without the builder
        // keeps reportId and comment at their previous values.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(REPORT_ID_ARG)) {
                reportId = args.getString(REPORT_ID_ARG);
            }
            if (args.containsKey(COMMENT_ARG)) {
                // The cast requires the stored value to be a Comment; the builder's comment method
                // stores only Comment values under this key.
                comment = ((Comment) args.getSerializable(COMMENT_ARG));
            }
        }
    }

    @Override
    public void onFlagCommentOptionLoaded(List<FlagCommentOption> options) {
        // Same guard as the three callbacks below: with no live view the call is dropped instead
        // of reaching widgets that onDestroyView set to null.
        if (viewDestroyed_) {
            return ;
        }
        super.onFlagCommentOptionLoaded(options);
    }

    @Override
    public void showMessage(String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    @Override
    public void showProgress(boolean showProgress) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(showProgress);
    }

    @Override
    public void onFlagCommentDone(String message, String code, boolean error) {
        if (viewDestroyed_) {
            return ;
        }
        super.onFlagCommentDone(message, code, error);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FlagCommentFragment_.FragmentBuilder_, FlagCommentFragment>
    {


        @Override
        public FlagCommentFragment build() {
            // Builds this subclass rather than the base class, so argument injection, widget
            // binding and the destroyed-view guards all apply.
            FlagCommentFragment_ fragment_ = new FlagCommentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter adds one entry to the shared args bundle and returns the builder, so calls
         * chain before build.
         */
        public FlagCommentFragment_.FragmentBuilder_ reportId(String reportId) {
            args.putString(REPORT_ID_ARG, reportId);
            return this;
        }

        public FlagCommentFragment_.FragmentBuilder_ comment(Comment comment) {
            args.putSerializable(COMMENT_ARG, comment);
            return this;
        }

    }

}
