/*
 * Checks that the news channels and the recommend page load their addresses and, once loaded, run
 * the script that hides their configured selectors.
 */
package com.syteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.syteto.activity.init.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

public class WebPagesTest extends AppTestBase {
	/** The shown page's address, and the script run on it once loaded. */
	private static String page(Activity activity) {
		// The first shown WebView is the page of the current tab.
		WebView webView = shown(activity.getWindow().getDecorView(), WebView.class).get(0);
		ShadowWebView shadow = shadowOf(webView);
		// Robolectric's WebView loads nothing, so the finish callback is called by hand to make
		// the client run its hiding script.
		shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
		return shadow.getLastLoadedUrl() + " " + shadow.getLastEvaluatedJavascript();
	}

	@Test
	public void newsTabsShowTheirChannelsWithBlockedPartsHidden() throws Exception {
		assertTrue(see("军事"));
		// Indexes 4 to 12 come after the four main tab titles in the shown texts.
		assertEquals(Arrays.asList("娱乐", "体育", "图片", "手机", "财经", "汽车", "房产", "时尚", "军事"), texts().subList(4, 13));
		// The first channel shows by default; this checks only the address before the space.
		assertTrue(page(activity).startsWith("https://cpu.baidu.com/1001/YOUR_APP_ID "));
		tap("手机");
		// The selectors come from the channel's string array, joined by commas.
		assertTrue(page(activity).matches("https://cpu.baidu.com/1005/YOUR_APP_ID .*querySelectorAll\\('.ad,.header,.footer'\\).*"));
	}

	@Test
	public void recommendOpensItsWebPageUnderItsTitle() throws Exception {
		tap("设置");
		tap("推荐");
		// Builds the started intent into a real WebviewActivity to read its title and page.
		WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, started()).setup().get();
		assertEquals("推荐", web.getTitle());
		assertTrue(page(web).matches("https://cpu.baidu.com/1058/YOUR_APP_ID .*querySelectorAll\\('.ad,.banner,#download-bar'\\).*"));
	}
}
