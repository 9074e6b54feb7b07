/*
 * Taps each settings row and checks the intent it starts or the toast it shows, that clearing the
 * cache empties the cache folder, and the toast shown when no app takes an intent.
 */
package com.syteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syteto.activity.init.GuanzhuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SettingsTest extends AppTestBase {
	@Test
	public void rowsStartTheirIntentsAndToasts() throws Exception {
		tap("设置");
		tap("去评分");
		assertFalse(texts().contains("兄弟应用"));
		// The package is com.syteto, so the market URI ends with that id.
		assertEquals("market://details?id=com.syteto", started().getDataString());
		tap("关注我们");
		assertEquals(GuanzhuActivity.class.getName(), started().getComponent().getClassName());
		tap("分享");
		// The chooser carries the actual send intent under EXTRA_INTENT.
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("给你分享一个好网站，快点进来看一看吧", share.getStringExtra(Intent.EXTRA_TEXT));
		tap("联系我们");
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", started().getDataString());
		tap("检查更新");
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
		// A nested folder with a file in it shows that clearing also removes subfolders, not only
		// top-level files.
		File dir = new File(activity.getCacheDir(), "pages");
		dir.mkdirs();
		new File(dir, "a.html").createNewFile();
		tap("设置");
		tap("清除缓存");
		assertEquals(0, activity.getCacheDir().list().length);
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anIntentThatNoAppTakesShowsAToast() throws Exception {
		// Makes Robolectric throw ActivityNotFoundException for intents that no registered
		// activity resolves, so SettingUtils takes its toast path.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap("设置");
		tap("联系我们");
		assertEquals("没有可以打开的应用", ShadowToast.getTextOfLatestToast());
	}
}
