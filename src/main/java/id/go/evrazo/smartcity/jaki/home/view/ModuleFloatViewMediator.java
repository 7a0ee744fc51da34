/*
 * Fills the module_float_group layout with up to four shortcut icons: the first modules from the
 * default MainModule, followed by a show-more item that calls the listener's onMoreMenuClicked.
 * All the work happens once in the constructor, and each icon starts its module in the activity
 * that owns the root view.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.home.model.ModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.ShowMoreModuleItem;
import id.go.evrazo.smartcity.jaki.home.util.MainModule;

import java.util.List;

public class ModuleFloatViewMediator {
    /**
     * Total slots including the show-more item, so getFirstItems receives MAX_ITEM - 1 = 3.
     */
    private static final int MAX_ITEM = 4;
    private ModuleViewMediator.Listener listener;
    private LinearLayout viewGroup;
    private View rootView;
    private MainModule mainModule;

    public ModuleFloatViewMediator(View rootView, ModuleViewMediator.Listener listener) {
        this.rootView = rootView;
        this.listener = listener;
        this.viewGroup = rootView.findViewById(R.id.module_float_group);
        Application application = (Application) rootView.getContext().getApplicationContext();
        this.mainModule = MainModule.createDefault(application);

        initViews();
    }

    private void initViews() {
        // The root view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) rootView.getContext();
        List<ModuleItem> items = mainModule.getFirstItems(MAX_ITEM - 1);
        // Appending requires getFirstItems to return a mutable list.
        items.add(new ShowMoreModuleItem(sourceActivity -> listener.onMoreMenuClicked()));
        // Clears any existing children so the group holds only these items.
        viewGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        for (ModuleItem item : items) {
            addItem(activity, inflater, item);
        }
    }

    private void addItem(Activity activity, LayoutInflater inflater, ModuleItem item) {
        View view = inflater.inflate(R.layout.view_home_float_menu_item, viewGroup, false);
        ImageView iconView = view.findViewById(R.id.icon_view);
        iconView.setImageResource(item.getIconRes());
        view.setOnClickListener(v -> item.startModule(activity));
        // The item is kept as the view's tag so code holding the view can recover which module it
        // stands for.
        view.setTag(item);

        viewGroup.addView(view);
    }
}
