/*
 * A video's files: up to four Info entries, m1 to m4, each holding a mainUrl; an entry absent from
 * the JSON stays null.
 */
package com.syteto.bean.init;

public class Dynamic {
	public Body body;

	public static class Body {
		public Videofile videofile;

		public static class Videofile {
			public Infos infos;

			public static class Infos {
				public Info m1;
				public Info m2;
				public Info m3;
				public Info m4;

				public static class Info {
					public String mainUrl;
				}
			}
		}
	}
}
