/*
 * Subclass built on the AndroidAnnotations API. It inflates the fragment_ispu layout, binds the
 * view fields of IspuFragment and guards the view callbacks. During onCreate it swaps in its own
 * OnViewChangedNotifier and registers itself. onViewCreated then notifies it, and onViewChanged
 * looks each field up in contentView_. onDestroyView clears those fields again. Each IspuView
 * method returns early while no activity is attached. builder and FragmentBuilder_ offer another
 * way to create it besides newInstance.
 */
package id.go.evrazo.smartcity.jaki.ispu.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IspuFragment_ extends IspuFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; it receives the registration made in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in so init_ registers with it, then restores the previous
        // notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The unchecked cast lets the
        // caller choose the type, and a wrong type fails with ClassCastException at the caller's
        // assignment.
        return ((contentView_ == null) ? null :(T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating fragment_ispu when the superclass returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == (null)) {
            contentView_ = inflater.inflate(R.layout.fragment_ispu, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the references to destroyed views, since the retained fragment outlives them.
        super.onDestroyView();
        contentView_ = (null);
        switcher = (null);
        dateTimeView = (null);
        valueGroup = (null);
        maxValueView = (null);
        maxNameView = (null);
        locationNameView = (null);
        descriptionView = (null);
        ispuLocationNameView = (null);
        ispuTableRecycleView = (null);
        ispuHigestGroup = (null);
        ispuOtherItemGroup = (null);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Runs onViewChanged, so the fields are bound before onActivityCreated in IspuFragment
        // uses them.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static IspuFragment_.FragmentBuilder_ builder() {
        return new IspuFragment_.FragmentBuilder_();
    }

    public final<T >T getBean(Class<T> beanType) {
        // Unchecked cast; returns null for a type that was never put.
        return (T) beans_.get(beanType);
    }

    public final<T >void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    private final Map<Class<?>, Object> beans_ = (new HashMap<Class<? >, Object>());

    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_, and a missing id leaves that field null.
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        dateTimeView = ((TextView) hasViews.internalFindViewById(R.id.date_time_view));
        valueGroup = ((LinearLayout) hasViews.internalFindViewById(R.id.value_group));
        maxValueView = ((TextView) hasViews.internalFindViewById(R.id.max_value_view));
        maxNameView = ((TextView) hasViews.internalFindViewById(R.id.max_name_view));
        locationNameView = ((TextView) hasViews.internalFindViewById(R.id.location_name_view));
        descriptionView = ((TextView) hasViews.internalFindViewById(R.id.description_view));
        ispuLocationNameView = ((TextView) hasViews.internalFindViewById(R.id.ispu_location_name_view));
        ispuTableRecycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.ispu_table_recycle_view));
        ispuHigestGroup = hasViews.internalFindViewById(R.id.ispu_higest_group);
        ispuOtherItemGroup = hasViews.internalFindViewById(R.id.ispu_other_item_group);
    }

    @Override
    public void show(List<IspuItem> result) {
        // This guard, repeated in each view method below, skips the superclass while detached;
        // that superclass needs the activity for the listener, strings and dialogs.
        if (getActivity() == null) {
            return ;
        }
        super.show(result);
    }

    @Override
    public void showTable(List<IspuValueRange> result) {
        if (getActivity() == null) {
            return ;
        }
        super.showTable(result);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() == null) {
            return ;
        }
        super.showMessage(message);
    }

    @Override
    public void showCriticalMessage(String message) {
        if (getActivity() == null) {
            return ;
        }
        super.showCriticalMessage(message);
    }

    @Override
    public void showProgress(boolean progress) {
        if (getActivity() == null) {
            return ;
        }
        super.showProgress(progress);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IspuFragment_.FragmentBuilder_, IspuFragment>
    {


        @Override
        public IspuFragment build() {
            // Applies the arguments collected by the builder, like newInstance does with an empty
            // Bundle.
            IspuFragment_ fragment_ = new IspuFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
