/*
 * Fragment that loads the current moment through a view model and either shows its image, which
 * opens the story screen when tapped, or falls back to the content layout. Results pass through
 * MomentStateRouter into setLoading, showMoment and showError. A tap starts the story activity and
 * logs an analytics event when the moment carries one. Loading starts as soon as the view is
 * created, and reload can trigger it again.
 */
package ui.moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import home.viewmodel.MomentProvider;
import home.viewmodel.MomentViewModel;

import analytics.Analytics;

import id.go.evrazo.smartcity.jaki.beranda.moment.StoryMomentActivity;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.BerandaMoment;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.Moment;

import app.common3.ImageLoader;

import ui.binding3.SwitcherBinding;

import app.image.options.DrawableIds;

import app.feature.FeatureProviders;

import app.beranda.result.MomentResult;

public class MomentFragment extends Fragment implements MomentView {
    /**
     * Holds the analytics tracker from the feature provider; openStory is its only user.
     */
    private Analytics momentRepository;
    private MomentProvider viewModel;
    private SwitcherBinding binding;

    public static MomentFragment newInstance() {
        Bundle args = new Bundle();

        MomentFragment fragment = new MomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setLoading(boolean loading) {
        // Only the true case changes views: the switcher shows child 0 and the content hides.
        // False leaves the layout to showMoment, which the router calls after setLoading.
        if (loading) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.switcher.setVisibility(View.VISIBLE);
            binding.switcher.setDisplayedChild(0);
        }
    }

    @Override
    public void showError(String message) {
    }

    public void reload() {
        // The null check covers calls made before onViewCreated has created the view model.
        if (viewModel != null) {
            viewModel.loadMoment();
        }
    }

    @Override
    public void showMoment(BerandaMoment moment) {
        Moment rawMoment = moment.getMoment();
        // A null inner moment brings back the content layout and hides the switcher, resetting it
        // to child 0.
        if (rawMoment != null) {

            binding.contentLayout.setVisibility(View.GONE);
            binding.switcher.setVisibility(View.VISIBLE);
            binding.switcher.setDisplayedChild(1);
            // The click listener goes on emptyLayout, and the lambda captures rawMoment, so each
            // bind opens its own story.
            binding.emptyLayout.setOnClickListener(v -> openStory(rawMoment, v));
            ImageLoader.loadNoCache(binding.image, rawMoment.getMomentImage(), DrawableIds.imagePlaceholder);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.switcher.setVisibility(View.GONE);
            binding.switcher.setDisplayedChild(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SwitcherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        momentRepository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        viewModel = new ViewModelProvider(this).get(MomentViewModel.class);
        viewModel.getMoment().observe(getViewLifecycleOwner(), this::showState);
        reload();
    }

    @Override
    public void showState(MomentResult result) {
        MomentStateRouter.dispatch(this, result);
    }

    private void openStory(Moment rawMoment, View view) {
        Intent intent = StoryMomentActivity.createIntent(requireActivity(), rawMoment);
        startActivity(intent);
        if (rawMoment.getAnalyticEvent() != null) {
            momentRepository.logSelectContent(rawMoment.getAnalyticEvent().getId(), rawMoment.getAnalyticEvent().getType(), "moment_screen");
        }
    }
}
