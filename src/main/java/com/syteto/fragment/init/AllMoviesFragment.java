/*
 * Shows a tabbed pager of movie categories. On the first onCreateView it fills a fixed list of
 * name and id pairs, creates one PoboListFragment per pair, and hands the pages and tab titles to
 * a FragmentStateViewPagerAdapter that is linked to the TabLayout. Later calls return the cached
 * root view, so the pages are built once per fragment instance.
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

public class AllMoviesFragment extends BaseFragment {
	ViewPager viewPager;
	TabLayout tabLayout;
	private View rootView;
	public static AllMoviesFragment newInstance() {
		return new AllMoviesFragment();
	}
	/**
	 * Pages in tab order; fragments.get(i) is shown under titles[i].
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
		if(rootView==null){
			rootView = inflater.inflate(R.layout.lhc_fragment_article, container, false);
			viewPager = rootView.findViewById(R.id.viewPager);
			tabLayout = rootView.findViewById(R.id.tabLayout);

			// This must run after viewPager and tabLayout are assigned above, because it
			// configures both of them.
			getPoboListData();
		}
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
		// Each entry pairs a tab title with an id string; the whole GoldCategories object travels
		// to PoboListFragment, which sends the id in its list request.
		list.add(new GoldCategories("短片","30154"));
		list.add(new GoldCategories("剧情","30008"));
		list.add(new GoldCategories("喜剧","30009"));
		list.add(new GoldCategories("动作","30010"));
		list.add(new GoldCategories("恐怖","30012"));
		list.add(new GoldCategories("动画","30013"));
		list.add(new GoldCategories("警匪","30021"));
		list.add(new GoldCategories("武侠","30022"));
		list.add(new GoldCategories("战争","30014"));
		list.add(new GoldCategories("爱情","30011"));
		list.add(new GoldCategories("科幻","30020"));
		list.add(new GoldCategories("奇幻","30017"));
		list.add(new GoldCategories("犯罪","30018"));
		list.add(new GoldCategories("冒险","30019"));
		list.add(new GoldCategories("灾难","30023"));
		list.add(new GoldCategories("伦理","30024"));
		list.add(new GoldCategories("传记","30155"));
		list.add(new GoldCategories("家庭","30026"));
		list.add(new GoldCategories("纪录","30027"));
		list.add(new GoldCategories("惊悚","30015"));
		list.add(new GoldCategories("历史","30153"));
		list.add(new GoldCategories("悬疑","30016"));
		list.add(new GoldCategories("歌舞","30025"));
		list.add(new GoldCategories("体育","30156"));


		// The list has just been filled, so this check always passes here.
		if (list != null && list.size() > 0) {
			titles = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				GoldCategories pobo =list.get(i);
				titles[i] = pobo.getName();
				// Each page receives its category through fragment arguments rather than a field,
				// so the value is still there if the adapter recreates the page.
				fragments.add(PoboListFragment.newInstance(pobo));
			}
			// The child fragment manager ties the pages to this fragment's lifecycle rather than
			// the activity's.
			viewPager.setAdapter(new FragmentStateViewPagerAdapter(getChildFragmentManager(), fragments, titles));
			// The limit equals the page count, 24 here, so the pager creates and keeps every page,
			// and each PoboListFragment starts its first load without the user swiping to it.
			viewPager.setOffscreenPageLimit(fragments.size());
			// Builds one tab per page, using the titles supplied to the adapter.
			tabLayout.setupWithViewPager(viewPager);
		}
	}
}
