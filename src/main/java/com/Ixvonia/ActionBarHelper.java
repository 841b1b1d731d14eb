/*
 * Static helpers that set up and keep each page's action bar. The navigation mode comes from a
 * resource integer. The navigation list serves as both the bar's adapter and its listener, and in
 * list mode the bar selects the calling page's own entry. Of the options items, only About is
 * handled: it opens dialog 0.
 */
package com.Ixvonia;

import android.app.Activity;
import android.content.Context;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the pages' action bar and handles the items of default_options_menu.
 */
final class ActionBarHelper {

	private ActionBarHelper() {
	}

	static int getDefaultActionBarMode(Context context) {
		return context.getResources().getInteger(R.integer.default_action_bar_mode);
	}

	static void setNavigationList(ActionBar actionBar, boolean showTitle,
			NavigationListFactory.NavigationList list) {
		actionBar.setDisplayShowTitleEnabled(showTitle);
		actionBar.setListNavigationCallbacks(list, list);
		// The list keeps the bar so that it can put its own entry back after another entry is
		// picked.
		list.actionBar = actionBar;
	}

	static void applyActionBarMode(Activity activity, ActionBar actionBar, int mode) {
		actionBar.setNavigationMode(mode);
		if (mode == ActionBar.NAVIGATION_MODE_LIST) {
			// The entry is found by the activity's class in NavigationListFactory's page order.
			actionBar.setSelectedNavigationItem(NavigationListFactory.indexOf(activity));
		}
	}

	static void updateActionBar(ActionBar actionBar, int mode) {
		// The mode is only set when it differs, and a null bar is ignored.
		if (actionBar != null && actionBar.getNavigationMode() != mode) {
			actionBar.setNavigationMode(mode);
		}
	}

	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
