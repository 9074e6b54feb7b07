/*
 * Builds the launch screen: a ViewPager holding four fragment pages, and a TabLayout whose tabs
 * take the pager's page titles. Tapping a tab switches to its page.
 */
package com.syteto;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.syteto.adapter.init.FragmentStateViewPagerAdapter;
import com.syteto.fragment.init.AboutFragment;
import com.syteto.fragment.init.AllMoviesFragment;
import com.syteto.fragment.init.HotFragment;
import com.syteto.fragment.init.LivesFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The start: news, movies, live rooms and settings as four tabs.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain views with the ids viewPager and tabLayout, which the lookups
		// below cast without checks.
		setContentView(R.layout.lhc_fragment_article);
		ViewPager viewPager = findViewById(R.id.viewPager);
		// The order here must match the titles array: the adapter labels page i with titles[i].
		List<Fragment> fragments = Arrays.asList(HotFragment.newInstance(), AllMoviesFragment.newInstance(),
				new LivesFragment(), AboutFragment.newInstance());
		viewPager.setAdapter(new FragmentStateViewPagerAdapter(getFragmentManager(), fragments,
				new String[]{"热点", "电影", "直播", "设置"}));
		((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
	}
}
