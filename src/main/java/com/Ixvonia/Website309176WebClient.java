/*
 * Sets the activity's progressPending flag and shows the progress view when a page load starts,
 * and clears both when the load finishes.
 */
package com.Ixvonia;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress view while a page of Website309176 loads.
 */
class Website309176WebClient extends WebViewClient {

	private final Website309176 activity;

	Website309176WebClient(Website309176 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag outlives this call, so a load that starts before the options menu exists still
		// shows progress once the menu is made.
		activity.progressPending = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressPending = false;
		activity.hideProgress();
	}
}
