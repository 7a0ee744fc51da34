/*
 * Shows a market's detail and its commodity list. createIntent packs marketId and marketImageUrl,
 * and onCreate reads them. It then installs the binding's toolbar as the action bar, with an up
 * arrow and no title, and adds two fragments built from marketId into two containers. Up
 * navigation finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.binding2.CoordinatorLinearBinding;

import app.priceinfo.view.CommodityInMarketFragment;
import app.priceinfo.view.MarketDetailFragment;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public class DetailMarketActivity extends AppCompatActivity {

	private Toolbar toolbar;
	private CoordinatorLinearBinding binding;

	private String marketId;
	private String marketImageUrl;

	private MarketDetailFragment marketDetailFragment;
	private CommodityInMarketFragment commodityListFragment;

	/**
	 * The tag lookup keeps a fragment restored after recreation instead of stacking a new one on
	 * top.
	 */
	private void showMarketDetail() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		marketDetailFragment = (MarketDetailFragment)
				fragmentManager.findFragmentByTag("market_detail");
		if (marketDetailFragment == null) {
			marketDetailFragment = MarketDetailFragment.newInstance(marketId);
			fragmentManager.beginTransaction().replace(ViewIds.idPhoto, marketDetailFragment,
					"market_detail")
					.commit();
		}
	}

	private void showCommodityList() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		commodityListFragment = (CommodityInMarketFragment)
				fragmentManager.findFragmentByTag("commodity_list_in_market");
		if (commodityListFragment == null) {
			commodityListFragment = CommodityInMarketFragment.newInstance(marketId);
			fragmentManager.beginTransaction().replace(ViewIds.idVideo, commodityListFragment,
					"commodity_list_in_market")
					.commit();
		}
	}

	/**
	 * Keys must match those read in onCreate; an absent key yields null.
	 */
	public static Intent createIntent(Context context, String marketId, String marketImageUrl) {
		Intent intent = new Intent();
		intent.setClass(context, DetailMarketActivity.class);
		intent.putExtra("marketId", marketId);
		intent.putExtra("marketImageUrl", marketImageUrl);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layoutNotificationDetail);
		binding = CoordinatorLinearBinding.inflate(getLayoutInflater());
		setContentView(binding.getRootView());

		Intent intent = getIntent();
		if (intent != null) {
			marketId = intent.getStringExtra("marketId");
			marketImageUrl = intent.getStringExtra("marketImageUrl");
		}

		// findViewById searches the current content view, so this must follow setContentView with
		// the binding root.
		toolbar = findViewById(ViewIds.idToolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// A press on the up arrow arrives at onSupportNavigateUp, which finishes the activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setElevation(0);
		// Moves the included toolbar to the top of its parent's drawing order, so sibling views
		// don't cover it.
		binding.includedSearch.toolbar.bringToFront();

		// Called after marketId is read, since both fragments take it.
		showMarketDetail();
		showCommodityList();
	}

	@Override
	public boolean onSupportNavigateUp() {
		DetailMarketActivity.this.finish(); // Exit activity
		return true;
	}
}
