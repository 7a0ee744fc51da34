/*
 * Shows one commodity's detail and its market list in a single screen. createIntent packs
 * commodityId and commodityName, and onCreate reads them back. It then sets the toolbar title and
 * back action and places two fragments, each built from commodityId, into two containers.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding2.CoordinatorFramesBinding;
import app.pkb.dialog.DialogViewHolder;

import app.priceinfo.view.CommodityDetailFragment;
import app.priceinfo.view.CommodityMarketListFragment;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public class DetailCommodityActivity extends AppCompatActivity {

	private DialogViewHolder toolbarHelper;
	private CoordinatorFramesBinding binding;

	private String commodityId;
	private String commodityName;

	private CommodityDetailFragment commodityFragment;
	private CommodityMarketListFragment marketListFragment;

	/**
	 * Looks the fragment up by tag first; after the activity is recreated the FragmentManager
	 * restores it, so a new copy is added only when none exists.
	 */
	private void showCommodityDetail() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		commodityFragment = (CommodityDetailFragment)
				fragmentManager.findFragmentByTag("commodity_detail");
		if (commodityFragment == null) {
			commodityFragment = CommodityDetailFragment.newInstance(commodityId);
			fragmentManager.beginTransaction().replace(ViewIds.idPhoto, commodityFragment,
					"commodity_detail")
					.commit();
		}
	}

	private void showMarketList() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		marketListFragment = (CommodityMarketListFragment)
				fragmentManager.findFragmentByTag("market_list_in_commodity");
		if (marketListFragment == null) {
			marketListFragment = CommodityMarketListFragment.newInstance(commodityId);
			fragmentManager.beginTransaction().replace(ViewIds.idFile, marketListFragment,
					"market_list_in_commodity")
					.commit();
		}
	}

	private void onBackClick(View button) {
		DetailCommodityActivity.this.finish();
	}

	/**
	 * These extra keys must match the ones onCreate reads; a missing extra leaves the matching
	 * field null.
	 */
	public static Intent createIntent(Context context, String commodityId, String commodityName) {
		Intent intent = new Intent();
		intent.setClass(context, DetailCommodityActivity.class);
		intent.putExtra("commodityId", commodityId);
		intent.putExtra("commodityName", commodityName);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layoutNotificationItem);

		binding = CoordinatorFramesBinding.inflate(getLayoutInflater());


		Intent intent = getIntent();
		if (intent != null) {
			commodityId = intent.getStringExtra("commodityId");
			commodityName = intent.getStringExtra("commodityName");
		}

		// Replaces the layout set earlier with the binding's root, so the toolbar and fragment
		// containers come from the binding's views.
		setContentView(binding.getRootView());

		toolbarHelper = new DialogViewHolder(binding.includedLayout.containerLayout);
		toolbarHelper.setText(commodityName);
		toolbarHelper.setActionListener(this::onBackClick);

		// Runs after the extras are read because both fragments are created from commodityId.
		showCommodityDetail();
		showMarketList();
	}

	/**
	 * Returning true marks up navigation as handled once the activity is finishing.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		DetailCommodityActivity.this.finish(); // Exit activity
		return true;
	}
}
