/*
 * One page of the movie list answer: albums, each with an aid and a name.
 */
package com.syteto.bean.init;

import java.util.List;

public class Movies {
	public Body body;

	public static class Body {
		public List<Album> album_list;

		public static class Album {
			public String aid;
			public String name;
		}
	}
}
