/*
 * Shows web content in a WebView hosted by an action-bar activity. onCreate chooses the first page
 * from a bundled asset named in an intent extra, or restored WebView state, or a URL in a string
 * resource. onCreate also configures the WebView and creates the cookie sync manager, and the
 * later lifecycle methods resume, pause and save that WebView and start or stop cookie syncing.
 * The back key moves through page history before leaving the screen, and the refresh item reloads
 * the page. showProgress and hideProgress swap a progress view into that item.
 */
package com.Ixvonia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website226073 extends SherlockActivity {

	/**
	 * Static, so one factory is built at class load and shared by every instance of this activity.
	 */
	private static NavigationListFactory navigationListFactory = new NavigationListFactory();

	WebView webView;
	private MenuItem refreshItem;
	int actionBarMode = -1;
	private int pendingIndex = -1;
	boolean spinnerVisible = false;
	boolean progressPending = false;
	/**
	 * Read once in onCreate, so changing it afterwards does not affect the WebView already set up.
	 */
	boolean geolocationEnabled = true;
	
	private boolean zoomEnabled = false;
	// invokes a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress() {
		if (refreshItem != null) {
			// Replaces the refresh icon with the indeterminate progress layout. hideProgress
			// passes null to restore the plain item.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Runs only when the WebView had no earlier page, since onKeyDown consumes back otherwise.
		// The hook comes before the default handling.
		LifecycleHooks.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website226073);

		// If no action bar mode was set, retrieve the default setting.
		
		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getDefaultActionBarMode(this);
		}
				
		
		ActionBar actionBar = getSupportActionBar();
		
		// A theme without an action bar skips the navigation list and mode without stopping the
		// WebView setup.
		if (actionBar != null) {

			ActionBarHelper.setNavigationList(actionBar, false, navigationListFactory.createList(this,
					"list"));
			ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
		}
		
		// ensure we have created the cookie sync manager
		CookieSyncManager.createInstance(this);

		// The layout must contain webView1, because every setting below dereferences the result.
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website226073ChromeClient(this));
		if (geolocationEnabled) {
		    webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website226073WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName()
				+ "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Website226073DownloadListener(this));
		
		String startPage = "";

		Intent intent = this.getIntent();
		if (intent != null) {
			startPage = intent.getStringExtra("com.Ixvonia.NAVIGATION_PAGE");
		}
		
		if (startPage != null && !startPage.equals("")) {
			String localUrl = "file:///android_asset/Website226073"
					+ startPage;
			webView.loadUrl(localUrl);

		} else if (savedInstanceState != null) {
			
			webView.restoreState(savedInstanceState); 

		} else {
			// Fallback when there is neither an extra nor saved state.
			webView.loadUrl(getString(R.string.Website226073_webview_content));
		}

		SessionTracker.track(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
			

		// Looked up after both menus are inflated, so the item may come from either one.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressPending) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog;

		switch (dialogId) {
		case 0:
			// Dialog id 0 is built by DialogFactory; every other id goes to the default handling.
			dialog = DialogFactory.createDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(dialogId);
			break;
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {

		LifecycleHooks.onDestroy(this);

		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean success = true;

		switch (item.getItemId()) {

		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Refresh always reports true. Other items report false only when neither
			// ActionBarHelper nor the superclass accepts them.
			if (!ActionBarHelper.handleOptionsItem(this, item)
					&& !super.onOptionsItemSelected(item)) {
				success = false;
			}
		}

		return success;
	}

	@Override
	protected void onPause() {

		LifecycleHooks.onPause(this);

		super.onPause();
		// pause the web view if possible
		invokeWebViewMethod("onPause");
		
		// stop cookie syncing
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

	}

	@Override
	protected void onResume() {

		super.onResume();
		
		// resume the web view if possible
		invokeWebViewMethod("onResume");
		
		// start cookie syncing
		CookieSyncManager.getInstance().startSync();
		
		LifecycleHooks.onResume(this);
	}

	/**
	 * The saved Bundle holds the WebView history that onCreate restores when no navigation extra
	 * is present.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// super.onSaveInstanceState is not called; only the web view state is saved
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		LifecycleHooks.onStart(this);

		// Reapplies the mode chosen in onCreate each time the activity becomes visible.
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarMode);
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHooks.onStop(this);
	}
	
}
