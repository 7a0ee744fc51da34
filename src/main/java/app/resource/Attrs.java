/*
 * Holds int fields for shared lookup: ten literal ints whose value equals the number in their
 * name, then six that copy R.array IDs for category icons, ids and names and for report detail and
 * guide texts. All are public, static and not final, so every reader sees one shared value per
 * field.
 */
package app.resource;

import id.go.evrazo.smartcity.jaki.R;

public final class Attrs {
    public static int attr_2130903043 = 2130903043;
    public static int attr_2130903044 = 2130903044;
    public static int attr_2130903045 = 2130903045;
    public static int attr_2130903046 = 2130903046;
    public static int attr_2130903050 = 2130903050;
    public static int attr_2130903051 = 2130903051;
    public static int attr_2130903052 = 2130903052;
    public static int attr_2130903059 = 2130903059;
    public static int attr_2130903060 = 2130903060;
    public static int attr_2130903061 = 2130903061;

    /**
     * Each takes its R.array value when Attrs is first initialised.
     */
    public static int primaryCategoryIcons = R.array.primary_category_icons;
    public static int primaryCategoryIds = R.array.primary_category_ids;
    public static int reportDetailTitles = R.array.report_detail_titles;
    public static int primaryCategoryNames = R.array.primary_category_names;
    public static int reportGuideDescriptions = R.array.report_guide_descriptions;
    public static int reportGuideTitles = R.array.report_guide_titles;
}
