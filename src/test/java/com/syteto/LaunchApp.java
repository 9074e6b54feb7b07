/*
 * Launches the app, waits for the news channel row, then dumps the window's texts and draws the
 * window into a PNG.
 */
package com.syteto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start (see README): prints the main screen's texts and saves it as target/app.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {
	@Test
	public void launch() throws Exception {
		// The result is not asserted, so the picture is still taken if the row never shows.
		see("军事");
		System.out.println(texts());
		View decor = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size; NATIVE graphics mode makes draw produce real
		// pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target folder must exist, or the stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream("target/app.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
