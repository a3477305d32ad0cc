/*
 * Opens web search results for a term in a VIEW intent. The URL is the theme's search URL plus the
 * encoded query, the user id, source and host ids, the device id, a millisecond timestamp and the
 * channel. After starting the activity, the search is reported as an event and the lock screen is
 * dismissed through DismissAction.
 */
package com.aldenor.lockScreen.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.SearchEvent;
import com.aldenor.infra.actions.ActivityAction;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.utils.AppIdentity;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.infra.utils.UserIdentity;
import com.aldenor.lockScreen.core.ChannelInfo;
import com.aldenor.lockScreen.core.config.AppTheme;
import com.aldenor.lockScreen.models.SearchConfig;

import java.util.Calendar;

public class SearchAction implements ActivityAction {

	private String searchTerm;

	private String getUserId() {
		return UserIdentity.getUserId();
	}

	public SearchAction(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	@Override
	public void execute(Activity context) {
		// The user id is fetched even when the term is empty and nothing else happens.
		String userId = getUserId();

		SearchConfig searchConfig = DependencyManager.resolve(AppTheme.class).getSearchConfig();

		// A null or empty term starts no intent, reports no event and does not dismiss.
		if (searchTerm != null && !searchTerm.equals("")) {
			AppIdentity appIdentity = DependencyManager.resolve(AppIdentity.class);

			StringBuilder uriBuilder = new StringBuilder();
			uriBuilder.append(searchConfig.getSearchUrl());
			uriBuilder.append("?");
			uriBuilder.append("q=");
			// Only the term is URI-encoded; the other values are appended exactly as returned.
			uriBuilder.append(Uri.encode(searchTerm));
			uriBuilder.append("&cc=");
			uriBuilder.append(userId);
			uriBuilder.append("&st=");
			uriBuilder.append("homebase");
			uriBuilder.append("&si=");
			uriBuilder.append(appIdentity.getSourceId());
			uriBuilder.append("&hi=");
			uriBuilder.append(appIdentity.getHostId());
			uriBuilder.append("&ghid=");
			uriBuilder.append(DeviceInfo.getGhid());
			uriBuilder.append("&ts=");
			// Milliseconds since the epoch, so each call builds a different URL.
			uriBuilder.append(Calendar.getInstance().getTimeInMillis());
			uriBuilder.append("&channel=");
			uriBuilder.append(ChannelInfo.getInstance().getChannel());

			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uriBuilder.toString()));
			// Needed to start an activity in a new task from the given context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			EventReporter.getInstance().report(new SearchEvent(searchTerm, userId, getClass().getName()));
			// Dismiss runs only after the activity has started and the event has been reported.
			new DismissAction().execute(context, null);
		}

	}
}
