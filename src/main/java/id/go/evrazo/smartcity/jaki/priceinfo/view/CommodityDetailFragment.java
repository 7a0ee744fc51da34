/*
 * Shows price details for one commodity: the highest and lowest prices with their markets, the
 * average price, the price date and an image. The fragment builds a presenter for its commodityId
 * and starts it once the activity exists. The presenter then calls back through
 * CommodityDetailView to switch between the loading and content views and to fill the fields. The
 * view fields are protected and never assigned here; the subclass returned by newInstance binds
 * them after inflation and copies commodityId from the arguments.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.CommodityDetailPresenter;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.CommodityDetailPresenterImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

public class CommodityDetailFragment extends Fragment implements CommodityDetailView {
    private CommodityDetailPresenter presenter;

    protected String commodityId;

    protected TextView tvHighestPrice;
    protected TextView tvHighestUnit;
    protected TextView tvHighestMarketName;
    protected TextView tvLowestPrice;
    protected TextView tvLowestUnit;
    protected TextView tvLowestMarketName;
    protected TextView tvAveragePrice;
    protected ImageView ivCommodityImage;
    protected TextView tvDate;
    protected ViewSwitcher viewSwitcher;


    public static CommodityDetailFragment newInstance(String commodityId) {
        Bundle args = new Bundle();
        args.putString("commodityId", commodityId);
        // Returns the subclass rather than this class, because only the subclass copies the
        // "commodityId" argument into commodityId and binds the view fields.
        CommodityDetailFragment fragment = new CommodityDetailFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes, so the presenter survives
        // activity recreation.
        setRetainInstance(true);
        // commodityId must already be set here, since the presenter receives its value at
        // construction.
        presenter = createPresenter();
    }

    private CommodityDetailPresenter createPresenter() {
        Application application = getActivity().getApplication();
        PriceInfoInteractor interactor =
                new PriceInfoInteractorImpl(application);
        return new CommodityDetailPresenterImpl(application, this, interactor, commodityId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so the showProgress call made by start finds the switcher
        // bound.
        presenter.start();
        presenter.refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_commodity, container, false);
    }

    @Override
    public void showProgress(boolean loading) {
        if (loading) {
            // Child 0 is displayed while loading, and child 1 otherwise.
            viewSwitcher.setDisplayedChild(0);
        } else {
            viewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void showError(String errMessage) {
        // Errors that arrive while the fragment is not resumed are dropped rather than shown.
        if (isResumed()) {
            MessageDialogFragment.newInstance(errMessage).show(getFragmentManager(), "commodity_detail");
        }
    }

    @Override
    public void showDetailCommodity(CommodityDetailResponse result) {
        tvDate.setText(PriceInfoUtil.utcToDate(result.getData().getPriceDate()));

        ImageUtil.loadImageSmall(ivCommodityImage, result.getData().getCommodityImageUrl(), R.drawable.img_category_placeholder);

        // The highest and lowest prices go through intValue before formatting, so any fraction is
        // dropped. The average below keeps its fraction until the formatter rounds it.
        tvHighestPrice.setText(PriceInfoUtil.getCurrencyFormat(result.getData().getCommodityPriceHighest().getPrice().intValue()));
        tvHighestMarketName.setText(result.getData().getCommodityPriceHighest().getMarketName());
        tvHighestUnit.setText("/" + result.getData().getCommodityUnit());

        tvLowestPrice.setText(PriceInfoUtil.getCurrencyFormat(result.getData().getCommodityPriceLowest().getPrice().intValue()));
        tvLowestMarketName.setText(result.getData().getCommodityPriceLowest().getMarketName());
        tvLowestUnit.setText("/" + result.getData().getCommodityUnit());

        String averagePrice;
        // Only the average carries the "Rp" prefix and the unit in a single string; the other two
        // prices show their unit in a separate view.
        averagePrice = "Rp" + PriceInfoUtil.getCurrencyFormatDouble(result.getData().getCommodityPriceAverage().getPrice()) + "/" + result.getData().getCommodityUnit();
        tvAveragePrice.setText(averagePrice);
    }
}
