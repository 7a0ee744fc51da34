/*
 * Lists markets for a poi value, optionally narrowed by a search keyword. The presenter either
 * filters by the keyword or starts and refreshes the full list. It returns results through
 * showMarket, which installs a fresh adapter, keeps the list in originalData and switches between
 * the list and an empty state. A bottom-sheet dialog with four radio options re-sorts originalData
 * through the presenter and records the choice in filterNum, which later refreshes and filters
 * pass back. Tapping a row opens the market detail screen, and user actions are sent to analytics.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.priceinfo.DetailMarketActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.adapter.MarketListAdapter;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.MarketListPresenter;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.MarketListPresenterImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketListFragment extends Fragment implements MarketListView, AdapterListener<ListMarketDataResponse> {
    private static final Logger logger = LoggerFactory.getLogger(MarketListFragment.class);

    protected String poi;
    protected String keywordParam;

    protected SwipeRefreshLayout swipeRefreshView;
    protected RecyclerView recycleView;
    protected View notFoundState;
    protected TextView tvNotFound;
    protected View filterView;

    private MarketListPresenter presenter;
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior mBehavior;
    private View bottom_sheet;
    /**
     * Last list delivered by showMarket; the sort options hand it to the presenter, and it is null
     * until the first delivery.
     */
    private List<ListMarketDataResponse> originalData;
    /**
     * -1 means no sort has been chosen; otherwise it holds the index, 0 to 3, of the checked radio
     * option in the filter sheet.
     */
    private int filterNum = -1;
    private Analytics analytics;
    public static MarketListFragment newSearchInstance(String poi, String keyword) {
        Bundle b = new Bundle();
        // The keys match the field names poi and keywordParam; this class itself never reads the
        // bundle.
        b.putString("keywordParam", keyword);
        b.putString("poi", poi);
        MarketListFragment fragment = new MarketListFragment_();
        fragment.setArguments(b);

        return fragment;
    }

    public static MarketListFragment newInstance(String poi) {
        Bundle b = new Bundle();
        b.putString("poi", poi);

        MarketListFragment fragment = new MarketListFragment_();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains this instance, with its presenter and analytics, across activity recreation.
        setRetainInstance(true);
        presenter = createPresenter();
        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_info_pangan);
    }

    private MarketListPresenter createPresenter() {
        Application app = getActivity().getApplication();
        PriceInfoInteractorImpl interactor = new PriceInfoInteractorImpl(app);
        // poi must already be set here, since the presenter receives it at construction.
        return new MarketListPresenterImpl(app, this, interactor, poi);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("POI-Market", poi);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh follows the same keyword rule as the first load below, but
                // without calling start.
                if (keywordParam != null) {
                    if (!keywordParam.isEmpty()) {
                        presenter.filter(keywordParam, filterNum);
                    } else {
                        presenter.refreshMarket(filterNum);
                    }
                } else {
                    presenter.refreshMarket(filterNum);
                }
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();

                analytics.trackAction(R.string.analytics_category_info_pangan, R.string.analytics_action_info_pangan_market_click_atur);
            }
        });

        // A non-empty keyword goes straight to filter, while a null or empty one starts the
        // presenter and loads the whole list. For example, keyword "" takes the second branch just
        // as null does.
        if (keywordParam != null) {
            if (!keywordParam.isEmpty()) {
                Log.d("priceinfoact", "query " + keywordParam);
                presenter.filter(keywordParam, filterNum);
            } else {
                Log.d("priceinfoact", "not query " + keywordParam);
                presenter.start();
                presenter.refreshMarket(filterNum);
            }
        } else {
            Log.d("priceinfoact", "not query " + keywordParam);
            presenter.start();
            presenter.refreshMarket(filterNum);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_market_list, container, false);

        bottom_sheet = (View) view.findViewById(R.id.bottom_sheet);
        // The inline bottom sheet's behavior is kept so opening the filter dialog can collapse it
        // first.
        mBehavior = BottomSheetBehavior.from(bottom_sheet);

        return view;
    }

    private void showBottomSheetDialog() {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.view_bottom_sheet_filter_market, null);

        final RadioGroup radioGroup = view.findViewById(R.id.rg_filter);
        // Pre-checks the saved option before the listener is attached, so restoring it does not
        // trigger a sort again.
        if(filterNum != -1){
            radioGroup.check(radioGroup.getChildAt(filterNum).getId());
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);
                // Indices follow the radio buttons' order in the layout: 0 is distance descending,
                // 1 distance ascending, 2 order ascending, and 3 order descending. Each case saves
                // the index, sorts originalData and closes the sheet.
                switch (index) {
                    case 0:
                        filterNum = 0;
                        presenter.orderDistance(originalData, "desc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(R.string.analytics_category_info_pangan, R.string.analytics_action_info_pangan_market_click_atur_furthest_price);
                        break;
                    case 1:
                        filterNum = 1;
                        presenter.orderDistance(originalData, "asc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(R.string.analytics_category_info_pangan, R.string.analytics_action_info_pangan_market_click_atur_nearest_price);
                        break;
                    case 2:
                        filterNum = 2;
                        presenter.order(originalData, "asc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(R.string.analytics_category_info_pangan, R.string.analytics_action_info_pangan_market_click_atur_sort_asc);
                        break;
                    case 3:
                        filterNum = 3;
                        presenter.order(originalData, "desc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(R.string.analytics_category_info_pangan, R.string.analytics_action_info_pangan_market_click_atur_sort_desc);
                        break;
                }
            }
        });

        view.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        // The translucent status flag is applied only on API level 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            mBottomSheetDialog.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ((View) view.getParent())
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mBottomSheetDialog.show();
        // Registered after show; clearing the field on dismiss lets onDestroyView skip a dialog
        // that is already closed.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses an open dialog before the view goes, so its window does not outlive the
        // fragment's view.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            mBottomSheetDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean active) {
        // Loading is shown through the swipe-refresh spinner, and passing false also stops a
        // refresh the user started.
        swipeRefreshView.setRefreshing(active);

    }

    @Override
    public void showError(String message) {
        // Showing a dialog fragment after state is saved throws, so errors that arrive while the
        // fragment is not resumed are only logged.
        if (isResumed()) {
            MessageDialogFragment.newInstance(message).show(getFragmentManager(), "MessageDialogFragment");
        } else {
            logger.debug("fragment is paused");
        }
    }

    @Override
    public void showMarket(List<ListMarketDataResponse> dataResponse) {
        this.originalData = dataResponse;
        MarketListAdapter marketListAdapter = new MarketListAdapter(dataResponse, this);
        recycleView.setAdapter(marketListAdapter);

        // Any non-empty result, or an empty one with a keyword, gets the not_found_pasar text;
        // only an empty list without a keyword gets not_found_pasar_data. For example, zero
        // markets for keyword "x" shows not_found_pasar.
        if((dataResponse.size() > 0) || (keywordParam != null && !keywordParam.isEmpty())){
            tvNotFound.setText(getResources().getString(R.string.not_found_pasar));
        }else{
            tvNotFound.setText(getResources().getString(R.string.not_found_pasar_data));
        }
        // The sort control is hidden when there is nothing to sort.
        if(dataResponse.size() > 0){
            notFoundState.setVisibility(View.GONE);
            filterView.setVisibility(View.VISIBLE);
        }else {
            notFoundState.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ListMarketDataResponse dataResponse, int position) {
        // Passes the market id and its image URL to the detail screen.
        Intent intent = DetailMarketActivity.newIntent(getActivity(), dataResponse.getMarketId(), dataResponse.getMarketImageUrl());
        startActivity(intent);
    }
}
