// Stand-in for the support library's RecyclerView: a scroll view that shows every item of its adapter
// in rows of the layout manager's span, with the decorations' spacing, and tells its scroll listeners.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
	private final LinearLayout rows;
	private final List<ItemDecoration> decorations = new ArrayList<>();
	private final List<OnScrollListener> scrollListeners = new ArrayList<>();
	private LayoutManager layout;
	private Adapter adapter;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	public void setHasFixedSize(boolean fixed) {
	}

	public void setLayoutManager(LayoutManager layout) {
		this.layout = layout;
		layout.recyclerView = this;
	}

	public void addItemDecoration(ItemDecoration decoration) {
		decorations.add(decoration);
	}

	public void addOnScrollListener(OnScrollListener listener) {
		scrollListeners.add(listener);
	}

	/**
	 * Needs setLayoutManager first and a non-null adapter; the library accepts either order and a
	 * null adapter.
	 */
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.recyclerView = this;
		fill();
	}

	void fill() {
		rows.removeAllViews();
		LinearLayout row = null;
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (i % layout.spanCount == 0) {
				row = new LinearLayout(getContext());
				row.setWeightSum(layout.spanCount);
				rows.addView(row);
			}
			// The parent passed is the row, not this RecyclerView as in the library, and every
			// item gets a new holder without any recycling.
			ViewHolder holder = adapter.onCreateViewHolder(row, 0);
			adapter.onBindViewHolder(holder, i);
			Rect offsets = new Rect();
			// All decorations write into one Rect, so a later one that sets it replaces earlier
			// offsets, whereas the library sums each decoration's offsets.
			for (ItemDecoration decoration : decorations) decoration.getItemOffsets(offsets, i, this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
			row.addView(holder.itemView, params);
		}
	}

	/** The first item of the first row wholly in view, or the last of the last row in view; -1 for none. */
	int visibleItem(boolean firstWhole) {
		int top = getScrollY(), bottom = top + getHeight(), found = -1;
		for (int r = 0; r < rows.getChildCount(); r++) {
			View row = rows.getChildAt(r);
			if (firstWhole && row.getTop() >= top && row.getBottom() <= bottom) return r * layout.spanCount;
			if (!firstWhole && row.getTop() < bottom) found = r * layout.spanCount + ((ViewGroup) row).getChildCount() - 1;
		}
		return found;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		for (OnScrollListener listener : scrollListeners) listener.onScrolled(this, l - oldl, t - oldt);
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		private RecyclerView recyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public final void notifyDataSetChanged() {
			if (recyclerView != null) recyclerView.fill();
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class ItemDecoration {
		public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		}
	}

	public abstract static class OnScrollListener {
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	}

	public abstract static class LayoutManager {
		RecyclerView recyclerView;
		int spanCount = 1;

		public int getItemCount() {
			return recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
		}
	}
}
