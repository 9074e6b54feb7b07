/*
 * Shows nine news tabs in a pager. The tab titles come from a fixed list of name and id pairs.
 * Each page is a GameFragment0 built by its own explicit call with a resource array, a title, a
 * URL and two false flags. The adapter pairs titles[i] with fragments.get(i), so the list order
 * and the call order must match.
 */
package com.syteto.fragment.init;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteto.R;
import com.syteto.adapter.init.FragmentStateViewPagerAdapter;
import com.syteto.base.BaseFragment;
import com.syteto.bean.GoldCategories;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment {
	ViewPager viewPager;
	TabLayout tabLayout;
	private View rootView;
	public static HotFragment newInstance() {
		return new HotFragment();
	}
	/**
	 * Read by the adapter at the same index as titles.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The view and its pages are built only on the first call; later calls reuse the cached
		// view.
		if(rootView==null){
			rootView = inflater.inflate(R.layout.lhc_fragment_article, container, false);
			viewPager = rootView.findViewById(R.id.viewPager);
			tabLayout = rootView.findViewById(R.id.tabLayout);

			getPoboListData();
		}
		// Detaches the reused view from its old parent so the framework can attach it again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	String[] titles = null;
	List<GoldCategories> list = new ArrayList<>();
	protected void getPoboListData() {
		list.clear();
		// Only getName is read from these entries; the id strings are not used in this class.
		list.add(new GoldCategories("娱乐","1"));
		list.add(new GoldCategories("体育","2"));
		list.add(new GoldCategories("图片","3"));
		list.add(new GoldCategories("手机","4"));
		list.add(new GoldCategories("财经","5"));
		list.add(new GoldCategories("汽车","6"));
		list.add(new GoldCategories("房产","7"));
		list.add(new GoldCategories("时尚","8"));
		list.add(new GoldCategories("军事","9"));

		// This is always true after the adds above.
		if (list != null && list.size() > 0) {
			titles = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				GoldCategories goldCategories =list.get(i);
				titles[i] = goldCategories.getName();
			}
			// Pages are not built from the list entries, so adding a category needs both a list
			// entry and a newInstance call at the same position; otherwise titles and pages fall
			// out of step.
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "娱乐","https://cpu.baidu.com/1001/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "体育","https://cpu.baidu.com/1002/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "图片","https://cpu.baidu.com/1003/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "手机","https://cpu.baidu.com/1005/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "财经","https://cpu.baidu.com/1006/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "汽车","https://cpu.baidu.com/1007/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "房产","https://cpu.baidu.com/1008/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "时尚","https://cpu.baidu.com/1009/YOUR_APP_ID",false , false));
			fragments.add(GameFragment0.newInstance(R.array.blockDiv1, "军事","https://cpu.baidu.com/1012/YOUR_APP_ID",false , false));
			// Titles and fragments are both nine long here, one title per page.
			viewPager.setAdapter(new FragmentStateViewPagerAdapter(getChildFragmentManager(), fragments, titles));
			// Keeps all nine pages alive once the pager has created them.
			viewPager.setOffscreenPageLimit(fragments.size());
			tabLayout.setupWithViewPager(viewPager);
		}
	}
}
