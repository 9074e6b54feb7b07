package com.syteto.bean;

/**
 * A room's streams, one bean a protocol; a protocol the room does not offer is null.
 */
public class RoomLine {
	private FlvBean flv;
	private HlsBean hls;

	public FlvBean getFlv() {
		return flv;
	}

	public HlsBean getHls() {
		return hls;
	}

	/** The main and the backup stream of one protocol. */
	public static class FlvBean {
		private Entry main;
		private Entry backup;

		/**
		 * true gives the backup entry, false the main one; either may be null.
		 */
		public Entry getValue(boolean useBackup) {
			return useBackup ? backup : main;
		}
	}

	/**
	 * HLS has the same main and backup shape as FLV.
	 */
	public static class HlsBean extends FlvBean {
	}

	public static class Entry {
		private String src;

		public String getSrc() {
			return src;
		}
	}
}
