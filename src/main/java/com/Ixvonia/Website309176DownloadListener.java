/*
 * Turns every download that the WebView reports into a VIEW intent holding the URL and its MIME
 * type, and starts it from the activity so that another app handles the file. The user agent,
 * disposition and length are not used.
 */
package com.Ixvonia;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the links that Website309176's WebView cannot show to the system.
 */
class Website309176DownloadListener implements DownloadListener {

	private final Website309176 activity;

	Website309176DownloadListener(Website309176 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		activity.startActivity(intent);
	}
}
