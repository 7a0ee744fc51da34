/*
 * Shows a four-column grid of home modules in home_module_recycler: the first modules from the
 * default MainModule plus a show-more item that calls the listener's onMoreMenuClicked. The
 * constructor builds the layout manager and adapter in one pass. onItemClick, invoked through the
 * adapter, starts the tapped module in the root view's activity.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.home.adapter.HomeModuleAdapter;
import id.go.evrazo.smartcity.jaki.home.model.ModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.ShowMoreModuleItem;
import id.go.evrazo.smartcity.jaki.home.util.MainModule;

import java.util.List;

public class ModuleViewMediator implements AdapterListener<ModuleItem> {
    private static final int MAX_COLS = 4;
    /**
     * Includes the show-more tile, so getFirstItems receives 8 - 1 = 7, giving at most two full
     * rows of MAX_COLS.
     */
    private static final int MAX_MODULE_SHOWN = 8;
    private View rootView;
    private RecyclerView recyclerView;
    private HomeModuleAdapter adapter;
    private Listener listener;
    private MainModule mainModule;

    public ModuleViewMediator(View rootView, Listener listener) {
        this.listener = listener;
        this.rootView = rootView;
        Application application = (Application) rootView.getContext().getApplicationContext();
        this.mainModule = MainModule.createDefault(application);

        recyclerView = rootView.findViewById(R.id.home_module_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), MAX_COLS));
        // The adapter field is filled here before setAdapter reads it on the next line.
        initMenuAdapter(listener);
        recyclerView.setAdapter(adapter);
    }

    private void initMenuAdapter(Listener listener) {
        List<ModuleItem> mainMenus = mainModule.getFirstItems(MAX_MODULE_SHOWN - 1);
        // Appending requires getFirstItems to return a mutable list.
        mainMenus.add(new ShowMoreModuleItem(sourceActivity -> listener.onMoreMenuClicked()));
        adapter = new HomeModuleAdapter(mainMenus, this);
    }

    @Override
    public void onItemClick(ModuleItem item, int position) {
        // The root view's context must be an Activity, or this cast throws ClassCastException.
        item.startModule((Activity) rootView.getContext());
    }

    public interface Listener {
        void onMoreMenuClicked();
    }
}
