/*
 * A tab page whose whole view is a new LIvesView built for the hosting activity; the inflater and
 * container go unused.
 */
package com.syteto.fragment.init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteto.base.BaseFragment;
import com.syteto.view.init.LIvesView;

public class LivesFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new LIvesView(getActivity(), null);
	}
}
