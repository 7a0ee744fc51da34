/*
 * Extends MapDataFragment to remember the view returned by onCreateView so views can be looked up
 * by id, and to keep a small map of objects keyed by class. While super.onCreate runs, onCreate
 * makes this instance's notifier the current one. Any listener registered in that window is
 * therefore attached to this fragment. Each onViewCreated then notifies those listeners. Because
 * init_ is empty here, nothing registers and the notification reaches no listener. The nested
 * builder creates the fragment and attaches the arguments collected by its base class.
 */
package id.go.evrazo.smartcity.jaki.report.view;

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

public final class MapDataFragment_
    extends MapDataFragment
    implements HasViews, BeanHolder
{

    /**
     * Collects the listeners registered while it is the current notifier during onCreate, and is
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * A later putBean for the same class replaces the earlier object; getBean returns null for a
     * class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Null before onCreateView and again after onDestroyView, so lookups made outside that span
     * return null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is put back once
        // super.onCreate returns so this fragment's notifier stays current only during its own
        // creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the caller assigns the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever super returns, including null, is stored, so a null view makes every lookup
        // return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after super.onViewCreated has finished with the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MapDataFragment_.FragmentBuilder_ builder() {
        return new MapDataFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MapDataFragment_.FragmentBuilder_, MapDataFragment>
    {


        @Override
        public MapDataFragment build() {
            // args holds whatever the base FragmentBuilder collected before build was called.
            MapDataFragment_ fragment_ = new MapDataFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
