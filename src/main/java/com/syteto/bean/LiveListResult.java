/*
 * The live room list answer; data stays null when the JSON has no data field.
 */
package com.syteto.bean;

import java.util.List;

public class LiveListResult {
	private List<LiveInfo> data;

	public List<LiveInfo> getData() {
		return data;
	}
}
