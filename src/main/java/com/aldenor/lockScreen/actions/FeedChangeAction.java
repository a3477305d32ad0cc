/*
 * Switches the lock screen to another feed and reports the change. perform resolves FeedManager,
 * reads the current feed, switches to feedName, sets the static feedChanged flag and then logs the
 * old and new feed names. execute posts perform to the UI thread, while run calls it on the
 * caller's thread. skipsLock returns true, so LockPatternController runs this action without
 * asking for the pattern.
 */
package com.aldenor.lockScreen.actions;

import android.content.Context;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.FeedChangedEvent;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.ui.UiThreadRunner;
import com.aldenor.infra.utils.text.StringUtils;
import com.aldenor.lockScreen.managers.FeedManager;

public class FeedChangeAction extends BaseAction implements Runnable {

	/**
	 * Null when the no-argument constructor is used, and then passed to switchTo as null.
	 */
	String feedName;

	/**
	 * Static and shared by all instances; every perform sets it to true, and nothing in this class
	 * sets it back.
	 */
	public static boolean feedChanged = false;

	public FeedChangeAction() {

	}
	public FeedChangeAction(String feed) {
		this.feedName = feed;
	}
	
	private void logFeedChange(String fromFeed, String toFeed) {
		// A previous feed that is null or empty is reported as "NONE", for example on the first
		// switch.
		if (StringUtils.isEmpty(fromFeed)) {
			fromFeed = "NONE";
		}
		EventReporter.getInstance().report(new FeedChangedEvent(fromFeed, toFeed));
		
		Logger.log("RemoteLogger Event - Changed feed from " + fromFeed + " to " + toFeed);
	}
	
	@Override
	public void perform() {
		FeedManager feedManager = DependencyManager.resolve(FeedManager.class);
		// Read before switchTo so that the event carries the old feed, not the new one.
		String previous = feedManager.getCurrentFeed();
		feedManager.switchTo(feedName);
		feedChanged = true;
		logFeedChange(previous, feedName);
	}

	@Override
	public void execute(Context context, Object data) {
		// execute returns before the switch happens, because perform runs later on the UI thread.
		UiThreadRunner.getInstance().post(new Runnable() {
			
			@Override
			public void run() {
				perform();
				
			}
		});

		
	}

	@Override
	public boolean skipsLock() {
		return true;
	}

	@Override
	public void run() {
		perform();

	}

}
