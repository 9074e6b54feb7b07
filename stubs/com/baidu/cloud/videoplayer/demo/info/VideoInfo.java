// Stand-in for the video player SDK's VideoInfo: the title and address of what to play.
package com.baidu.cloud.videoplayer.demo.info;

import java.io.Serializable;

public class VideoInfo implements Serializable {
	private final String title;
	private final String url;

	public VideoInfo(String title, String url) {
		this.title = title;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
