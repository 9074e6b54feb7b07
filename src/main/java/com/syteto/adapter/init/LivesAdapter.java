/*
 * Lists live rooms as text cells labelled with each room's title, on top of BaseAdapter's cells
 * and click handling.
 */
package com.syteto.adapter.init;

import android.content.Context;

import com.syteto.base.BaseAdapter;
import com.syteto.bean.LiveInfo;

import java.util.List;

public class LivesAdapter extends BaseAdapter<LiveInfo> {
	public LivesAdapter(Context context, List<LiveInfo> list) {
		super(context, list);
	}

	@Override
	protected String getText(LiveInfo live) {
		return live.getTitle();
	}
}
