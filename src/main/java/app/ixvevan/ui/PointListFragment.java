/*
 * Lists the points of one category under a summary header. The view model is shared with the
 * activity, and new searches come in through refreshPointList with a location and a radius.
 * Results arrive as states that PointListStateRenderer routes to showLoading, showPoints or
 * showInfo. showPoints rewrites notes of one known form into a localized string, then fills the
 * list and the header, while a view switcher flips between a loading child and the content.
 */
package app.ixvevan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.res3.StringIds;

import app.ui.model.PlaceMapData;
import app.ui.model.PlaceMapState;

import app.ui.binding3.SwitcherListBinding;

import app.common3.ViewUtils;

import app.ixvevan.PointListContract;
import app.ixvevan.PointListViewModel;

import app.listing.PointAdapter;

import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.IxveVanDetailActivity;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PointListFragment extends Fragment implements PointListView {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(PointListFragment.class);

    private CategoryItem category;

    private SwitcherListBinding binding;

    private PointListContract viewModel;

    public static PointListFragment newInstance(@NonNull CategoryItem category) {
        Bundle args = new Bundle();
        args.putSerializable("category", category);

        PointListFragment fragment = new PointListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * viewModel is assigned in onViewCreated, so this may be called only once the view exists. The
     * category passed here, not the field, goes to the view model.
     */
    public void refreshPointList(@NonNull CategoryItem category, Location location, int radius) {
        LOG.debug("refreshPointList({})", location);
        viewModel.refreshPoints(category, location, radius);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        category = (CategoryItem) arguments.getSerializable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SwitcherListBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With activity scope, the host activity can reach the same view model to drive refreshes.
        viewModel = new ViewModelProvider(requireActivity())
                .get(PointListViewModel.class);

        // Until the first data arrives, the content is hidden and the empty text is visible; child
        // 1, the one showLoading uses for loading, is displayed.
        binding.contentLayout.setVisibility(View.GONE);
        binding.stateBinding.textView.setVisibility(View.VISIBLE);

        binding.recyclerList.setLayoutManager(
                new LinearLayoutManager(getActivity())
        );

        binding.viewSwitcher.setDisplayedChild(1);

        viewModel.getPointListState()
                .observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void renderState(PlaceMapState state) {
        PointListStateRenderer.render(this, state);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.viewSwitcher.setDisplayedChild((loading ? 1 : 0));
    }

    @Override
    public void showInfo(String message) {
        // Shown in the child fragment manager under a fixed tag each time an error state arrives.
        InfoDialog.newInstance(message)
                .show(getChildFragmentManager(),
                "ixvevan_list_info");
    }

    @Override
    public void showPoints(PlaceMapData data) {
        // Replace the server's summary sentence with the localized one when it has the expected form
        final Pattern pattern = Pattern.compile(">(\\d+)</font></b> ([A-Z a-z]+) dari total (\\d+) ([A-Z a-z]+) yang ada di wilayah Jakarta");
        Matcher matcher = pattern.matcher(data.getNotes());
        while (matcher.find()) {
            int count = matcher.groupCount();

            if (count != 4) {
                continue;
            }

            // The rewrite applies only when the notes start with this exact bold, coloured prefix;
            // otherwise the loop stops and the notes are kept as they are.
            if (data.getNotes().indexOf("Ditemukan <b><font color=\"#3D73FF\">") != 0) {
                break;
            }

            final String[] matches = new String[4];
            // Groups are numbered from 1, so group i goes into slot i-1.
            for (int i = 1; i <= count; i++) {
                matches[i-1] = matcher.group(i);
            }

            // The whole notes string is replaced by the localized format, filled with the four
            // groups in order.
            data.setNotes(getResources().getString(StringIds.pointSummaryFormat,
                    matches[0],
                    matches[1],
                    matches[2],
                    matches[3]));

        }


        // The notes are read after the loop, so the header shows the rewritten text when a match
        // was replaced.
        final String result = data.getNotes();
        final boolean isEmpty = data.getList().isEmpty();

        binding.recyclerList.setAdapter(
                new PointAdapter(category, data.getList(), this::openPointDetail)
        );

        ViewUtils.setHtmlText(binding.headerText, result);

        binding.contentLayout.setVisibility(View.VISIBLE);
        // The empty-state text shows only when there are no points; the header is shown either
        // way.
        binding.stateBinding.textView.setVisibility((isEmpty ? View.VISIBLE : View.GONE));
    }

    private void openPointDetail(Point point, int position) {
        // Each tapped point opens its own detail screen.
        startActivity(
                IxveVanDetailActivity.createIntent(requireActivity(), point));
    }
}
