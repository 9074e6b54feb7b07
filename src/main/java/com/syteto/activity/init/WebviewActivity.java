/*
 * Opens a web page in its own screen and supplies the WebView factory that GameFragment0 also
 * uses. The factory returns a JavaScript-enabled view that, after each page finishes loading,
 * hides every element matched by a string-array resource of CSS selectors. enterActivity packs the
 * array id, title and URL into extras, and onCreate reads them back.
 */
package com.syteto.activity.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page under its title.
 */
public class WebviewActivity extends Activity {
	public static void enterActivity(Context context, int blockArray, String title, String url) {
		context.startActivity(new Intent(context, WebviewActivity.class)
				.putExtra("blockArray", blockArray).putExtra("title", title).putExtra("url", url));
	}

	/** A WebView that hides, once a page has loaded, what the CSS selectors of blockArray match. */
	public static WebView blockingWebView(Context context, int blockArray) {
		// Joins the array items into one selector list, e.g. {".ad", ".header"} becomes
		// ".ad,.header". The items are pasted into a single-quoted script string, so they must not
		// contain a single quote.
		final String selectors = TextUtils.join(",", context.getResources().getStringArray(blockArray));
		WebView webView = new WebView(context);
		// evaluateJavascript needs JavaScript enabled for the hiding script to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs after every finished load, so pages reached by following links are filtered
				// too; the script's result is not read.
				view.evaluateJavascript("document.querySelectorAll('" + selectors
						+ "').forEach(function(e){e.style.display='none'})", null);
			}
		});
		return webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		// The blockArray extra is required: its default of 0 is not a resource id, and
		// getStringArray throws for it.
		WebView webView = blockingWebView(this, getIntent().getIntExtra("blockArray", 0));
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
