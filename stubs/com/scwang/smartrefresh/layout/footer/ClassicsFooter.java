// Stand-in for SmartRefreshLayout's ClassicsFooter: a line of text while more is loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {
	public ClassicsFooter(Context context) {
		super(context);
		setText("正在加载…");
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFEEEEEE);
	}

	public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
		return this;
	}
}
