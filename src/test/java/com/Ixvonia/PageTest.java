/*
 * Robolectric tests for a page's own work: the launch intent and first URL, start-page extras,
 * restoring web state on recreation, the refresh item's progress view and reload, back navigation
 * through history, the download hand-off and the geolocation answer. shown is shared with
 * ActionBarTest and AppLauncher to find visible views.
 */
package com.Ixvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The page jobs: start, content, progress, refresh, back, downloads and geolocation.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/** The first view of the type that is shown under root, or null. */
	static <T extends View> T shown(View root, Class<T> type) {
		// A match must be both of the type and shown, so hidden views, such as the progress bar
		// while no load runs, are skipped.
		if (type.isInstance(root) && root.isShown()) {
			return type.cast(root);
		}
		// Searches depth first in child order and the first visible match wins; views that are not
		// groups end the search at once.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = shown(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static ProgressBar progress(Activity page) {
		// Null when no progress bar is visible anywhere in the window.
		return shown(page.getWindow().getDecorView(), ProgressBar.class);
	}

	@Test
	public void launcherOpensUnderTheActionBarAndLoadsItsContent() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.Ixvonia");
		// The launcher activity must be Website226071, the first page in the list.
		assertEquals(Website226071.class.getName(), intent.getComponent().getClassName());
		Website226071 page = Robolectric.buildActivity(Website226071.class, intent).setup().get();
		assertTrue(page.getSupportActionBar().isShowing());
		// With no start-page extra, the page loads index.html from its own asset folder.
		assertEquals("file:///android_asset/Website226071/index.html",
				shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void startPageLoadsFromThePagesAssetsAndEmptyFallsBackToTheContent() {
		Intent intent = new Intent().putExtra("com.Ixvonia.NAVIGATION_PAGE", "/more.html");
		Website226072 page = Robolectric.buildActivity(Website226072.class, intent).setup().get();
		assertEquals("file:///android_asset/Website226072/more.html",
				shadowOf(page.webView).getLastLoadedUrl());
		// An empty extra counts as absent and falls back to index.html.
		intent.putExtra("com.Ixvonia.NAVIGATION_PAGE", "");
		page = Robolectric.buildActivity(Website226072.class, intent).setup().get();
		assertEquals("file:///android_asset/Website226072/index.html",
				shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void recreatedPageRestoresItsSavedWebState() {
		ActivityController<Website309176> controller = Robolectric.buildActivity(
				Website309176.class).setup();
		// The pushed entry becomes the current URL, which recreate must bring back through the
		// saved state.
		shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/other.html");
		controller.recreate();
		assertEquals("file:///android_asset/other.html", controller.get().webView.getUrl());
	}

	@Test
	public void refreshItemShowsProgressWhileAPageLoads() {
		Website226073 page = Robolectric.buildActivity(Website226073.class).setup().get();
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// Before any load starts, the progress view is hidden.
		assertNull(progress(page));
		client.onPageStarted(page.webView, "file:///android_asset/a.html", null);
		assertTrue(page.progressPending);
		assertNotNull(progress(page));
		client.onPageFinished(page.webView, "file:///android_asset/a.html");
		assertFalse(page.progressPending);
		assertNull(progress(page));
	}

	@Test
	public void loadStartedBeforeTheMenuIsShownOnceTheMenuIsMade() {
		// Only create runs, so the load below starts before the options menu is made.
		ActivityController<Website226071> controller = Robolectric.buildActivity(
				Website226071.class).create();
		Website226071 page = controller.get();
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "file:///a.html", null);
		// Finishing the lifecycle makes the menu, which must then show the pending progress.
		controller.start().postCreate(null).resume().visible();
		assertNotNull(progress(page));
	}

	@Test
	public void refreshItemReloadsThePage() {
		Website226072 page = Robolectric.buildActivity(Website226072.class).setup().get();
		assertTrue(page.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL,
				R.id.refresh, 0));
		// One press of refresh gives exactly one reload.
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());
	}

	@Test
	public void backWalksThePageHistoryThenLeavesThePage() {
		Website226071 page = Robolectric.buildActivity(Website226071.class).setup().get();
		shadowOf(page.webView).pushEntryToHistory("file:///android_asset/a.html");
		shadowOf(page.webView).pushEntryToHistory("file:///android_asset/b.html");
		// Two presses: the first goes back from b to a, and the second finds no earlier entry and
		// finishes the page.
		for (int press = 0; press < 2; press++) {
			page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		assertEquals("file:///android_asset/a.html", page.webView.getUrl());
		assertTrue(page.isFinishing());
		assertEquals("onBackPressed Website226071",
				ShadowLog.getLogsForTag(LifecycleHooks.TAG).get(3).msg);
	}

	@Test
	public void downloadIsHandedToTheSystemAsAViewIntent() {
		Website309176 page = Robolectric.buildActivity(Website309176.class).setup().get();
		// Only the URL and the MIME type reach the intent; the other arguments are ignored.
		shadowOf(page.webView).getDownloadListener().onDownloadStart("http://localhost/a.pdf",
				"agent", "attachment", "application/pdf", 10);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/a.pdf"), intent.getData());
		assertEquals("application/pdf", intent.getType());
	}

	@Test
	public void geolocationIsGrantedOnlyWhileEnabled() {
		Website226073 page = Robolectric.buildActivity(Website226073.class).setup().get();
		final boolean[] answer = new boolean[2];
		// Records allow and retain from the latest answer to a prompt.
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
			answer[0] = allow;
			answer[1] = retain;
		};
		shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(
				"http://localhost", callback);
		// geolocationEnabled starts true on this page, so the first prompt is allowed and not
		// retained.
		assertTrue(answer[0]);
		assertFalse(answer[1]);
		// Clearing the flag changes the next answer without rebuilding the client, since the
		// client reads the flag on every prompt.
		page.geolocationEnabled = false;
		shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(
				"http://localhost", callback);
		assertFalse(answer[0]);
	}
}
