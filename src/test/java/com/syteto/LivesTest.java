/*
 * Checks the live tab: which stream a tapped room plays, and that scrolling to the end appends a
 * page while a pull to refresh replaces the list.
 */
package com.syteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

public class LivesTest extends AppTestBase {
	@Test
	public void tappingARoomPlaysItsFlvStreamOrElseHls() throws Exception {
		tap("直播");
		// The two rooms cover both branches named in the test: the FLV stream first, and HLS where
		// FLV is absent.
		assertEquals("/live/201.flv", play("足球之夜"));
		assertEquals("/live/205.m3u8", play("旅行日记"));
	}

	@Test
	public void loadMoreAppendsAndRefreshReplacesWithTheSpinnerUntilTheAnswer() throws Exception {
		tap("直播");
		assertTrue(see("足球之夜"));
		RecyclerView grid = shown(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid.getParent();
		assertFalse(swipe.isRefreshing());
		grid.scrollTo(0, 100000);
		// After a load more, the first room's title is listed twice, once for each page.
		assertTrue(waitFor(() -> texts().indexOf("足球之夜") != texts().lastIndexOf("足球之夜")));
		grid.scrollTo(0, 0);
		drag(swipe, 0, 200);
		// The spinner shows at once and stays until the answer; afterwards the title appears only
		// once, so the list was replaced, not extended.
		assertTrue(swipe.isRefreshing());
		assertTrue(waitFor(() -> !swipe.isRefreshing()));
		assertEquals(texts().indexOf("足球之夜"), texts().lastIndexOf("足球之夜"));
	}
}
