/*
 * Shows one BeritaJakarta article taken from the fragment arguments, binding it at once and then
 * asking a fragment-scoped BeritaViewModel to reload it by id. Each NewsState the ViewModel emits
 * reaches renderState through the observer, and BeritaDetailStateDispatcher turns it into
 * bindBerita, setRefreshing and showError calls. Swipe-to-refresh repeats the same load, and four
 * header buttons copy the article URL or share it to a fixed app package.
 */
package app.event.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import app.binding.FragmentAppBarSwipeBinding;

import app.common3.ClipboardHelper;
import app.common3.ImageLoader;
import app.common3.ViewUtils;

import app.event2.CustomSnackbar;
import app.event2.NewsShareHelper;

import app.image.options.DrawableIds;

import app.model2.NewsState;

import app.res4.StyleRes;

import app.viewmodel4.BeritaViewModel;
import app.viewmodel4.BeritaViewModelContract;

public class BeritaJakartaDetailFragment extends Fragment implements
		BeritaDetailView
{
	private FragmentAppBarSwipeBinding binding;
	/**
	 * Read from the "data" argument in onCreate and used in onViewCreated without a null check, so
	 * the fragment must be created through newInstance.
	 */
	private BeritaJakarta berita;
	private BeritaViewModelContract viewModel;

	/**
	 * Each listener captures the article passed here: refreshButton copies its URL, searchButton
	 * shares to Facebook, moreButton shares to Twitter and backButton shares to Gmail.
	 */
	private void setupClicks(BeritaJakarta feed) {
		binding.refreshButton.setOnClickListener(v -> onCopyClicked(feed, v));
		binding.searchButton.setOnClickListener(v -> onFacebookClicked(feed, v));
		binding.moreButton.setOnClickListener(v -> onTwitterClicked(feed, v));
		binding.backButton.setOnClickListener(v -> onGmailClicked(feed, v));
	}

	private void copyText(String text)
	{
		Context context = requireContext();
		String label = text;

		boolean copied = ClipboardHelper.copyToClipboard(context, text, label);

		// The snackbar appears only when ClipboardHelper reports success; a false return shows
		// nothing.
		if (copied)
		{
			CustomSnackbar snackBar = CustomSnackbar.makeWithResId(
					requireView(), StyleRes.link_copied, -1);
			snackBar.show();
		}
	}

	private void onCopyClicked(BeritaJakarta news, View v)
	{
		String permalink = news.getUrl();
		copyText(permalink);
	}

	private void onFacebookClicked(BeritaJakarta news, View v)
	{
		NewsShareHelper.shareNewsToPackage(
				requireActivity(), news,
				"com.facebook.katana");
	}

	private void onTwitterClicked(BeritaJakarta news, View v)
	{
		NewsShareHelper.shareNewsToPackage(
				requireActivity(), news,
				"com.twitter.android");
	}

	private void onGmailClicked(BeritaJakarta news, View v)
	{
		NewsShareHelper.shareNewsToPackage(
				requireActivity(), news,
				"com.google.android.gm");
	}

	private void onCloseClicked(View view)
	{
		requireActivity().finish();
	}

	private void refreshBerita()
	{
		// Reloads by the id of the argument article, not of the latest bound result.
		viewModel.loadBeritaDetail(berita.getId());
	}

	private void onImageClicked(View v)
	{
		Intent intent = ImageFullActivity.newIntent(
				requireActivity(), berita.getImageUrl());
		startActivity(intent);
	}

	public static BeritaJakartaDetailFragment newInstance(BeritaJakarta data)
	{
		Bundle args = new Bundle();
		// The key must match the one onCreate reads back with getSerializable.
		args.putSerializable("data", data);

		BeritaJakartaDetailFragment fragment = new BeritaJakartaDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void bindBerita(BeritaJakarta result)
	{
		// countText carries the title and titleText the displayed date. Only these three text
		// views are rebound; the image loaded in onViewCreated is left as it was.
		binding.countText.setText(result.getTitle());
		binding.titleText.setText(result.getDisplayedDate());
		ViewUtils.setHtmlText(
				binding.subtitleText,
				result.getDescription());
	}

	@Override
	public void setRefreshing(boolean refreshing)
	{
		binding.swipeRefresh.setRefreshing(refreshing);
	}

	@Override
	public void showError(String message)
	{
		app.pkb.dialog.ExitDialog.newInstance(message).show(
				getParentFragmentManager(), "berita_jakarta_detail");
	}

	@Override
	public void renderState(NewsState state)
	{
		BeritaDetailStateDispatcher.dispatch(this, state);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		berita = (BeritaJakarta) requireArguments().getSerializable("data");
	}

	@Override public View onCreateView(@NonNull LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		binding = FragmentAppBarSwipeBinding.inflate(getLayoutInflater(), container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Scoped to this fragment, so the ViewModel and its state belong to this fragment instance
		// alone.
		viewModel = new ViewModelProvider(BeritaJakartaDetailFragment.this).get(
				BeritaViewModel.class);

		// The photo image acts as a close control that finishes the host activity.
		binding.photoImage.setOnClickListener(this::onCloseClicked);
		binding.swipeRefresh.setOnRefreshListener(this::refreshBerita);

		// The argument copy fills the screen before any load result arrives, and bindBerita later
		// overwrites the same three views.
		binding.countText.setText(berita.getTitle());
		binding.titleText.setText(berita.getDisplayedDate());
		ViewUtils.setHtmlText(
				binding.subtitleText,
				berita.getDescription());

		ImageLoader.loadAdaptive(binding.iconImage, berita.getImageUrl(), DrawableIds.placeholder_image);
		binding.iconImage.setOnClickListener(this::onImageClicked);

		setupClicks(berita);

		// The observer is attached before the load is requested, so the resulting state reaches
		// renderState. It is tied to the view lifecycle.
		viewModel.getBeritaDetailState().observe(getViewLifecycleOwner(), this::renderState);
		viewModel.loadBeritaDetail(berita.getId());
	}
}
