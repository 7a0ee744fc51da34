/*
 * Lists the commodities sold in one market, identified by the marketId argument, as a vertical
 * list. CommodityListInMarketFragment_ injects marketId before onCreate builds the presenter with
 * it. It also binds the views before onActivityCreated starts the presenter and requests the data.
 * The presenter reports back through showError and showCommodity.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.priceinfo.adapter.CommodityListInMarketAdapter;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.CommodityListInMarketPresenter;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.CommodityListInMarketPresenterImpl;

import java.util.List;

public class CommodityListInMarketFragment extends Fragment implements CommodityListInMarketView, AdapterListener<ListCommodityInMarketDataResponse> {

    protected String marketId;

    protected RecyclerView recycleView;

    protected TextView tvTitleKomoditas;

    protected TextView tvDataNotAvailable;

    private CommodityListInMarketPresenter presenter;


    /**
     * Creates the CommodityListInMarketFragment_ subclass, which reads the "marketId" argument
     * into the field; the key must match its MARKET_ID_ARG.
     */
    public static CommodityListInMarketFragment newInstance(String marketId){
        Bundle arguments = new Bundle();
        arguments.putString("marketId", marketId);

        Fragment fragment = new CommodityListInMarketFragment_();
        fragment.setArguments(arguments);

        return (CommodityListInMarketFragment) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = createPresenter();
    }


    /**
     * Called from onCreate, so marketId must already be injected; the fragment is attached to its
     * activity at that point.
     */
    private CommodityListInMarketPresenter createPresenter(){
        Application application = getActivity().getApplication();
        PriceInfoInteractorImpl interactor = new PriceInfoInteractorImpl(application);
        return new CommodityListInMarketPresenterImpl(application, this, interactor, this.marketId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // start() is called before refreshData(), the same order the price list fragment uses for
        // its unfiltered load.
        presenter.start();
        presenter.refreshData();
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showError(String message) {
        // As in the price list fragment, the dialog is shown only while resumed, because
        // committing it after state is saved throws.
        if (isResumed()) {
            MessageDialogFragment
                    .newInstance(message)
                    .show(getFragmentManager(), "contact_info");
        }
    }

    @Override
    public void showCommodity(List<ListCommodityInMarketDataResponse> commodities) {
        // An empty list shows the not-available message instead of rows. The title is shown in
        // both cases, so it stays hidden only until the first result arrives.
        if(commodities.size()>0){
            tvDataNotAvailable.setVisibility(View.GONE);
        } else{
            tvDataNotAvailable.setVisibility(View.VISIBLE);
        }

        tvTitleKomoditas.setVisibility(View.VISIBLE);

        CommodityListInMarketAdapter adapter = new CommodityListInMarketAdapter(commodities, this);
        recycleView.setAdapter(adapter);
        //-- let the enclosing scrolling parent handle scrolling
        ViewCompat.setNestedScrollingEnabled(recycleView, false);
    }

    @Override
    public void onItemClick(ListCommodityInMarketDataResponse data, int position) {

    }


}
