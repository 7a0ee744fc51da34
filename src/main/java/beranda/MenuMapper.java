/*
 * Turns the menu API response into model objects. toMenuItems keeps only raw items of known types
 * whose minimum Android version the installed app meets, maps each one and sorts the result by
 * label. toCategories then builds categories whose header menus and sections pick items from that
 * list by id, so an item dropped by the filter is missing from every category. The installed
 * version is read once, when the mapper is built.
 */
package beranda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.graphics.Color;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Banner;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Section;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;

import app.common3.AppVersion;
import app.common3.SemVer;

import app.menu.BerandaMenuResponse;
import app.menu.MenuCategory;
import app.menu.MenuConstants;
import app.menu.SubMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class MenuMapper {

    private static final Logger logger = LoggerFactory.getLogger(MenuMapper.class);

    private final Application application;
    /**
     * Minimum versions must have three numeric parts: 2.10.0 passes, while 2.10 fails and rejects
     * the item.
     */
    private final Pattern versionPattern = Pattern.compile("^\\d+\\.\\d+.\\d+$");
    private final SemVer versionChecker;

    public MenuMapper(Application application) {
        this.application = application;
        String deviceVersion = AppVersion.getVersionName(application);
        this.versionChecker = new SemVer(deviceVersion);
    }

    /**
     * With no minVersion or an empty Android entry the item is allowed; a malformed version
     * rejects it; otherwise it is allowed only when the checker reports the installed version as
     * the same or newer, and a null answer counts as no.
     */
    private boolean isVersionAllowed(BerandaMenuResponse.MenuItem source) {
        boolean result = true;
        BerandaMenuResponse.Version version = source.getMinVersion();
        if (version != null) {
            String androidVersion = version.getAndroid();
            if (androidVersion != null && androidVersion.length() != 0) {
                if (!versionPattern.matcher(androidVersion)
                    .matches()) {
                    logger.warn("Invalid version pattern: '{}'", androidVersion);
                    result = false;
                } else {
                    // result = true iff (same OR newer)
                    result = (versionChecker.isSameVersion(androidVersion) == Boolean.TRUE)
                        || (versionChecker.isNewerThan(androidVersion) == Boolean.TRUE);
                }
            }
        }
        return result;
    }

    /**
     * Output follows the order of menuIds, not of source; ids with no match are skipped, a
     * repeated id is added again, and every source item sharing an id is added. Example: ids [b,
     * a] over items [a, b, c] give [b, a]. Null or empty input gives an immutable empty list.
     */
    private List<MenuItem> selectMenuItems(List<String> menuIds, List<MenuItem> source) {
        if (menuIds == null || source == null || menuIds.size() == 0 || source.size() == 0) return Collections.emptyList();

        final List<MenuItem> list = new ArrayList<>();
        for (String id : menuIds) {
            for (MenuItem item : source) {
                if (id.equals(item.getId())) list.add(item);
            }
        }
        return list;
    }

    /**
     * Adds a leading '#' when it is missing, so "ff0000" becomes "#ff0000"; null or an unparsable
     * colour yields null instead of throwing.
     */
    private Integer parseColor(String hexColor) {
        if (hexColor == null) return null;
        if (!hexColor.startsWith("#")) hexColor = "#" + hexColor;
        Integer colorInt = null;
        try {
            colorInt = Color.parseColor(hexColor);
        } catch (IllegalArgumentException ignored) {
        }
        return colorInt;
    }

    /**
     * Sections and header menus select from the same item list, so one item can appear in several
     * places; a banner is attached only when the source has one.
     */
    private Category toCategory(MenuCategory source, List<MenuItem> items) {
        Category instance = new Category();
        instance.setId(source.getId());
        instance.setIconUrl(source.getIcon());
        instance.setCategoryName(source.getCategoryName());
        instance.setTitle(source.getTitle());
        instance.setSubTitle(source.getSubtitle());
        instance.setSectionList(toSections(source, items));
        instance.setHeaderMenuList(selectMenuItems(source.getMenuIds(), items));
        MenuCategory.Banner sourceBanner = source.getBanner();
        if (sourceBanner != null) {
            Banner banner = new Banner();
            instance.setBanner(banner);
            banner.setBackgroundColor(parseColor(sourceBanner.getBackgroundColor()));
            banner.setImageUrl(sourceBanner.getImageUrl());
            banner.setDark(sourceBanner.isDark());
        }
        return instance;
    }

    /**
     * Labelled items come before unlabelled ones; String.compareTo is case-sensitive, so "Zoo"
     * sorts before "apple".
     */
    private static int compareByLabel(MenuItem o1, MenuItem o2) {
        if (o1.getLabel() != null && o2.getLabel() != null) {
            return o1.getLabel().compareTo(o2.getLabel());
        } else if (o1.getLabel() != null) return -1;
        else return o2.getLabel() != null ? 1 : 0;
    }

    private String lowerOrDefault(String s, String defaultValue) {
        // Locale.ENGLISH keeps lowercasing independent of the device locale, for example with the
        // Turkish dotted I.
        return s != null ? s.toLowerCase(Locale.ENGLISH) : defaultValue;
    }

    /**
     * The analytic event is set only when both its id and its type are present. Type mapping: link
     * becomes web opened in customtabs, webview becomes web opened in a webview, app becomes app,
     * route becomes feature; any other value leaves the type and target unset.
     */
    private MenuItem toMenuItem(BerandaMenuResponse.MenuItem source) {
        MenuItem target = new MenuItem();
        target.setId(source.getId());
        target.setLabel(source.getTitle());
        target.setDescription(source.getSubtitle());
        target.setGroup(lowerOrDefault(source.getGroup(), ""));
        target.setIconUrl(source.getIcon());
        target.setTags(source.getTaging());
        if (source.getAnalyticId() != null && source.getAnalyticType() != null) {
            final AnalyticEvent analyticEvent = new AnalyticEvent(source.getAnalyticId(), source.getAnalyticType());
            target.setAnalyticEvent(analyticEvent);
        }
        String type = lowerOrDefault(source.getType(), "");
        switch (type) {
            case "link": {
                target.setType("web");
                final Web web = new Web();
                web.setUrl(source.getUrl());
                web.setUrlOption("customtabs");
                target.setWeb(web);
                break;
            }
            case "webview": {
                target.setType("web");
                final Web web = new Web();
                web.setUrl(source.getUrl());
                web.setUrlOption("webview");
                target.setWeb(web);
                break;
            }
            case "app": {
                target.setType("app");
                final App app = new App();
                target.setApp(app);
                // Without Android store info the item keeps an empty App object.
                if (source.getApp() != null && source.getApp()
                    .getAndroid() != null) {
                    BerandaMenuResponse.StoreInfo storeInfo = source.getApp()
                        .getAndroid();
                    app.setStoreUrl(storeInfo.getUrl());
                    app.setAppPackage(storeInfo.getId());
                }
            }
            break;
            case "route": {
                target.setType("feature");
                target.setFeatureUri(source.getRoute()
                    .getAndroid());
                break;
            }
        }
        return target;
    }

    private List<Section> toSections(MenuCategory source, List<MenuItem> items) {
        // A category without submenus gets an empty, immutable section list.
        if (source == null || source.getSubmenu() == null || items == null) return Collections.emptyList();

        List<Section> list = new ArrayList<>();
        for (SubMenu asource : source.getSubmenu()) {
            Section section = new Section();
            section.setTitle(asource.getTitle());
            section.setDescription(asource.getSubtitle());
            section.setIconUrl(asource.getIcon());
            section.setMenuList(selectMenuItems(asource.getMenuIds(), items));
            list.add(section);
        }
        return list;
    }

    /**
     * Every category receives the same item list; null sources give an immutable empty list.
     */
    public List<Category> toCategories(List<MenuCategory> sources, List<MenuItem> items) {
        if (sources == null) return Collections.emptyList();

        final List<Category> list = new ArrayList<>();
        for (MenuCategory source : sources) {
            list.add(toCategory(source, items));
        }
        return list;
    }

    public List<MenuItem> toMenuItems(BerandaMenuResponse.MenuItem[] sources) {
        if (sources == null) return Collections.emptyList();

        List<BerandaMenuResponse.MenuItem> filtered = new ArrayList<>();
        for (BerandaMenuResponse.MenuItem source : sources) {
            String type = lowerOrDefault(source.getType(), "");
            // Type is compared in lower case, so "Link" and "LINK" both count as "link".
            if (MenuConstants.KNOWN_TYPES.contains(type) && isVersionAllowed(source)) {
                // keep only known types supported by this app version
                filtered.add(source);
            }
        }

        List<MenuItem> list = new ArrayList<>();
        for (BerandaMenuResponse.MenuItem item : filtered) {
            list.add(toMenuItem(item));
        }
        // Collections.sort is stable, so items with equal labels keep their response order.
        Collections.sort(list, MenuMapper::compareByLabel);
        return list;
    }
}
