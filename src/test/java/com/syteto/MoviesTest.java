/*
 * Tests the movie tab against the served data: the player an album opens, the order in which a
 * link is chosen, that nothing starts once the screen is gone, the toast for an unusable link, and
 * paging.
 */
package com.syteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.syteto.activity.init.AdvancedPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MoviesTest extends AppTestBase {
	private long albums() {
		// Counts albums by their label pattern: the title text followed by digits.
		return texts().stream().filter(text -> text.matches("短片\\d+")).count();
	}

	@Test
	public void tappingAnAlbumPlaysItsFirstVideo() throws Exception {
		tap("电影");
		tap("短片1");
		// Builds the started intent into a real player activity to check the URI that the
		// VideoView receives.
		AdvancedPlayActivity player = Robolectric.buildActivity(AdvancedPlayActivity.class, started()).setup().get();
		assertEquals("短片1", player.getTitle());
		VideoView video = shown(player.getWindow().getDecorView(), VideoView.class).get(0);
		assertEquals(System.getProperty("syteto.server") + "media/v1-1080.mp4", shadowOf(video).getVideoURIString());
	}

	@Test
	public void theLinkIsM2ThenM4ThenM3ThenM1() throws Exception {
		tap("电影");
		assertEquals("/media/v3-720.mp4", play("短片2"));
		assertEquals("/media/v4-480.mp4", play("短片3"));
		assertEquals("/media/v5-360.mp4", play("短片4"));
	}

	@Test
	public void leavingBeforeTheLinkArrivesStartsNothing() throws Exception {
		// Uses its own controller so that this activity can be destroyed in the middle of the
		// request; it replaces the one the base class built.
		var app = Robolectric.buildActivity(MainActivity.class).setup();
		activity = app.get();
		tap("电影");
		tap("短片1");
		app.pause().stop().destroy();
		// The condition is always false, so waitFor runs the full ten seconds and gives any late
		// answer time to arrive.
		waitFor(() -> false);
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}

	@Test
	public void aLinkWithNoHttpLocationShowsAToast() throws Exception {
		tap("电影");
		tap("剧情");
		tap("剧情1");
		assertTrue(waitFor(() -> "获取播放链接失败".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void loadMoreAppendsTheNextPageAndRefreshReplaces() throws Exception {
		tap("电影");
		assertTrue(see("短片1"));
		assertEquals(100, albums());
		RecyclerView grid = shown(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
		grid.scrollTo(0, 100000);
		// An upward drag after scrolling to the end asks for the next page.
		drag((View) grid.getParent(), 200, 0);
		// The first page has 100 albums, and the next page adds 5 more.
		assertTrue(waitFor(() -> albums() == 105));
		grid.scrollTo(0, 0);
		drag((View) grid.getParent(), 0, 200);
		// A downward pull from the top refreshes back to the first page's 100.
		assertTrue(waitFor(() -> albums() == 100));
	}
}
