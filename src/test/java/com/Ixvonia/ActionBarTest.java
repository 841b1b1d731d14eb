/*
 * Robolectric tests that build pages fully and check the navigation list, picks of other entries,
 * the About dialog, an options item outside the menus, and the log lines of the lifecycle hooks
 * and the session counts. PAGES here mirrors the order of NavigationListFactory's list, so a
 * position in it is also the entry index on the bar.
 */
package com.Ixvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Window;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The action bar jobs: navigation list, About dialog, lifecycle hooks and session tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	private static final List<Class<? extends SherlockActivity>> PAGES = Arrays.asList(
			Website226071.class, Website226072.class, Website226073.class, Website309176.class);

	@Test
	public void everyPageShowsTheListWithItsOwnEntrySelected() {
		for (int own = 0; own < PAGES.size(); own++) {
			SherlockActivity page = Robolectric.buildActivity(PAGES.get(own)).setup().get();
			ActionBar bar = page.getSupportActionBar();
			assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
			// One entry per page: adding a page means changing this count, this PAGES list and the
			// one in NavigationListFactory.
			assertEquals(4, bar.getNavigationItemCount());
			assertEquals(own, bar.getSelectedNavigationIndex());
			Spinner list = PageTest.shown(page.getWindow().getDecorView(), Spinner.class);
			// The spinner's selected title must equal the page title, so the titles array and the
			// pages' titles have to agree.
			assertEquals(page.getTitle(), list.getSelectedItem());
			// the list reports its own entry when first shown: that opens nothing
			assertNull(shadowOf(page).getNextStartedActivity());
		}
	}

	@Test
	public void pickingAnotherEntryOpensItsPageAndTheOwnEntryStays() {
		// Each pair is {page built, entry picked}: page 0 picks entry 1, then page 2 picks entry
		// 0.
		int[][] picks = {{0, 1}, {2, 0}};
		for (int[] pick : picks) {
			SherlockActivity page = Robolectric.buildActivity(PAGES.get(pick[0])).setup().get();
			page.getSupportActionBar().setSelectedNavigationItem(pick[1]);
			// Runs the posted main-thread work so that the pick reaches the list's listener before
			// the started intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(PAGES.get(pick[1]).getName(),
					shadowOf(page).getNextStartedActivity().getComponent().getClassName());
			// The listener put the page's own entry back right after it started the other page.
			assertEquals(pick[0], page.getSupportActionBar().getSelectedNavigationIndex());
			// Running the looper again delivers that re-selection of the page's own entry, which
			// must open nothing.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(shadowOf(page).getNextStartedActivity());
		}
	}

	@Test
	public void aboutShowsDialogZeroWithTheAppsName() {
		Website226072 page = Robolectric.buildActivity(Website226072.class).setup().get();
		// Drives the About item as the options panel would; a handled item returns true.
		assertTrue(page.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL,
				R.id.about, 0));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The title comes from R.string.app_name.
		assertEquals("Ixvonia", shadowOf(dialog).getTitle());
		// OK has no listener, yet clicking it dismisses the dialog once the looper runs.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void optionsItemOutsideTheMenusIsNotHandled() {
		Website226071 page = Robolectric.buildActivity(Website226071.class).setup().get();
		// webView1 is a view id, not a menu item, so the page must leave it unhandled and show no
		// dialog.
		assertFalse(page.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(R.id.webView1))));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void eachLifecycleCallLogsOneLineAndEachPageViewCounts() {
		// One page goes through a whole lifecycle, then a second one of the same class is built.
		Robolectric.buildActivity(Website226072.class).setup().pause().stop().destroy();
		Robolectric.buildActivity(Website226072.class).setup();
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LifecycleHooks.TAG)) {
			lines.add(item.msg);
		}
		// The count lives in a static map and may not start at 1 here, so it is read from the
		// second line; with a first count of 3, the second build must log 4.
		int views = Integer.parseInt(lines.get(1).substring("view Website226072 ".length()));
		// For each build, initialize and the view count are logged before onStart.
		assertEquals(Arrays.asList("initialize", "view Website226072 " + views,
				"onStart Website226072", "onResume Website226072", "onPause Website226072",
				"onStop Website226072", "onDestroy Website226072", "initialize",
				"view Website226072 " + (views + 1), "onStart Website226072",
				"onResume Website226072"), lines);
	}
}
