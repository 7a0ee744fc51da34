/*
 * Subclass that ReportSortDialogFragment.newInstance creates; it tracks whether a view exists and
 * drops the presenter's view callbacks when it does not. viewDestroyed_ is true before
 * onCreateView and after onDestroyView, and show and showProgress return early while it is set.
 * showCriticalMessage instead returns early only when the fragment has no activity, since it shows
 * a toast and dismisses rather than using the layout. FragmentBuilder_ builds this subclass with
 * whatever arguments were put on the builder.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.report.model.SortOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportSortDialogFragment_
    extends ReportSortDialogFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Puts this fragment's notifier in place around init_ and super.onCreate, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass always inflates its own layout, so this needs no fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // From here on, show and showProgress are ignored until a new view is created.
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportSortDialogFragment_ .FragmentBuilder_ builder() {
        return new ReportSortDialogFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds for values stored through putBean under the same class key.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void showCriticalMessage(final String message) {
        if (getActivity() == null) {
            return ;
        }
        super.showCriticalMessage(message);
    }

    public void show(final List<SortOption> options) {
        if (viewDestroyed_) {
            return ;
        }
        super.show(options);
    }

    public void showProgress(final boolean inProgress) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(inProgress);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReportSortDialogFragment_ .FragmentBuilder_, ReportSortDialogFragment>
    {


        @Override
        public ReportSortDialogFragment build() {
            // Builds with args as given; when they hold no "option" entry, onCreate reads a null
            // option and no button starts checked.
            ReportSortDialogFragment_ fragment_ = new ReportSortDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
