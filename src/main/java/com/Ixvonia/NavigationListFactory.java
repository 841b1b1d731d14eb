/*
 * Turns a named string-array resource into an adapter that the action bar shows as its navigation
 * list and that also hears its picks. Entry positions map to pages through PAGES, so the titles
 * array must list the pages in the same order. Picking another page starts that page and puts the
 * current page's entry back.
 */
package com.Ixvonia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the action bar's navigation list: one entry per page, titled by a string-array.
 */
class NavigationListFactory {

	/** The pages in the order of the list's entries. */
	private static final List<Class<?>> PAGES = Arrays.<Class<?>>asList(Website226071.class,
			Website226072.class, Website226073.class, Website309176.class);

	static int indexOf(Activity activity) {
		// Gives -1 for an activity whose class is not in PAGES; a subclass does not match.
		return PAGES.indexOf(activity.getClass());
	}

	NavigationList createList(Activity activity, String arrayName) {
		Resources resources = activity.getResources();
		// The array is looked up by name at run time, so an unknown name yields identifier 0 and
		// getStringArray throws Resources.NotFoundException.
		return new NavigationList(activity, resources.getStringArray(
				resources.getIdentifier(arrayName, "array", activity.getPackageName())));
	}

	/**
	 * Shows the entries on the action bar and opens the page of the entry picked.
	 */
	static final class NavigationList extends ArrayAdapter<String>
			implements ActionBar.OnNavigationListener {

		private final Activity activity;
		/**
		 * Set by ActionBarHelper.setNavigationList; null until then, and onNavigationItemSelected
		 * needs it.
		 */
		ActionBar actionBar;

		NavigationList(Activity activity, String[] titles) {
			super(activity, R.layout.sherlock_spinner_item, titles);
			setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			this.activity = activity;
		}

		@Override
		public boolean onNavigationItemSelected(int itemPosition, long itemId) {
			int own = indexOf(activity);
			// When the list is first shown, it reports the page's own position, which opens
			// nothing.
			if (itemPosition != own) {
				activity.startActivity(new Intent(activity, PAGES.get(itemPosition)));
				// the page shows its own entry again when it comes back
				actionBar.setSelectedNavigationItem(own);
			}
			return true;
		}
	}
}
