/*
 * Shows the fare estimations for one route at one bus stop. When not in bus-stop mode, it also
 * shows a tappable area that opens the journey screen for that route. The route and the mode flag
 * arrive as fragment arguments, which onCreate reads; onViewCreated then wires the widgets,
 * observes the view model state and starts the first load. Each state goes through
 * RouteDetailRenderer, which calls back into setRefreshing, showRouteDetail and showInfoDialog,
 * and swipe refresh and refresh() repeat the same loadRoute call.
 */
package app.transport.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import transport.ui.SingleLineAdapter;

import tjviewmodel.TjDetailViewModel;
import tjviewmodel.TjDetailViewModelImpl;

import id.go.evrazo.smartcity.transport.tj.TjJourneyActivity;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;

import java.util.List;
import java.util.Locale;

import transport.data2.EstimationInfo;
import transport.data2.EstimationState;
import transport.data2.FareEstimation;

import app.feature.FeatureProviders;
import app.pkb.dialog.InfoDialog;
import app.res5.StringIds;
import app.ui.binding9.ScrollableListBinding;

public class RouteDetailFragment extends Fragment implements RouteDetailView {
    private TjDetailViewModel viewModel;
    private ScrollableListBinding binding;
    /**
     * Read from the "param" argument in onCreate; every load and the journey intent depend on it.
     */
    private TjBusStopRoute route;
    /**
     * When true, the screen is titled with the bus stop name and the journey area stays hidden;
     * when false, it uses the estimation name and shows that area.
     */
    private boolean busStopDetail;

    private void onSwipeRefresh() {
        viewModel.loadRoute(route);
    }

    private void onJourneyClick(View v) {
        openJourney();
    }

    /**
     * Null or empty titles come back unchanged. Otherwise the title is lowercased with the app
     * locale and compared with the prefix resource as written, so a match needs that resource to
     * be lowercase. A title that already starts with the prefix is returned as it is; any other
     * title is inserted into the halte format string.
     */
    private String formatTitle(String title) {
        if (title == null || title.isEmpty()) {
            return title;
        }

        Locale locale = FeatureProviders.getLocale(requireContext());
        String prefix = getString(StringIds.halte_prefix);

        if (title.toLowerCase(locale).startsWith(prefix)) {
            return title;
        } else {
            return getString(StringIds.halte, title);
        }
    }

    /**
     * The keys "param" and "busStopDetail" must match the ones onCreate reads back.
     */
    public static RouteDetailFragment newInstance(TjBusStopRoute route, boolean busStopDetail) {
        Bundle args = new Bundle();
        args.putSerializable("param", route);
        args.putSerializable("busStopDetail", busStopDetail);

        RouteDetailFragment fragment = new RouteDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openJourney() {
        Intent intent = TjJourneyActivity.newIntent(requireActivity(), route.getRoute());
        startActivity(intent);
    }

    @Override
    public void setRefreshing(boolean flag) {
        binding.swipeRefresh.setRefreshing(flag);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "tj_route_detail");
        // Besides the dialog, an error message also reveals emptyLayout.
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRouteDetail(EstimationInfo info) {
        binding.titleText.setText(getString(StringIds.perkiraan, info.getName()));
        List<FareEstimation> estimationList = info.getEstimationList();

        SingleLineAdapter adapter = new SingleLineAdapter(estimationList, (estimation, ignore) -> {
            onRouteItemClick(estimation, ignore);
        });
        binding.recyclerView.setAdapter(adapter);

        binding.emptyLayout.setVisibility(View.VISIBLE);

        // An empty list hides the top section and shows the scroll area; a list with one or more
        // items does the reverse.
        if (estimationList.isEmpty()) {
            binding.topLayout.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }

        // loadingLayout carries the journey click listener, so hiding it in bus-stop mode removes
        // the way to open the journey screen.
        if (busStopDetail) {
            binding.loadingLayout.setVisibility(View.GONE);
        } else {
            binding.loadingLayout.setVisibility(View.VISIBLE);
        }

        if (busStopDetail) {
            requireActivity().setTitle(formatTitle(route.getBusStop().getBusStopName()));
        } else {
            requireActivity().setTitle(info.getName());
        }
    }

    @Override
    public void onStateChanged(EstimationState state) {
        RouteDetailRenderer.render(this, state);
    }

    private static void onRouteItemClick(FareEstimation estimation, int index) {

    }

    /**
     * Same reload as a swipe. Call it only after onViewCreated, since viewModel is assigned there.
     */
    public void refresh() {
        viewModel.loadRoute(route);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        route = (TjBusStopRoute) requireArguments().getSerializable("param");
        busStopDetail = requireArguments().getBoolean("busStopDetail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollableListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(TjDetailViewModelImpl.class);
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.loadingLayout.setOnClickListener(this::onJourneyClick);

        // These areas stay hidden until showRouteDetail decides which ones the data needs.
        binding.scrollView.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);

        // Observing before loadRoute lets the states of that load reach this view. The view
        // lifecycle owner stops delivery once the view is destroyed.
        viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
        viewModel.loadRoute(route);
    }
}
