// Stand-in for SmartRefreshLayout: a drag down at the content's top refreshes, a drag up at its end
// loads more; the header or footer shows until finishRefresh or finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
	private View footer;
	private OnLoadmoreListener loadmoreListener;

	public SmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setRefreshHeader(View header) {
		setHeader(header);
	}

	@Override
	public void setRefreshFooter(View footer) {
		this.footer = edgeView(this.footer, footer, Gravity.BOTTOM);
	}

	@Override
	public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
		setOnRefreshListener(() -> listener.onRefresh(this));
	}

	@Override
	public void setOnLoadmoreListener(OnLoadmoreListener listener) {
		loadmoreListener = listener;
	}

	@Override
	public void finishRefresh(int delayed) {
		postDelayed(() -> setRefreshing(false), delayed);
	}

	@Override
	public void finishLoadmore(int delayed) {
		postDelayed(() -> footer.setVisibility(GONE), delayed);
	}

	/**
	 * A drag up calls the load-more listener without a null check, so setOnLoadmoreListener must
	 * come first; the library skips an unset listener.
	 */
	@Override
	protected boolean onDrag(View content, float dy, int slop) {
		if (-dy <= slop || content.canScrollVertically(1) || footer.getVisibility() == VISIBLE) return super.onDrag(content, dy, slop);
		footer.setVisibility(VISIBLE);
		loadmoreListener.onLoadmore(this);
		return true;
	}
}
