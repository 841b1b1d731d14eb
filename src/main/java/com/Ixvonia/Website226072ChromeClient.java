/*
 * Answers every geolocation prompt from the page's WebView with the activity's geolocationEnabled
 * flag as it reads at that moment, and never asks for the answer to be retained.
 */
package com.Ixvonia;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation prompts of Website226072's pages.
 */
class Website226072ChromeClient extends WebChromeClient {

	private final Website226072 activity;

	Website226072ChromeClient(Website226072 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
