/*
 * Fetches three badge lists from BadgeApi and converts each server list into app-side items before
 * handing them to a ListCallback. Each load builds a fresh BadgeApi through ApiClientFactory,
 * enqueues the Retrofit call and, in onSuccess, maps the body with the matching converter. All
 * three loaders report errors the same way: the error body's non-empty message field if there is
 * one, otherwise the ApiErrorHandler's text for the response, and transport failures through its
 * throwable message. Current and in-progress badges also get a percent-suffixed progress string
 * from toSearchPattern.
 */
package app.badge;

import android.app.Application;

import app.api4.ApiClientFactory;
import app.api4.BadgeApi;

import app.service.ListCallback;

import wn.BadgeDetail2;
import wn.BadgeItem;
import wn.RewardItem;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.list.MyCurrentBadgeList;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.list.MyLockedBadgeList;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.list.MyProgressBadgeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.ApiErrorHandler;
import network.ResponseCallback;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BadgeSourceImpl implements BadgeSource {

	private final Application application;
	private final ApiErrorHandler apiErrorHelper;

	public BadgeSourceImpl(Application application) {
		this.application = application;
		this.apiErrorHelper = new ApiErrorHandler(application, Collections.emptyMap());
	}

	/**
	 * A new service proxy is created on every call; nothing caches it, so each load builds its
	 * own.
	 */
	private BadgeApi badgeApi() {
		return ApiClientFactory.createService(application, BadgeApi.class);
	}

	/**
	 * Copies each entry's own id, progress and completion time, then its quest's id, code, name,
	 * logo and description, into a BadgeItem; a progress of 40 also gives the percentage "40%". A
	 * null data array makes the for loop throw, and every entry needs a non-null quest.
	 */
	private List<BadgeItem> toCurrentBadges(MyCurrentBadgeList badgesList) {
		MyCurrentBadgeList.CurrentBadge[] data = badgesList.getData();
		List<BadgeItem> badges = new ArrayList<>();
		for (MyCurrentBadgeList.CurrentBadge currentBadge : data) {
			BadgeItem badge = new BadgeItem();
			badge.setId(currentBadge.getId());
			badge.setProgress(currentBadge.getProgress());
			badge.setPercentage(toSearchPattern(String.valueOf(currentBadge.getProgress())));
			badge.setCompletedAt(currentBadge.getCompleted());
			//quest
			badge.setIdBadge(currentBadge.getQuest().getId());
			badge.setCodeBadge(currentBadge.getQuest().getCode());
			badge.setNameBadge(currentBadge.getQuest().getName());
			badge.setLogoBadge(currentBadge.getQuest().getLogo());
			badge.setDescriptionBadge(currentBadge.getQuest().getDescription());
			badges.add(badge);
		}
		return badges;
	}

	/**
	 * Copies only id, code, name, logo and description into each RewardItem; unlike the other two
	 * converters it sets no progress, percentage or quest fields.
	 */
	private List<RewardItem> toLockedBadges(MyLockedBadgeList badgesList) {
		MyLockedBadgeList.LockedBadge[] data = badgesList.getData();
		List<RewardItem> badges = new ArrayList<>();
		for (MyLockedBadgeList.LockedBadge lockedBadge : data) {
			RewardItem badge = new RewardItem();
			badge.setId(lockedBadge.getId());
			badge.setCode(lockedBadge.getCode());
			badge.setName(lockedBadge.getName());
			badge.setLogo(lockedBadge.getLogo());
			badge.setDescription(lockedBadge.getDescription());
			badges.add(badge);
		}
		return badges;
	}

	/**
	 * Same mapping as toCurrentBadges but into BadgeDetail2, and the completion time comes from
	 * getCompletedAt instead of getCompleted.
	 */
	private List<BadgeDetail2> toProgressBadges(MyProgressBadgeList badgesList) {
		MyProgressBadgeList.ProgressBadge[] data = badgesList.getData();
		List<BadgeDetail2> badges = new ArrayList<>();
		for (MyProgressBadgeList.ProgressBadge progressBadge : data) {
			BadgeDetail2 badge = new BadgeDetail2();
			badge.setId(progressBadge.getId());
			badge.setProgress(progressBadge.getProgress());
			badge.setPercentage(toSearchPattern(String.valueOf(progressBadge.getProgress())));
			badge.setCompletedAt(progressBadge.getCompletedAt());
			//quest
			badge.setIdBadge(progressBadge.getQuest().getId());
			badge.setCodeBadge(progressBadge.getQuest().getCode());
			badge.setNameBadge(progressBadge.getQuest().getName());
			badge.setLogoBadge(progressBadge.getQuest().getLogo());
			badge.setDescriptionBadge(progressBadge.getQuest().getDescription());
			badges.add(badge);
		}
		return badges;
	}

	@Override
	public void loadLockedBadges(final ListCallback<RewardItem> callback) {
		BadgeApi badgeApi = badgeApi();
		Call<MyLockedBadgeList> call = badgeApi.getAvailableList();
		call.enqueue(new ResponseCallback<MyLockedBadgeList>() {
			@Override
			protected void onSuccess(Call<MyLockedBadgeList> call, Response<MyLockedBadgeList> response) {
				// The body goes straight to the converter, so a successful response must carry a
				// non-null body with a non-null data array.
				MyLockedBadgeList body = response.body();
				List<RewardItem> lockedBadges = toLockedBadges(body);
				callback.onSuccess(lockedBadges);
			}

			@Override
			protected void onError(Call<MyLockedBadgeList> call, Response<MyLockedBadgeList> response) {
				// A missing message field, a body that is not JSON, or a null errorBody all throw,
				// and the catch falls back to the handler's text for the response.
				try {
					JSONObject jsonObject = new JSONObject(response.errorBody().string());
					// An empty message string also falls back to the handler, so the callback
					// never receives a blank server message.
					if (!jsonObject.getString("message").isEmpty()) {
						callback.onError(jsonObject.getString("message"));
					} else {
						callback.onError(apiErrorHelper.getErrorMessage(response));
					}
				} catch (Exception ex) {
					callback.onError(apiErrorHelper.getErrorMessage(response));
				}
			}

			@Override
			public void onFailure(Call<MyLockedBadgeList> call, Throwable t) {
				// Retrofit calls onFailure when no HTTP response exists, such as on a lost
				// connection or a timeout, so only the throwable can be described.
				callback.onError(apiErrorHelper.getThrowableMessage(t));
			}
		});
	}

	@Override
	public void loadCurrentBadges(final ListCallback<BadgeItem> callback) {
		BadgeApi badgeApi = badgeApi();
		Call<MyCurrentBadgeList> call = badgeApi.getCompletedList();
		call.enqueue(new ResponseCallback<MyCurrentBadgeList>() {
			@Override
			protected void onSuccess(Call<MyCurrentBadgeList> call, Response<MyCurrentBadgeList> response) {
				MyCurrentBadgeList body = response.body();
				List<BadgeItem> completedBadges = toCurrentBadges(body);
				callback.onSuccess(completedBadges);
			}

			@Override
			protected void onError(Call<MyCurrentBadgeList> call, Response<MyCurrentBadgeList> response) {
				try {
					JSONObject jsonObject = new JSONObject(response.errorBody().string());
					if (!jsonObject.getString("message").isEmpty()) {
						callback.onError(jsonObject.getString("message"));
					} else {
						callback.onError(apiErrorHelper.getErrorMessage(response));
					}
				} catch (Exception ex) {
					callback.onError(apiErrorHelper.getErrorMessage(response));
				}
			}

			@Override
			public void onFailure(Call<MyCurrentBadgeList> call, Throwable t) {
				callback.onError(apiErrorHelper.getThrowableMessage(t));
			}
		});
	}

	@Override
	public void loadProgressBadges(final ListCallback<BadgeDetail2> callback) {
		BadgeApi badgeApi = badgeApi();
		Call<MyProgressBadgeList> call = badgeApi.getInProgressList();
		call.enqueue(new ResponseCallback<MyProgressBadgeList>() {
			@Override
			protected void onSuccess(Call<MyProgressBadgeList> call, Response<MyProgressBadgeList> response) {
				MyProgressBadgeList body = response.body();
				List<BadgeDetail2> progressBadges = toProgressBadges(body);
				callback.onSuccess(progressBadges);
			}

			@Override
			protected void onError(Call<MyProgressBadgeList> call, Response<MyProgressBadgeList> response) {
				try {
					JSONObject jsonObject = new JSONObject(response.errorBody().string());
					if (!jsonObject.getString("message").isEmpty()) {
						callback.onError(jsonObject.getString("message"));
					} else {
						callback.onError(apiErrorHelper.getErrorMessage(response));
					}
				} catch (Exception ex) {
					callback.onError(apiErrorHelper.getErrorMessage(response));
				}
			}

			@Override
			public void onFailure(Call<MyProgressBadgeList> call, Throwable t) {
				callback.onError(apiErrorHelper.getThrowableMessage(t));
			}
		});
	}

	// Appends a percent sign to the value, e.g. "40" becomes "40%".
	protected String toSearchPattern(String value) {
		// Null input returns null rather than "null%".
		if (value == null) {
			return null;
		}
		String p = null;
		try {
			p = (value + '%');
		} catch (Exception e) {
		}
		return p;
	}

}
