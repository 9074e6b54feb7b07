// Stand-in for the support library's FragmentStatePagerAdapter: each page is a fragment added to the pager.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
	private final FragmentManager manager;
	private FragmentTransaction transaction;

	public FragmentStatePagerAdapter(FragmentManager manager) {
		this.manager = manager;
	}

	public abstract Fragment getItem(int position);

	/**
	 * Unlike the library, which reuses a fragment it already holds and restores saved state, this
	 * adds a new fragment from getItem on every call.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) transaction = manager.beginTransaction();
		Fragment fragment = getItem(position);
		transaction.add(container.getId(), fragment);
		return fragment;
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) transaction.commitAllowingStateLoss();
		transaction = null;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
