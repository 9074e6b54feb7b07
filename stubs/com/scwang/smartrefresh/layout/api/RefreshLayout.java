// Stand-in for SmartRefreshLayout's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Methods return void here; the library's return the layout for chaining.
 */
public interface RefreshLayout {
	void setRefreshHeader(View header);

	void setRefreshFooter(View footer);

	void setOnRefreshListener(OnRefreshListener listener);

	void setOnLoadmoreListener(OnLoadmoreListener listener);

	void finishRefresh(int delayed);

	void finishLoadmore(int delayed);
}
