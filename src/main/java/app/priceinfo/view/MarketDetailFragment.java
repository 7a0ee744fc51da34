/*
 * Shows one market's detail: image, name, address with postal code, phone, and a button that opens
 * a map at the market's coordinates. newInstance stores the market id. onViewCreated gets an
 * activity-scoped MarketPriceViewModel, observes its detail state and asks it to load that market.
 * MarketDetailRenderer turns each state into showLoading, showMarketDetail or openMarketList. The
 * coordinates are saved by showMarketDetail and read only when the location button is tapped.
 */
package app.priceinfo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding2.SwitcherImageBinding;
import app.common3.ImageLoader;
import app.pkb.dialog.ExitDialog;
import app.priceinfo.viewmodel.MarketPriceViewModel;
import app.priceinfo.viewmodel.MarketViewModelApi;

import id.go.evrazo.smartcity.jaki.common.MapLocationActivity;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailViewState;

import resource.ids.DrawableIds;
import resource.ids.StringIds;

public class MarketDetailFragment extends Fragment implements MarketDetailView {


    private MarketViewModelApi viewModel;
    private String marketId;
    private SwitcherImageBinding binding;
    /**
     * Both stay 0.0 until showMarketDetail runs; the location button uses whatever values they
     * hold at tap time.
     */
    private double latitude, longitude;
    private LegacyTracker tracker;

    public static MarketDetailFragment newInstance(String marketId) {
        Bundle args = new Bundle();
        // The "marketId" key must match the one read in onCreate.
        args.putString("marketId",marketId);
        MarketDetailFragment fragment = new MarketDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showMarketList(String result) {
        ExitDialog dialog = ExitDialog.newInstance(result);
        dialog.show(getParentFragmentManager(), "market_list");
    }


    @Override
    public void showLoading(boolean show) {
        // The switcher's child 0 is the loading view and child 1 is the content.
        if (show) {
            binding.switcher.setDisplayedChild(0);
        } else {
            binding.switcher.setDisplayedChild(1);
        }

    }

    @Override
    public void openMarketList(String error) {
        // Errors that arrive while the fragment is not resumed are dropped, not queued. Showing a
        // dialog after state has been saved would make the fragment transaction fail.
        if (isResumed()) {
            showMarketList(error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
        Bundle args = this.getArguments();

        if (null != args){
            this.marketId = args.getString("marketId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SwitcherImageBinding.inflate(
        inflater,
        container,
        false
        );
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so any fragment in the same activity that asks for
        // MarketPriceViewModel gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MarketPriceViewModel.class);

        binding.includedLayout.locationButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location is built at tap time from the last saved coordinates, so a tap
                // before the detail loads sends (0.0, 0.0).
                Location location = new Location(latitude, longitude);
                Intent intent = MapLocationActivity.newIntent(getActivity(), location);
                startActivity(intent);
            }
        });


        viewModel.getMarketDetailState().observe(getViewLifecycleOwner(), this::render);
        viewModel.loadMarketDetail(marketId);
        tracker = LegacyTrackerFactory.create(getActivity());
        tracker.logCode(StringIds.stringAbout);
    }

    @Override
    public void showMarketDetail(MarketDetail pasar) {

        // Loads the market image at the helper's 144 size and uses the close icon as the fallback
        // drawable.
        ImageLoader.loadSized144(
                binding.iconImage,
                pasar.getMarketImageUrl(),
                DrawableIds.iconClose
        );

        String postalCode = "";
        String address = "";

        // A postal code or address equal to the literal text "null" counts as missing. Example:
        // address "Jl A" with postal code "null" gives "Jl A" plus two spaces; address "null"
        // gives "-" before the postal code.
        if (!pasar.getMarketPostalCode().equals("null")){
            postalCode = pasar.getMarketPostalCode();
        } else {
            postalCode = " ";
        }

        if (!pasar.getMarketAddress().equals("null")) {
            address = pasar.getMarketAddress();
        } else {
            address = "-";
        }

        binding.includedLayout.nameText.setText(pasar.getMarketName());
        binding.includedLayout.addressText.setText(address + " " + postalCode);
        binding.includedLayout.phoneText.setText(pasar.getMarketPhone());

        // Runs after the phone text is set, so a phone of "null" or "" is replaced by "-".
        if (pasar.getMarketPhone().equals("null") || pasar.getMarketPhone().equals("") ){
            binding.includedLayout.phoneText.setText("-");
        }

        // Saved for the location button's click handler.
        latitude = pasar.getMarketLocation().getLatitude();
        longitude = pasar.getMarketLocation().getLongitude();
    }

    @Override
    public void render(MarketDetailViewState state) {
        MarketDetailRenderer.render(this, state);
    }
}
