/*
 * Keeps string ids as static ints: 37 numbered fields with literal values, then named fields
 * copied from R when the class is initialized. The named fields read an R entry whose name is
 * transport_ plus the field name in snake case. Two pairs of fields share an entry, so either name
 * of a pair gives the same id. Nothing here is final, so each read sees the field's current value.
 */
package app.res5;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {
    /**
     * Values don't track R and must be updated by hand if resources get new ids; stringId1 to
     * stringId11 sit above stringId13 onward in value, so index order isn't value order.
     */
    public static int stringId1 = 2131954289;
    public static int stringId2 = 2131954290;
    public static int stringId3 = 2131954292;
    public static int stringId4 = 2131954293;
    public static int stringId5 = 2131954294;
    public static int stringId6 = 2131954295;
    public static int stringId7 = 2131954296;
    public static int stringId8 = 2131954297;
    public static int stringId9 = 2131954298;
    public static int stringId10 = 2131954302;
    public static int stringId11 = 2131954303;
    /**
     * stringId12 sits far below every other value here, 2131952144 against 2131954232 as the next
     * lowest.
     */
    public static int stringId12 = 2131952144;
    public static int stringId13 = 2131954232;
    public static int stringId14 = 2131954233;
    public static int stringId15 = 2131954234;
    public static int stringId16 = 2131954236;
    public static int stringId17 = 2131954237;
    public static int stringId18 = 2131954238;
    public static int stringId19 = 2131954243;
    public static int stringId20 = 2131954244;
    public static int stringId21 = 2131954245;
    public static int stringId22 = 2131954247;
    public static int stringId23 = 2131954251;
    public static int stringId24 = 2131954258;
    public static int stringId25 = 2131954260;
    public static int stringId26 = 2131954261;
    public static int stringId27 = 2131954264;
    public static int stringId28 = 2131954266;
    public static int stringId29 = 2131954267;
    public static int stringId30 = 2131954270;
    public static int stringId31 = 2131954273;
    public static int stringId32 = 2131954274;
    public static int stringId33 = 2131954277;
    public static int stringId34 = 2131954280;
    public static int stringId35 = 2131954285;
    public static int stringId36 = 2131954286;
    public static int stringId37 = 2131954288;

    // Named ids of the transport screens, read from the generated R class.
    public static int NO_DATA = R.string.transport_no_data;
    /**
     * A field name that already begins with TRANSPORT or transport isn't prefixed again: this
     * reads transport_data_fallback_error_message, and transportTitle below reads transport_title.
     */
    public static int TRANSPORT_DATA_FALLBACK_ERROR_MESSAGE = R.string.transport_data_fallback_error_message;
    public static int busStopNameFormat = R.string.transport_bus_stop_name_format;
    public static int busStopPrefix = R.string.transport_bus_stop_prefix;
    public static int busStopTitle = R.string.transport_bus_stop_title;
    public static int bus_route_info = R.string.transport_bus_route_info;
    /**
     * Same R entry as busStopTitle above, so both fields hold the same id.
     */
    public static int bus_stop_title = R.string.transport_bus_stop_title;
    public static int defaultInfoLabel = R.string.transport_default_info_label;
    public static int disclosure_tj = R.string.transport_disclosure_tj;
    public static int errorNoRoute = R.string.transport_error_no_route;
    public static int estimationFormat = R.string.transport_estimation_format;
    public static int estimationLabelFormat = R.string.transport_estimation_label_format;
    public static int globalSearchHint = R.string.transport_global_search_hint;
    public static int gpsDisabled = R.string.transport_gps_disabled;
    public static int halte = R.string.transport_halte;
    public static int halte_prefix = R.string.transport_halte_prefix;
    public static int journeyTitle = R.string.transport_journey_title;
    public static int launcherFallbackMessage = R.string.transport_launcher_fallback_message;
    public static int launcherPackageName = R.string.transport_launcher_package_name;
    public static int locationDisclosure = R.string.transport_location_disclosure;
    public static int locationPermissionDenied = R.string.transport_location_permission_denied;
    public static int lrtLabel = R.string.transport_lrt_label;
    public static int lrtRouteTitle = R.string.transport_lrt_route_title;
    public static int mrtLabel = R.string.transport_mrt_label;
    public static int mrtRouteTitle = R.string.transport_mrt_route_title;
    public static int no_location_access = R.string.transport_no_location_access;
    public static int no_result_for = R.string.transport_no_result_for;
    public static int perkiraan = R.string.transport_perkiraan;
    /**
     * The R reference on the right, not the field name, picks the entry; quaraTraRouteSectionTitle
     * reads transport_quara_tra_route_section_title while quaratraRouteTitle reads
     * transport_quaratra_route_title, each spelled as its R entry is.
     */
    public static int quaraTraRouteSectionTitle = R.string.transport_quara_tra_route_section_title;
    public static int quaraTraStopLabel = R.string.transport_quara_tra_stop_label;
    public static int quaratraRouteTitle = R.string.transport_quaratra_route_title;
    public static int quaratraSearchHint = R.string.transport_quaratra_search_hint;
    public static int scheduleLabelFormat = R.string.transport_schedule_label_format;
    public static int searchResultFormat = R.string.transport_search_result_format;
    public static int searchResultTitle = R.string.transport_search_result_title;
    /**
     * Alias of searchResultTitle: both read transport_search_result_title.
     */
    public static int search_result_title = R.string.transport_search_result_title;
    public static int stationSearchHint = R.string.transport_station_search_hint;
    public static int stopSectionTitle = R.string.transport_stop_section_title;
    public static int tjRouteSectionTitle = R.string.transport_tj_route_section_title;
    public static int tjRouteTitle = R.string.transport_tj_route_title;
    public static int tjStopLabel = R.string.transport_tj_stop_label;
    public static int trainSectionTitle = R.string.transport_train_section_title;
    public static int transportTitle = R.string.transport_title;
    /**
     * Fields already named with transport_ map to the R entry of the same name, as
     * transport_bus_title does here.
     */
    public static int transport_bus_title = R.string.transport_bus_title;
    public static int transport_mrt_title = R.string.transport_mrt_title;
    public static int transport_route_subtitle = R.string.transport_route_subtitle;
    public static int transport_route_x = R.string.transport_route_x;
    public static int transport_route_x_to_y = R.string.transport_route_x_to_y;
    public static int transport_search_keyword_results = R.string.transport_search_keyword_results;
    public static int transport_train_title = R.string.transport_train_title;
    public static int transport_transjakarta_title = R.string.transport_transjakarta_title;
    /**
     * turn_on_gps and gpsDisabled read separate entries, transport_turn_on_gps and
     * transport_gps_disabled.
     */
    public static int turn_on_gps = R.string.transport_turn_on_gps;
}
