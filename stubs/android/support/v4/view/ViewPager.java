// Stand-in for the support library's ViewPager: shows the selected page and keeps the pages
// within the offscreen limit of it; no swiping.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	private final SparseArray<Object> pages = new SparseArray<>();
	private PagerAdapter adapter;
	private int current, limit = 1;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		populate();
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Unlike the library, a limit below 1 is kept rather than raised to 1.
	 */
	public void setOffscreenPageLimit(int limit) {
		this.limit = limit;
		populate();
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item) {
		current = item;
		populate();
	}

	/**
	 * Pages are never destroyed here, unlike the library's.
	 */
	private void populate() {
		for (int i = Math.max(0, current - limit); i <= current + limit && i < adapter.getCount(); i++) {
			if (pages.get(i) == null) pages.put(i, adapter.instantiateItem(this, i));
		}
		adapter.finishUpdate(this);
		for (int i = 0; i < getChildCount(); i++) onViewAdded(getChildAt(i));
	}

	@Override
	public void onViewAdded(View child) {
		child.setVisibility(adapter.isViewFromObject(child, pages.get(current)) ? VISIBLE : GONE);
	}
}
