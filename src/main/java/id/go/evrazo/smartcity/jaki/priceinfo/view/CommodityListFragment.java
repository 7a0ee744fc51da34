/*
 * Shows commodity prices in a two-column grid and lets the user refresh the list, sort it and open
 * an item. The fragment is built through CommodityListFragment_, which fills poi and keywordParam
 * from the arguments and binds the view fields before onCreate and onActivityCreated use them.
 * onActivityCreated starts the first load through the presenter, which answers through
 * showProgress, showError and showCommodity. showCommodity keeps the list in originalData so the
 * sort sheet can reorder it later. filterNum is shared between the sort sheet and the refresh
 * paths, so a pull-to-refresh reloads with the last chosen order.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.priceinfo.DetailCommodityActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.adapter.CommodityListAdapter;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.CommodityListPresenter;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.CommodityListPresenterImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommodityListFragment extends Fragment implements CommodityListView, AdapterListener<ListCommodityDataResponse> {

    private static final Logger logger = LoggerFactory.getLogger(CommodityListFragment.class);

    /**
     * Search keyword from the arguments. Null and empty both mean no search; any other value sends
     * loading through presenter.filter instead of refreshCommodity.
     */
    protected String keywordParam;

    /**
     * Location key from the "poi" argument, handed to the presenter when it is created in
     * onCreate.
     */
    protected String poi;

    // this to check which item filter is selected
    // 0 = harga tertinggi
    // 1 = harga terendah
    // 2 = sort asc
    // 3 = sort desc
    private int filterNum = -1;

    protected View commodityView;

    protected RecyclerView recycleView;

    protected View filterView;

    protected SwipeRefreshLayout swipeRefreshView;

    protected View notFoundState;

    protected View dateView;

    protected TextView tvDate;

    protected TextView tvNotFound;

    private CommodityListPresenter presenter;

    private BottomSheetDialog mBottomSheetDialog;

    private View bottom_sheet;

    private BottomSheetBehavior mBehavior;

    /**
     * The last list passed to showCommodity. The sort options hand it back to the presenter, so it
     * stays null until the first result arrives.
     */
    private List<ListCommodityDataResponse> originalData;

    private Analytics analytics;

    /**
     * Instantiates the CommodityListFragment_ subclass rather than this class, because that
     * subclass copies the "poi" and "keywordParam" arguments into the fields. The key strings must
     * match its POI_ARG and KEYWORD_PARAM_ARG.
     */
    public static CommodityListFragment newSearchInstance(String poi, String keywordParam){
        Bundle arguments = new Bundle();
        arguments.putString("poi", poi);
        arguments.putString("keywordParam", keywordParam);

        Fragment fragment = new CommodityListFragment_();
        fragment.setArguments(arguments);

        return (CommodityListFragment) fragment;
    }

    /**
     * Same as newSearchInstance without a keyword, so keywordParam stays null and the fragment
     * loads the full list.
     */
    public static CommodityListFragment newInstance(String poi) {
        Bundle arguments = new Bundle();
        arguments.putString("poi", poi);

        Fragment fragment = new CommodityListFragment_();
        fragment.setArguments(arguments);

        return (CommodityListFragment) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the presenter and originalData across configuration changes
        // instead of building a new presenter each time.
        setRetainInstance(true);

        // poi must already hold its argument value here. The subclass injects arguments before
        // calling this onCreate; otherwise the presenter would receive null.
        presenter = createPresenter();
        this.analytics = Analytics.newInstance(getActivity());
        this.analytics.trackShowFeature(R.string.analytics_feature_info_pangan);
    }

    private CommodityListPresenter createPresenter(){
        Application application = getActivity().getApplication();
        PriceInfoInteractorImpl interactor = new PriceInfoInteractorImpl(application);
        return new CommodityListPresenterImpl(application, this, interactor, this.poi);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("POI-Commodity", this.poi);

        // Two columns. recycleView was bound in onViewCreated, which runs before this method.
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A non-empty keyword re-runs the search, while null or empty reloads everything.
                // Either way the current filterNum is passed so the chosen order survives the
                // refresh.
                if(keywordParam!=null){
                    if(!keywordParam.isEmpty()){
                        presenter.filter(keywordParam, filterNum);
                    } else {
                        presenter.refreshCommodity(filterNum);
                    }
                } else{
                    presenter.refreshCommodity(filterNum);
                }
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();

                analytics.trackAction(
                        R.string.analytics_category_info_pangan,
                        R.string.analytics_action_info_pangan_commodity_click_atur
                );
            }
        });

        // The initial load mirrors the refresh branches, except that the non-search path also
        // calls presenter.start() first.
        if(keywordParam!=null){
            if(!keywordParam.isEmpty()){
                Log.d("priceinfoact", "query " + keywordParam);
                presenter.filter(keywordParam, filterNum);
            } else {
                Log.d("priceinfoact", "not query "+ keywordParam);
                presenter.start();
                presenter.refreshCommodity(filterNum);
            }
        } else{
            Log.d("priceinfoact", "not query "+ keywordParam);
            presenter.start();
            presenter.refreshCommodity(filterNum);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_list, container, false);

        bottom_sheet =  view.findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws unless the view's parent is a CoordinatorLayout, so the
        // layout must keep bottom_sheet as a direct child of one.
        mBehavior = BottomSheetBehavior.from(bottom_sheet);

        return view;
    }

    private void showBottomSheetDialog() {
        // Collapses the sheet embedded in the layout if it is expanded, before the separate sort
        // dialog opens.
        if(mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // open bottom sheet dialog
        View view = getLayoutInflater().inflate(R.layout.view_bottom_sheet_filter, null);

        RadioGroup radioGroup = view.findViewById(R.id.rg_filter);

        // -1 means no order has been chosen yet; otherwise the matching radio button is
        // pre-checked. This happens before the listener is attached, so restoring the choice does
        // not re-sort the list. It relies on the four options being the first direct children of
        // rg_filter, in the order listed above filterNum.
        if(filterNum!=-1){
            radioGroup.check(radioGroup.getChildAt(filterNum).getId());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radioGroup.findViewById(checkedId);
                // The checked button's position among the group's children decides the sort. An
                // index outside 0 to 3 matches no case and changes nothing.
                int index = radioGroup.indexOfChild(radioButton);

                switch (index) {
                    case 0: // first button
                        filterNum = 0;
                        // For example, choosing the first option sets filterNum to 0 and asks the
                        // presenter to reorder originalData with "desc". Dismissing the dialog
                        // then fires the listener that clears mBottomSheetDialog.
                        presenter.orderDistance(originalData, "desc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(
                                R.string.analytics_category_info_pangan,
                                R.string.analytics_action_info_pangan_commodity_click_atur_highest_price
                        );

                        break;
                    case 1: // second button
                        filterNum = 1;
                        presenter.orderDistance(originalData, "asc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(
                                R.string.analytics_category_info_pangan,
                                R.string.analytics_action_info_pangan_commodity_click_atur_lowest_price
                        );

                        break;
                    case 2: // third button
                        filterNum = 2;
                        // Options 2 and 3 use presenter.order rather than orderDistance, with
                        // "asc" and "desc" respectively.
                        presenter.order(originalData, "asc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(
                                R.string.analytics_category_info_pangan,
                                R.string.analytics_action_info_pangan_commodity_click_atur_sort_asc
                        );

                        break;
                    case 3: // fourth button
                        filterNum = 3;
                        presenter.order(originalData, "desc");
                        mBottomSheetDialog.dismiss();

                        analytics.trackAction(
                                R.string.analytics_category_info_pangan,
                                R.string.analytics_action_info_pangan_commodity_click_atur_sort_desc
                        );

                        break;
                }
            }
        });

        view.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // A new dialog is built on each open. The field lets the radio listener, the close button
        // and onDestroyView reach the current dialog.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The parent is the dialog's container for the content view, which exists only after
        // setContentView. Making its background transparent leaves only the inflated layout's own
        // background visible.
        View vparent = (View) view.getParent();
        vparent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mBottomSheetDialog.show();
        // Nulling the field on dismiss keeps onDestroyView from dismissing a dialog that is
        // already gone.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses a still-open sort dialog before the view is torn down, so its window does not
        // outlive the fragment's view.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
            mBottomSheetDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshView.setRefreshing(show);
    }


    @Override
    public void showError(String message) {
        // Committing a dialog after state is saved throws. While the fragment is not resumed, the
        // message is only logged at debug level and dropped.
        if(isResumed()){
            MessageDialogFragment.newInstance(message).show(getFragmentManager(), MessageDialogFragment.class.getSimpleName());
        } else {
            logger.debug("fragment is paused");
        }
    }

    @Override
    public void showCommodity(List<ListCommodityDataResponse> commodities) {
        Log.d("priceinfoact", "showContact " + keywordParam);
        // Kept so that later sort choices reorder this exact list.
        this.originalData = commodities;
        // A fresh adapter replaces any earlier list each time. setHasFixedSize tells RecyclerView
        // that item changes do not resize it.
        CommodityListAdapter adapter = new CommodityListAdapter(commodities, this);
        recycleView.setAdapter(adapter);
        recycleView.setHasFixedSize(true);

        // A non-empty list or an active search uses not_found_komoditas; only an empty list with
        // no keyword uses not_found_komoditas_data. For example, a search with zero results shows
        // not_found_komoditas with the empty state visible.
        if(commodities.size()>0 || (keywordParam != null && !keywordParam.isEmpty())){
            tvNotFound.setText(getResources().getString(R.string.not_found_komoditas));
        } else{
            tvNotFound.setText(getResources().getString(R.string.not_found_komoditas_data));
        }

        if(commodities.size()>0){

            dateView.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.VISIBLE);

            // The header date comes from the first item's price date only, converted by
            // PriceInfoUtil.utcToDate.
            String date = PriceInfoUtil.utcToDate(commodities.get(0).getPriceDate());
            tvDate.setText(date);

            notFoundState.setVisibility(View.GONE);
        } else{
            dateView.setVisibility(View.GONE);
            filterView.setVisibility(View.GONE);
            notFoundState.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the detail screen for the tapped commodity, passing its id and name; the position is
     * not used.
     */
    @Override
    public void onItemClick(ListCommodityDataResponse data, int position) {
        // Open DetailCommodityActivity
        startActivity(DetailCommodityActivity.newIntent(getActivity(), data.getCommodityId(), data.getCommodityName()));
    }

}
