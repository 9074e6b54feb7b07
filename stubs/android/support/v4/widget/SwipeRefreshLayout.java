// Stand-in for the support library's SwipeRefreshLayout: a drag down while its content is at its
// top starts a refresh (only while enabled); the indicator shows until setRefreshing(false).
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	private View header;
	private float downY;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setHeader(new ProgressBar(getContext()));
	}

	/** Puts a hidden indicator on an edge in place of the old one. */
	protected View edgeView(View old, View view, int gravity) {
		removeView(old);
		view.setVisibility(GONE);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
		return view;
	}

	protected void setHeader(View view) {
		header = edgeView(header, view, Gravity.TOP);
	}

	/**
	 * Only the first colour is used in this stub, unlike the library, whose spinner cycles through
	 * all the colours.
	 */
	public void setColorSchemeResources(int... colors) {
		((ProgressBar) header).setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colors[0])));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		header.setVisibility(refreshing ? VISIBLE : GONE);
	}

	public boolean isRefreshing() {
		return header.getVisibility() == VISIBLE;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled()
				&& onDrag(getChildAt(0), event.getY() - downY, ViewConfiguration.get(getContext()).getScaledTouchSlop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		onInterceptTouchEvent(event);
		return true;
	}

	/** A drag of dy pixels; true when it starts something. */
	protected boolean onDrag(View content, float dy, int slop) {
		if (dy <= slop || content.canScrollVertically(-1) || isRefreshing()) return false;
		setRefreshing(true);
		if (listener != null) listener.onRefresh();
		return true;
	}
}
