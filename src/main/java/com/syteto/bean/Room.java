/*
 * A room's title and live streams; getLive().getWs() gives the streams by protocol.
 */
package com.syteto.bean;

public class Room {
	private String title;
	private Live live;

	public String getTitle() {
		return title;
	}

	public Live getLive() {
		return live;
	}

	public static class Live {
		private RoomLine ws;

		public RoomLine getWs() {
			return ws;
		}
	}
}
