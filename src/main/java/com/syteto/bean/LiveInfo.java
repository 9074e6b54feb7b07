/*
 * A live room's uid and title; with no setters, only Gson's reflection fills them.
 */
package com.syteto.bean;

public class LiveInfo {
	private String uid;
	private String title;

	public String getUid() {
		return uid;
	}

	public String getTitle() {
		return title;
	}
}
