/*
 * Shows one market's details. A presenter built in onCreate with the market id loads the data and
 * switches a ViewSwitcher between loading and content. It then passes the response to
 * showDetailMarket, which fills the name, address, phone and image and stores the coordinates.
 * Tapping the market card opens a map at those stored coordinates. This class never reads its
 * arguments or looks up its views itself; newInstance returns MarketDetailFragment_, which fills
 * marketId and the view fields before this code uses them.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.app.Application;
import android.content.Intent;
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
import id.go.evrazo.smartcity.jaki.common.MapLocationActivity;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractorImpl;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.MarketDetailPresenter;
import id.go.evrazo.smartcity.jaki.priceinfo.presenter.MarketDetailPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

public class MarketDetailFragment extends Fragment implements MarketDetailView {

    /**
     * Null until the subclass copies it from the arguments, and it must be set before
     * createPresenter runs.
     */
    protected String marketId;
    protected ImageView ivMarketImage;
    protected TextView tvMarketName;
    protected TextView tvMarketAddress;
    protected TextView tvMarketPhone;
    protected ViewSwitcher viewSwitcher;
    protected View cardMarket;

    private MarketDetailPresenter presenter;
    /**
     * Coordinates of the last loaded market, read by the card click; both stay 0.0 until a
     * response arrives.
     */
    private double latitude_market, longitude_market;

    public static MarketDetailFragment newInstance(String marketId){
        Bundle bundle = new Bundle();
        bundle.putString("marketId", marketId);
        // The subclass instance is what reads the marketId argument and binds the views; a plain
        // MarketDetailFragment would leave both null.
        MarketDetailFragment fragment = new MarketDetailFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its presenter, across activity recreation.
        setRetainInstance(true);
        presenter = createPresenter();
    }

    private MarketDetailPresenter createPresenter() {
        // Needs an attached activity, which holds during onCreate.
        Application application = getActivity().getApplication();
        PriceInfoInteractorImpl interactor = new PriceInfoInteractorImpl(application);

        return new MarketDetailPresenterImpl(application, this, interactor, marketId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound here because onViewCreated runs before onActivityCreated, so
        // cardMarket is non-null.
        presenter.start();
        presenter.refreshData();

        cardMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields at click time, so the map uses whatever coordinates the latest
                // response stored.
                Location locMap = new Location(latitude_market, longitude_market);
                Intent intent = MapLocationActivity.newIntent(getActivity(), locMap);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_market, container, false);
    }

    @Override
    public void showProgress(boolean active) {
        // Child 0 is shown while loading and child 1 once loading ends, so the layout's child
        // order must match.
        if (active) {
            viewSwitcher.setDisplayedChild(0);
        }else{
            viewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showDetailMarket(MarketDetailResponse dataResponse) {
        ImageUtil.loadImageSmall(ivMarketImage, dataResponse.getData().getMarketImageUrl(), R.drawable.market_vector_detail);
        String result_postalCode = "";
        String result_address = "";

        // The server may send the literal text "null", which is treated as missing. For example,
        // address "null" with postal code "10110" displays as "- 10110", while a "null" postal
        // code leaves only a trailing space.
        if (!dataResponse.getData().getMarketPostalCode().equals("null")) {
            result_postalCode = dataResponse.getData().getMarketPostalCode();
        } else {
            result_postalCode = " ";
        }

        if (!dataResponse.getData().getMarketAddress().equals("null")) {
            result_address = dataResponse.getData().getMarketAddress();
        } else {
            result_address = "-";
        }

        tvMarketName.setText(dataResponse.getData().getMarketName());
        tvMarketAddress.setText((result_address) + " " + result_postalCode);
        tvMarketPhone.setText(dataResponse.getData().getMarketPhone());

        // Replaces the text set just above with "-" when the phone is "null" or empty.
        if (dataResponse.getData().getMarketPhone().equals("null") || dataResponse.getData().getMarketPhone().equals("")) {
            tvMarketPhone.setText("-");
        }

        latitude_market = dataResponse.getData().getMarketLocation().getLatitude();
        longitude_market = dataResponse.getData().getMarketLocation().getLongitude();
    }
}
