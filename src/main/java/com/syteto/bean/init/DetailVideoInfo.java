/*
 * An album's videos as parsed from the detail answer; Gson keeps only each video's mid.
 */
package com.syteto.bean.init;

import java.util.List;

public class DetailVideoInfo {
	public Body body;

	public static class Body {
		public List<VideoInfo> videoInfo;

		public static class VideoInfo {
			public String mid;
		}
	}
}
