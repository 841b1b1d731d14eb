/*
 * Keeps a count of views per page for the life of the process, keyed by the page's local class
 * name, and logs each new count under the shared tag.
 */
package com.Ixvonia;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the page views of this run of the app, per page.
 */
final class SessionTracker {

	private static final Map<String, Integer> views = new HashMap<String, Integer>();

	private SessionTracker() {
	}

	static void track(Activity activity) {
		String page = activity.getLocalClassName();
		Integer count = views.get(page);
		// A first view stores 1, the next one 2.
		count = count == null ? 1 : count + 1;
		views.put(page, count);
		Log.i(LifecycleHooks.TAG, "view " + page + " " + count);
	}
}
