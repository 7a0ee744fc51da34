/*
 * Aliases for layout resource ids: the layout_ fields hold literal numbers fixed in this source,
 * and the named fields copy R.layout values when LayoutRes is first loaded. None is final, so none
 * can be a switch label, and any code may reassign one.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutRes {

	/**
	 * These literal ids do not follow R.layout if resources are rebuilt.
	 */
	public static int layout_7f0d0023 = 2131558435;

	public static int layout_7f0d0024 = 2131558436;

	public static int layout_7f0d0026 = 2131558438;

	public static int layout_7f0d0027 = 2131558439;

	public static int layout_7f0d0029 = 2131558441;

	public static int layout_7f0d0117 = 2131558679;

	public static int layout_7f0d0118 = 2131558680;

	public static int layout_7f0d0119 = 2131558681;

	public static int layout_7f0d011a = 2131558682;

	public static int layout_7f0d011c = 2131558684;

	public static int layout_7f0d011d = 2131558685;

	public static int layout_7f0d011e = 2131558686;

	public static int layout_7f0d011f = 2131558687;

	public static int layout_7f0d018e = 2131558798;

	public static int layout_7f0d018f = 2131558799;

	public static int layout_7f0d0190 = 2131558800;

	public static int layout_7f0d0191 = 2131558801;

	public static int layout_7f0d0192 = 2131558802;

	public static int layout_7f0d0193 = 2131558803;

	public static int layout_7f0d0194 = 2131558804;

	public static int layout_7f0d0195 = 2131558805;

	public static int layout_7f0d0196 = 2131558806;

	public static int layout_7f0d0197 = 2131558807;

	public static int layout_7f0d0198 = 2131558808;

	public static int layout_7f0d0199 = 2131558809;

	public static int layout_7f0d019a = 2131558810;

	public static int layout_7f0d01e7 = 2131558887;

	public static int layout_7f0d01e8 = 2131558888;

	public static int layout_7f0d020c = 2131558924;

	public static int layout_7f0d020d = 2131558925;

	public static int layout_7f0d0252 = 2131558994;

	public static int layout_7f0d0253 = 2131558995;

	public static int layout_7f0d0254 = 2131558996;

	public static int layout_7f0d027c = 2131559036;

	public static int layout_7f0d027d = 2131559037;

	public static int layout_7f0d027e = 2131559038;

	public static int layout_7f0d027f = 2131559039;

	public static int layout_7f0d0280 = 2131559040;

	public static int layout_7f0d02be = 2131559102;


	/**
	 * Field names here are chosen aliases; several point at letter-coded layouts such as
	 * cz_layout_k, so look up the R.layout name when editing a screen.
	 */
	public static int cardImage = R.layout.cz_card_image;

	public static int frame = R.layout.cz_frame;

	public static int frameContainer = R.layout.cz_frame_container;

	public static int imageFrame = R.layout.cz_image_frame;

	public static int itemCard = R.layout.cz_item_card;

	public static int itemDetail = R.layout.cz_item_detail;

	public static int label = R.layout.cz_label;

	/**
	 * twoText reads cz_layout_cap_l, whose resource name does not mention two texts.
	 */
	public static int twoText = R.layout.cz_layout_cap_l;

	public static int frameRefresh = R.layout.cz_layout_k;

	public static int linearImage = R.layout.cz_layout_l;

	public static int recyclerRefresh = R.layout.cz_layout_m;

	public static int frameListRefresh = R.layout.cz_layout_n;

	public static int refreshRecycler = R.layout.cz_layout_o;

	public static int dualLinear = R.layout.cz_layout_p;

	public static int switcherRefresh = R.layout.cz_layout_q;

	public static int linearTextImage = R.layout.cz_layout_r;

	public static int swipeDetail = R.layout.cz_swipe_detail;

	public static int swipeRecycler = R.layout.cz_swipe_recycler;


	/**
	 * listContent sits apart from the block above, which is ordered by resource name, but is read
	 * the same way.
	 */
	public static int listContent = R.layout.cz_list_content;
}
