/*
 * A single padded text screen whose title and body come from string resources; other screens open
 * it through the static enterActivity with any Context.
 */
package com.syteto.activity.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syteto.R;

public class GuanzhuActivity extends Activity {
	public static void enterActivity(Context context) {
		context.startActivity(new Intent(context, GuanzhuActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.guanzhu_title);
		TextView text = new TextView(this);
		text.setText(R.string.guanzhu_text);
		// The padding is in pixels, the same on every side.
		text.setPadding(32, 32, 32, 32);
		setContentView(text);
	}
}
