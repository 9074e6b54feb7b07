/*
 * A tab page that shows one web address in a WebView built by WebviewActivity.blockingWebView, so
 * the listed page parts are hidden after each load. newInstance stores every setting in the
 * arguments Bundle, which the framework keeps when it re-creates the fragment, and onCreateView
 * reads them back each time the view is built.
 */
package com.syteto.fragment.init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syteto.activity.init.WebviewActivity;
import com.syteto.base.BaseFragment;

/**
 * One news channel: its web page, with the page parts that the block array lists hidden.
 */
public class GameFragment0 extends BaseFragment {
	public static GameFragment0 newInstance(int blockArray, String title, String url, boolean zoom, boolean noCache) {
		GameFragment0 fragment = new GameFragment0();
		Bundle args = new Bundle();
		args.putInt("blockArray", blockArray);
		args.putString("title", title);
		args.putString("url", url);
		args.putBoolean("zoom", zoom);
		args.putBoolean("noCache", noCache);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments exist only when the fragment was made through newInstance; the plain
		// constructor leaves them null.
		Bundle args = getArguments();
		WebView webView = WebviewActivity.blockingWebView(getActivity(), args.getInt("blockArray"));
		// The title only labels the view for accessibility.
		webView.setContentDescription(args.getString("title"));
		webView.getSettings().setBuiltInZoomControls(args.getBoolean("zoom"));
		// noCache true gives LOAD_NO_CACHE, so pages are always fetched from the network; false
		// keeps the default cache policy.
		webView.getSettings().setCacheMode(args.getBoolean("noCache") ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
		webView.loadUrl(args.getString("url"));
		return webView;
	}
}
