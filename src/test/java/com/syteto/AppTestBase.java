/*
 * Base for Robolectric UI tests. Before each test it makes sure the server property names running
 * services and builds a fresh MainActivity. Its helpers find shown TextViews by text, tap and
 * drag, and read the intents of started activities. They poll with waitFor, which advances the
 * main looper, because answers are fetched on an io thread and posted to the main thread.
 */
package com.syteto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.cloud.videoplayer.demo.info.VideoInfo;
import com.sun.net.httpserver.HttpServer;
import com.syteto.activity.init.AdvancedPlayActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import services.StandInServices;

/** Starts the stand-in services once, on a free port, and MainActivity for each test, used as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected MainActivity activity;

	@Before
	public void startApp() throws Exception {
		// System properties persist through the JVM, so the server starts once and later tests
		// reuse it; the property must be set before RetroFactory builds its client.
		if (System.getProperty("syteto.server") == null) {
			// Port 0 makes the system choose a free port, and the real port is read back from the
			// server's address.
			HttpServer server = StandInServices.start(StandInServices.DATA, 0);
			System.setProperty("syteto.server", "http://localhost:" + server.getAddress().getPort() + "/");
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 passes of 20 ms each make up the limit; each pass runs the work posted to the main
		// thread, which delivers network answers.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		// Returns false on timeout instead of failing, so each caller chooses whether to assert.
		return condition.getAsBoolean();
	}

	/**
	 * Depth-first walk that returns the views of the type in tree order; isShown also checks
	 * ancestors, so a hidden parent leaves out its children.
	 */
	static <T extends View> List<T> shown(View root, Class<T> type) {
		List<T> views = new ArrayList<>();
		if (root.isShown() && type.isInstance(root)) views.add(type.cast(root));
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			views.addAll(shown(((ViewGroup) root).getChildAt(i), type));
		}
		return views;
	}

	/**
	 * The texts come in the same order as shown() gives views, so an index here is also an index
	 * into that list.
	 */
	List<String> texts() {
		return shown(activity.getWindow().getDecorView(), TextView.class).stream()
				.map(view -> view.getText().toString()).collect(Collectors.toList());
	}

	boolean see(String text) throws InterruptedException {
		return waitFor(() -> texts().contains(text));
	}

	void tap(String text) throws InterruptedException {
		assertTrue(text, see(text));
		// Relies on that matching order; when two views show the same text, the first is tapped.
		View view = shown(activity.getWindow().getDecorView(), TextView.class).get(texts().indexOf(text));
		while (!view.isClickable()) view = (View) view.getParent();
		view.performClick();
		shadowOf(getMainLooper()).idle();
	}

	static void drag(View view, float fromY, float toY) {
		// Both events touch at x 50 and are 100 ms apart; no ACTION_UP follows, so the gesture is
		// left open.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
	}

	Intent started() throws InterruptedException {
		// Waits because some taps start an activity only after a network answer arrives.
		assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		// getNextStartedActivity consumes the intent, so each call returns the next one started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The address that a tap on the item plays, less the services' own. */
	String play(String item) throws InterruptedException {
		tap(item);
		Intent intent = started();
		assertEquals(AdvancedPlayActivity.class.getName(), intent.getComponent().getClassName());
		VideoInfo info = (VideoInfo) intent.getSerializableExtra("videoInfo");
		assertEquals(item, info.getTitle());
		// Strips the server base, so a URL under it becomes a path such as /live/201.flv, which
		// does not depend on the port.
		return info.getUrl().replace(System.getProperty("syteto.server"), "/");
	}
}
