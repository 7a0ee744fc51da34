/*
 * Aliases for view id resources, read as plain static fields. The id_ fields carry literal numbers
 * fixed in this source, while the named fields copy R.id values when IdRes is first loaded, so
 * only the named fields follow regenerated resources. No field is final, so none is a constant
 * expression: none can serve as a switch case label or annotation value, and any code may reassign
 * them.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

public final class IdRes {

	/**
	 * Literal values: nothing ties these to the current R.id entries, so a rebuild that shifts ids
	 * leaves them unchanged.
	 */
	public static int id_7f0a003c = 2131361852;

	public static int id_7f0a0a17 = 2131364375;

	public static int id_7f0a003d = 2131361853;

	public static int id_7f0a0a18 = 2131364376;

	public static int id_7f0a0095 = 2131361941;

	public static int id_7f0a0a23 = 2131364387;

	public static int id_7f0a00c9 = 2131361993;

	public static int id_7f0a0a3f = 2131364415;

	public static int id_7f0a00d2 = 2131362002;

	public static int id_7f0a00d3 = 2131362003;

	public static int id_7f0a00d4 = 2131362004;

	public static int id_7f0a00d5 = 2131362005;

	public static int id_7f0a00d7 = 2131362007;

	public static int id_7f0a00e3 = 2131362019;

	public static int id_7f0a01dc = 2131362268;

	public static int id_7f0a01de = 2131362270;

	public static int id_7f0a01e1 = 2131362273;

	public static int id_7f0a01e2 = 2131362274;

	public static int id_7f0a01f0 = 2131362288;

	public static int id_7f0a01fc = 2131362300;

	public static int id_7f0a01fd = 2131362301;

	public static int id_7f0a0216 = 2131362326;

	public static int id_7f0a0234 = 2131362356;

	public static int id_7f0a0276 = 2131362422;

	public static int id_7f0a0277 = 2131362423;

	public static int id_7f0a0278 = 2131362424;

	public static int id_7f0a0298 = 2131362456;

	public static int id_7f0a02c6 = 2131362502;

	public static int id_7f0a032e = 2131362606;

	public static int id_7f0a039f = 2131362719;

	public static int id_7f0a045b = 2131362907;

	public static int id_7f0a046d = 2131362925;

	public static int id_7f0a0477 = 2131362935;

	public static int id_7f0a053a = 2131363130;

	public static int id_7f0a057f = 2131363199;

	public static int id_7f0a058f = 2131363215;

	public static int id_7f0a0592 = 2131363218;

	public static int id_7f0a059c = 2131363228;

	public static int id_7f0a059d = 2131363229;

	public static int id_7f0a05b1 = 2131363249;

	public static int id_7f0a05c1 = 2131363265;

	public static int id_7f0a062d = 2131363373;

	public static int id_7f0a0637 = 2131363383;

	public static int id_7f0a063b = 2131363387;

	public static int id_7f0a069c = 2131363484;

	public static int id_7f0a06a8 = 2131363496;

	public static int id_7f0a06c8 = 2131363528;

	public static int id_7f0a07a7 = 2131363751;

	public static int id_7f0a07bd = 2131363773;

	public static int id_7f0a07f8 = 2131363832;

	public static int id_7f0a07fd = 2131363837;

	public static int id_7f0a0868 = 2131363944;

	public static int id_7f0a0876 = 2131363958;

	public static int id_7f0a0898 = 2131363992;

	public static int id_7f0a09bb = 2131364283;

	public static int id_7f0a09d8 = 2131364312;

	/**
	 * From here on, each alias copies an R.id entry with the cz_ prefix; the Java name may differ
	 * from the resource name.
	 */
	public static int container = R.id.cz_container;
	public static int contentLayout = R.id.cz_content_layout;
	public static int detailContent = R.id.cz_detail_content;
	public static int detailFrame = R.id.cz_detail_frame;
	public static int detailImage = R.id.cz_detail_image;
	public static int emptyState = R.id.cz_empty_state;
	public static int footer = R.id.cz_footer;
	public static int fragmentContainer = R.id.cz_fragment_container;
	public static int frameContainer = R.id.cz_frame_container;
	public static int header = R.id.cz_header;
	public static int headerTitle = R.id.cz_header_title;
	public static int icon = R.id.cz_icon;
	/**
	 * The alias names here differ from the resource names, so search layout files by the R.id name
	 * on the right, not by the field name.
	 */
	public static int bodyLayout = R.id.cz_id_a0;
	public static int idC = R.id.cz_id_c;
	public static int footerLayout = R.id.cz_id_c0;
	public static int headerInclude = R.id.cz_id_cap_b;
	public static int idCapE = R.id.cz_id_cap_e;
	public static int idCapG = R.id.cz_id_cap_g;
	public static int toolbarInclude = R.id.cz_id_cap_h;
	public static int idCapL = R.id.cz_id_cap_l;
	public static int idCapM = R.id.cz_id_cap_m;
	public static int idCapN = R.id.cz_id_cap_n;
	public static int idCapO = R.id.cz_id_cap_o;
	public static int idCapP = R.id.cz_id_cap_p;
	/**
	 * listView reads cz_id_cap_q; refreshView and emptyText below likewise alias letter-coded ids.
	 */
	public static int listView = R.id.cz_id_cap_q;
	public static int idCapS = R.id.cz_id_cap_s;
	public static int refreshView = R.id.cz_id_cap_t;
	public static int idCapU = R.id.cz_id_cap_u;
	public static int emptyText = R.id.cz_id_cap_v;
	public static int idCapW = R.id.cz_id_cap_w;
	public static int idCapY = R.id.cz_id_cap_y;
	public static int idCapZ = R.id.cz_id_cap_z;
	public static int idD = R.id.cz_id_d;
	public static int idF = R.id.cz_id_f;
	public static int idG = R.id.cz_id_g;
	public static int idJ = R.id.cz_id_j;
	public static int frameLayout = R.id.cz_id_k;
	public static int idS = R.id.cz_id_s;
	public static int idY = R.id.cz_id_y;
	public static int label = R.id.cz_label;
	public static int labelText = R.id.cz_label_text;
	public static int leftColumn = R.id.cz_left_column;
	public static int messageText = R.id.cz_message_text;
	public static int recyclerView = R.id.cz_recycler_view;
	public static int rightColumn = R.id.cz_right_column;
	public static int subtitleText = R.id.cz_subtitle_text;
	public static int titleText = R.id.cz_title_text;
	public static int valueText = R.id.cz_value_text;
	public static int yearTitle = R.id.cz_year_title;

	/**
	 * These three sit outside the block above, which is ordered by resource name, but they read
	 * from R.id in the same way.
	 */
	public static int headerLayout = R.id.cz_header_layout;
	public static int idE = R.id.cz_id_e;
	public static int viewSwitcher = R.id.cz_view_switcher;

    // Population-data (jakkependudukan) camera permission screen.
    public static int toolbar = R.id.toolbar;

	// The text root of app.binding6.TextRootBinding.
	public static int idCapI = R.id.cz_id_cap_i;
}
