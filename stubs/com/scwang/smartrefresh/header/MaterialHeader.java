// Stand-in for SmartRefreshLayout's MaterialHeader: a spinner while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
	public MaterialHeader(Context context) {
		super(context);
	}

	public MaterialHeader setShowBezierWave(boolean show) {
		return this;
	}
}
