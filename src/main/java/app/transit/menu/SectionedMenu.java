/*
 * Builds and indexes the transit search menu as a flat list. create wraps each result list in a
 * LabeledItemGroup, groups those into MenuSections, and appends a footer section. getCount and
 * getItem then walk the sections by cumulative size, so a row index maps through section, then
 * group, down to the entry.
 */
package app.transit.menu;

import android.app.Activity;

import app.res5.StringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SectionedMenu {
    private final List<MenuSection> sections;

    public SectionedMenu(List<MenuSection> sections) {
        this.sections = sections;
    }

    /**
     * Every list in result must be non-null, because LabeledItemGroup.getSize calls size() on it.
     */
    public static SectionedMenu create(Activity activity, TransitSearchResult result) {
        List<LabeledItemGroup> railGroups = new ArrayList<>();
        // The section keeps a reference to railGroups, so groups added after construction still
        // count.
        MenuSection railSection = new MenuSection(activity.getString(StringIds.trainSectionTitle),
                railGroups);
        railGroups.add(new LabeledItemGroup(activity.getString(StringIds.mrtLabel),
                result.getMrtStationList()));
        railGroups.add(new LabeledItemGroup(activity.getString(StringIds.lrtLabel),
                result.getLrtStationList()));

        List<LabeledItemGroup> stopGroups = new ArrayList<>();
        MenuSection stopsSection = new MenuSection(activity.getString(StringIds.stopSectionTitle),
                stopGroups);
        stopGroups.add(new LabeledItemGroup(activity.getString(StringIds.tjStopLabel),
                result.getBusStopList()));
        stopGroups.add(new LabeledItemGroup(activity.getString(StringIds.quaraTraStopLabel),
                result.getQuaraTraBusStopList()));

        List<LabeledItemGroup> tjGroups = new ArrayList<>();
        MenuSection tjSection = new MenuSection(activity.getString(StringIds.tjRouteSectionTitle),
                tjGroups);
        // Route groups get no label, so their hasLabel is false while they still occupy a header
        // row.
        tjGroups.add(new LabeledItemGroup(result.getBusRouteList()));

        List<LabeledItemGroup> quaraTraGroups = new ArrayList<>();
        MenuSection quaraTraSection = new MenuSection(
                activity.getString(StringIds.quaraTraRouteSectionTitle), quaraTraGroups);
        quaraTraGroups.add(new LabeledItemGroup(
                result.getQuaraTraRouteList()));

        // A section with no groups has size 1, so the footer contributes just its own header row.
        MenuSection footerSection = new MenuSection("", Collections.emptyList());

        List<MenuSection> sections = new ArrayList<>();
        sections.add(railSection);
        sections.add(stopsSection);
        sections.add(tjSection);
        sections.add(quaraTraSection);
        sections.add(footerSection);
        return new SectionedMenu(sections);
    }

    /**
     * Each section adds 1 plus its groups. For example, two MRT stations and no LRT stations give
     * 1+3+2=6 rows.
     */
    public int getCount() {
        int sum = 0;
        for (MenuSection section : sections) {
            sum += section.getSize();
        }
        return sum;
    }

    // Maps a flat list position to the entry inside the section that covers it.
    public MenuEntry getItem(int index) {
        // Example: if the first section has size 6, index 6 falls into the second section as its
        // get(0). An index at or past getCount returns null.
        int offset = 0;
        MenuEntry item = null;
        for (MenuSection section : sections) {
            int nextOffset = offset + section.getSize();
            if (index < nextOffset) {
                return section.get(index - offset);
            }
            offset = nextOffset;
        }
        return item;
    }
}
