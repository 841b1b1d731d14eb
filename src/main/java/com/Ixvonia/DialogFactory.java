/*
 * Builds the About dialog, titled with the app name and showing the about text. Its OK button has
 * no listener and only closes it.
 */
package com.Ixvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes the pages' dialog 0, the About dialog.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity).setTitle(R.string.app_name)
				.setMessage(R.string.about_text).setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
