/*
 * Subclass of WebViewLinkLongOptionDialog that copies the url argument into the inherited field
 * during onCreate, keeps the content view for lookups by id, and stores bean objects keyed by
 * class. FragmentBuilder_ offers a fluent way to set the url argument and create an instance.
 */
package id.go.evrazo.smartcity.jaki.webviewapp.view;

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

public final class WebViewLinkLongOptionDialog_ extends WebViewLinkLongOptionDialog implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle bundle) {
        // Its own notifier is swapped in while arguments are injected and the parent onCreate
        // runs, then the previous one is restored; injection comes first so url is set before any
        // dialog is built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View>T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView has cleared the view.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        this.contentView_ = super.onCreateView(layoutInflater, container, bundle);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps lookups from reaching a destroyed view.
        this.contentView_ = null;
    }

    private void init_(Bundle bundle) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tells listeners registered with this fragment's notifier that its views are now
        // available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebViewLinkLongOptionDialog_ .FragmentBuilder_ builder() {
        return new WebViewLinkLongOptionDialog_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T > T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            // Leaves url unchanged when the key is absent, so a missing argument keeps it null.
            if (args_.containsKey(WebViewLinkLongOptionDialog_ .URL_ARG)) {
                url = args_.getString(WebViewLinkLongOptionDialog_ .URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebViewLinkLongOptionDialog_ .FragmentBuilder_, WebViewLinkLongOptionDialog>
    {


        @Override
        public WebViewLinkLongOptionDialog build() {
            WebViewLinkLongOptionDialog_ fragment_ = new WebViewLinkLongOptionDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public WebViewLinkLongOptionDialog_ .FragmentBuilder_ url(String url) {
            args.putString("url", url);
            return this;
        }

    }

    /**
     * Must match the key used by newInstance, by FragmentBuilder_.url and by the FragmentArg
     * annotation.
     */
    public final static String URL_ARG = "url";

}
