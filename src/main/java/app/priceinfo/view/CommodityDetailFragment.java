/*
 * Shows the price detail of one commodity. It reads the commodity id from its arguments and gets
 * the activity-scoped CommodityViewModel. It then observes the detail state and asks the view
 * model to load that id. Each state it receives passes through CommodityDetailRenderer, which
 * calls back into showLoading, showCommodityDetail and showMessage. The binding is built in
 * onCreateView and the observer is registered only in onViewCreated, so the binding exists before
 * any state is rendered.
 */
package app.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding2.SwitcherTextBinding;
import app.common3.ImageLoader;
import app.format.FormatUtils;
import resource.ids.DrawableIds;
import app.pkb.dialog.InfoDialog;
import app.priceinfo.viewmodel.CommodityViewModel;
import app.priceinfo.viewmodel.CommodityViewModelApi;
import resource.ids.StringIds;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailViewState;

public class CommodityDetailFragment extends Fragment implements CommodityDetailView {

    private SwitcherTextBinding binding;
    private String commodityId;
    private LegacyTracker analytics;
    private CommodityViewModelApi viewModel;

    /**
     * Stores the id under the "commodityId" key, which onCreate reads back; arguments are kept by
     * the fragment manager when the fragment is recreated.
     */
    public static CommodityDetailFragment newInstance(String commodityId) {
        Bundle args = new Bundle();
        args.putString("commodityId", commodityId);

        CommodityDetailFragment fragment = new CommodityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, and onCreate is not
        // run again for it, so the analytics event below is logged once per instance.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments commodityId stays null and is passed to loadCommodityDetail as
            // null.
            commodityId = (args.getString("commodityId"));
        }
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StringIds.stringAbout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = SwitcherTextBinding.inflate(inflater, container, false);
        view = binding.getRootView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the activity means ListCommodityFragment in the same activity receives the
        // same CommodityViewModel instance and shares its state.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(CommodityViewModel.class);
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and never renders into a binding from an old view.
        viewModel.getCommodityDetailState().observe(getViewLifecycleOwner(), this::renderState);
        // The load is requested on every view creation, including when a retained instance gets a
        // new view.
        viewModel.loadCommodityDetail(commodityId);
    }

    @Override
    public void renderState(CommodityDetailViewState state) {
        CommodityDetailRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {
        // Child 0 of the switcher is shown while loading and child 1 otherwise, so the child order
        // in the layout must match.
        if (loading) {
            binding.switcher.setDisplayedChild(0);
        } else {
            binding.switcher.setDisplayedChild(1);
        }
    }

    @Override
    public void showMessage(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "commodity_detail");
    }

    @Override
    public void showCommodityDetail(CommodityDetail commodityDetail) {
        binding.titleText.setText(FormatUtils.formatIndonesianDate(commodityDetail.getPriceDate()));
        ImageLoader.loadSized144(binding.includedLayout.image,
                commodityDetail.getCommodityImageUrl(), DrawableIds.imagePlaceholder);
        // intValue truncates the price before formatting, e.g. 12500.75 is shown from 12500, while
        // the average below keeps its fraction.
        binding.includedLayout.highestPrice.setText(FormatUtils.formatInt(commodityDetail.getCommodityPriceHighest().getPrice().intValue()));
        binding.includedLayout.highestPriceLabel.setText(commodityDetail.getCommodityPriceHighest().getMarketName());
        binding.includedLayout.highestUnit.setText("/" + commodityDetail.getCommodityUnit());

        binding.includedLayout.lowestPrice.setText(FormatUtils.formatInt(commodityDetail.getCommodityPriceLowest().getPrice().intValue()));
        binding.includedLayout.lowestPriceLabel.setText(commodityDetail.getCommodityPriceLowest().getMarketName());
        binding.includedLayout.lowestUnit.setText("/" + commodityDetail.getCommodityUnit());

        // Built as "Rp" + formatted average + "/" + unit, e.g. a formatted average of "12.500"
        // with unit "kg" gives "Rp12.500/kg".
        String average = "Rp" + FormatUtils.formatDouble(commodityDetail.getCommodityPriceAverage().getPrice())
                + "/" + commodityDetail.getCommodityUnit();
        binding.includedLayout.averagePrice.setText(average);
    }

}
