/*
 * Full-screen player that reads a serialized VideoInfo, shows its title and streams its URL in a
 * VideoView created in code, with no layout.
 */
package com.syteto.activity.init;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.baidu.cloud.videoplayer.demo.info.VideoInfo;

/**
 * Plays the "videoInfo" extra's address under its title.
 */
public class AdvancedPlayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must put a VideoInfo under "videoInfo"; if the extra is absent, info is null.
		VideoInfo info = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
		setTitle(info.getTitle());
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setVideoURI(Uri.parse(info.getUrl()));
		videoView.start();
	}
}
