/*
 * Writes one info line to the log for each lifecycle call a page reports. The line is the event
 * name, a space and the page's class name relative to the package; initialize logs a bare line.
 */
package com.Ixvonia;

import android.app.Activity;
import android.util.Log;

/**
 * Logs each lifecycle call of the pages, one line each, naming the event and the page.
 */
final class LifecycleHooks {

	/**
	 * SessionTracker and the tests read their log lines under this tag too.
	 */
	static final String TAG = "Ixvonia";

	private LifecycleHooks() {
	}

	private static void log(String event, Activity activity) {
		Log.i(TAG, event + " " + activity.getLocalClassName());
	}

	static void initialize() {
		Log.i(TAG, "initialize");
	}

	static void onStart(Activity activity) {
		log("onStart", activity);
	}

	static void onResume(Activity activity) {
		log("onResume", activity);
	}

	static void onPause(Activity activity) {
		log("onPause", activity);
	}

	static void onStop(Activity activity) {
		log("onStop", activity);
	}

	static void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	static void onBackPressed(Activity activity) {
		log("onBackPressed", activity);
	}
}
