// Stand-in for SmartRefreshLayout's spinner styles; the stand-in draws one style only.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
	Scale
}
