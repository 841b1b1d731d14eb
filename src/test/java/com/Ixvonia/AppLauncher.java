/*
 * Launches the app's launcher activity through Robolectric with native graphics. It then prints
 * the activity name, the title, the navigation entries, the selected entry and the WebView's last
 * loaded URL, and draws the decor view into a bitmap saved as target/screen.png. Last, it lists
 * the options menu items, using PageTest.shown to find the visible spinner.
 */
package com.Ixvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;

/**
 * Does the device's part in starting the app: launches it as the launcher icon would, prints
 * what the screen holds and saves it as target/screen.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.Ixvonia");
		// The class is resolved by name from the launch intent, so whichever activity the manifest
		// marks as the launcher is built, and it gets the same intent.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		System.out.println("Activity: " + activity.getLocalClassName());
		System.out.println("Title: " + activity.getTitle());
		View decor = activity.getWindow().getDecorView();
		// shown returns null when no spinner is visible, and the loop below would then throw.
		Spinner list = PageTest.shown(decor, Spinner.class);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("Navigation entry: " + list.getItemAtPosition(i));
		}
		System.out.println("Selected entry: " + list.getSelectedItem());
		System.out.println("WebView URL: " + shadowOf(
				(WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// The bitmap takes the decor view's laid-out size after setup; PNG ignores the quality of
		// 100.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target folder must already exist, as FileOutputStream does not create folders.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
		// the menu made on the bar is not reachable: the page makes its options menu once more
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu item: " + menu.getItem(i).getTitle());
		}
	}
}
