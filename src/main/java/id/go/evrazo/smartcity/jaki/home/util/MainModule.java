/*
 * Builds the home screen's module tiles and the click action behind each one. The constructor
 * fixes the module order, taking the caller's list or DEFAULT_ORDER when that list is null or
 * empty. initMenus then maps each known key to a ModuleItem and copies the items named in the
 * order into menus, numbering each by its position. Tiles built with makeItem get a listener that
 * opens a screen and records an analytics action, and the survey tile first passes through
 * ensureLoggedInThen. getModuleItems and getFirstItems return sorted copies, so sorting never
 * changes menus itself.
 */
package id.go.evrazo.smartcity.jaki.home.util;

import android.app.Activity;
import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.collaboration.CollaborationListActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.emergencycontact.ContactListActivity;
import id.go.evrazo.smartcity.jaki.event.EventTabListActivity;
import id.go.evrazo.smartcity.jaki.home.model.AppJakartaAmanModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.AppJejakModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.AppSekolahmuModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.InternalModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.ModuleClickListener;
import id.go.evrazo.smartcity.jaki.home.model.ModuleItem;
import id.go.evrazo.smartcity.jaki.home.model.WebClmItem;
import id.go.evrazo.smartcity.jaki.ispu.IspuActivity;
import id.go.evrazo.smartcity.jaki.jakapps.JakAppsListActivity;
import id.go.evrazo.smartcity.jaki.pantaubanjir.PantauBanjirActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.PriceInfoActivity;
import id.go.evrazo.smartcity.jaki.report.ReportListActivity;
import id.go.evrazo.smartcity.jaki.survey.SurveyActivity;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainModule {
    private static final Logger logger = LoggerFactory.getLogger(MainModule.class);

    /**
     * Keys used when no order is given. A key yields a tile only if initMenus registers it; any
     * other key is skipped with a debug log.
     */
    private static final String[] DEFAULT_ORDER = new String[] {
            "warta", "respons", "pangan",
            "jejak", "clm", "jktaman",
            "sekolahmu", "pantau", "siaga",
            "ispu", "survei", "apps",
            "collab"
    };

    public static MainModule createDefault(Application application) {
        return new MainModule(application);
    }

    private Application application;
    private List<ModuleItem> menus;
    /**
     * Every module this class knows, by key. menus holds only the ones named in moduleOrder.
     */
    private Map<String, ModuleItem> moduleNames;
    private SessionHandler sessionHandler;
    private Analytics analytics;
    private List<String> moduleOrder;

    public MainModule(Application application) {
        this(application, Collections.emptyList());
    }

    public MainModule(Application application, List<String> moduleOrder) {
        this.application = application;
        this.sessionHandler = SessionHandler.getInstance(application);
        this.analytics = Analytics.newInstance(application);

        // An empty list is treated like null, so createDefault and the one-argument constructor
        // both use DEFAULT_ORDER.
        if (moduleOrder != null && moduleOrder.size() > 0) {
            this.moduleOrder = moduleOrder;
        } else {
            this.moduleOrder = Arrays.asList(DEFAULT_ORDER);
        }

        // Must run after moduleOrder is assigned, because initMenus walks that list to build
        // menus.
        initMenus();
    }

    private void initMenus() {
        moduleNames = new HashMap<>();
        // Items from makeItem start with order 0, and the loop below gives them their real order.
        // Each lambda passes the clicked Activity to a show method.
        moduleNames.put("warta", makeItem(0, R.string.label_event_feature, R.drawable.ic_module_news, activity -> showEvent(activity)));
        moduleNames.put("respons", makeItem(0, R.string.label_report_feature, R.drawable.ic_module_report, activity -> showReport(activity)));
        moduleNames.put("pangan", makeItem(0, R.string.label_home_price_info, R.drawable.ic_module_price_info, activity -> showPriceInfo(activity)));
        moduleNames.put("pantau", makeItem(0, R.string.label_home_flood_monitoring, R.drawable.ic_module_flood_monitoring, activity -> showPantauBanjir(activity)));
        moduleNames.put("siaga", makeItem(0, R.string.label_emergency_contact, R.drawable.ic_module_contact, activity -> showEmergencyContact(activity)));
        moduleNames.put("ispu", makeItem(0, R.string.label_ispu_feature, R.drawable.ic_module_ispu, activity -> showIspu(activity)));
        moduleNames.put("survei", makeItem(0, R.string.label_survey_feature, R.drawable.ic_module_survey, activity -> showSurvey(activity)));
        moduleNames.put("apps", makeItem(0, R.string.label_jak_apps_feature, R.drawable.ic_module_jakapps, activity -> showJakApps(activity)));
        moduleNames.put("collab", makeItem(0, R.string.label_collaboration_feature, R.drawable.ic_module_collabs, activity -> showCollaboration(activity)));
        // These four keys use their own ModuleItem classes, so their click behaviour is not set in
        // this class.
        moduleNames.put("jejak", new AppJejakModuleItem(0));
        moduleNames.put("clm", new WebClmItem(0));
        moduleNames.put("jktaman", new AppJakartaAmanModuleItem(0));
        moduleNames.put("sekolahmu", new AppSekolahmuModuleItem(0));

        int i = 0;
        menus = new ArrayList<>();
        for (String module: moduleOrder) {
            ModuleItem item = moduleNames.get(module);
            if (item != null) {
                // A key listed twice adds the same item object to menus twice, and that item keeps
                // the order of its last position.
                item.setOrder(i);
                menus.add(item);
            } else {
                logger.debug("not available module '{}'", module);
            }
            // i advances even for an unknown key, so orders match positions in moduleOrder and can
            // have gaps. For example, with [warta, x, pangan], warta gets 0, x is skipped and
            // pangan gets 2.
            i++;
        }
    }

    private ModuleItem makeItem(int order, int nameId, int iconId, ModuleClickListener listener) {
        return new InternalModuleItem(order, nameId, iconId, listener);
    }

    public List<ModuleItem> getModuleItems() {
        // Since orders are small non-negative positions, the subtraction comparator cannot
        // overflow, and the result follows moduleOrder.
        List<ModuleItem> items = new ArrayList<>(menus);
        Collections.sort(items, (o1, o2) -> o1.getOrder() - o2.getOrder());
        return items;
    }

    /**
     * Takes the first count entries of menus in list order and then sorts them. A count above the
     * number of built items makes menus.get throw IndexOutOfBoundsException, and a count of zero
     * or less gives an empty list.
     */
    public List<ModuleItem> getFirstItems(int count) {
        List<ModuleItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(menus.get(i));
        }

        Collections.sort(items, (o1, o2) -> o1.getOrder() - o2.getOrder());
        return items;
    }

    private void showEvent(Activity activity) {
        activity.startActivity(EventTabListActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_event);
    }

    private void showReport(Activity activity) {
        activity.startActivity(ReportListActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_report);
    }

    private void showPriceInfo(Activity activity) {
        activity.startActivity(PriceInfoActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_priceinfo);
    }

    private void showPantauBanjir(Activity activity) {
        activity.startActivity(PantauBanjirActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_pantau_banjir);
    }

    private void showSurvey(Activity activity) {
        // The survey tile is the only one from makeItem that needs a session. Without one, the
        // login option screen opens instead, and the analytics action below is recorded either
        // way.
        ensureLoggedInThen(activity, () -> activity.startActivity(SurveyActivity.newIntent(activity)));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_survey);
    }

    private void showEmergencyContact(Activity activity) {
        activity.startActivity(ContactListActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_contact);
    }

    private void showIspu(Activity activity) {
        activity.startActivity(IspuActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_ispu);
    }

    private void showCollaboration(Activity activity) {
        activity.startActivity(CollaborationListActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_collaboration);
    }

    private void showJakApps(Activity activity) {
        activity.startActivity(JakAppsListActivity.newIntent(activity));
        analytics.trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_jakapps);
    }

    /**
     * Runs nextAction only when SessionHandler reports a signed-in user. Otherwise it opens the
     * login option screen, and nextAction is not kept to run after login.
     */
    private void ensureLoggedInThen(Activity activity, Runnable nextAction) {
        if (sessionHandler.isLoggedIn()) {
            nextAction.run();
        } else {
            activity.startActivity(LoginOptionActivity.newIntent(activity));
        }
    }
}
