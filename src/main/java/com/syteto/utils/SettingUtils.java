/*
 * Static helpers that build view or share intents for settings rows and start each of them through
 * one guard that turns ActivityNotFoundException into a short toast.
 */
package com.syteto.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Settings rows that hand over to another app; where none can take the request, a toast says so.
 */
public class SettingUtils {
	public static void startMarket(Context context, Activity activity) {
		start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
	}

	public static void startShare(Context context, String title, String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		// A chooser wraps the plain-text send, so the user picks the target app; title heads the
		// chooser.
		start(context, Intent.createChooser(send, title));
	}

	public static void talkQQ(Context context, String qq) {
		// qq is appended as the uin parameter with no URI encoding.
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
	}

	private static void start(Context context, Intent intent) {
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
		}
	}
}
