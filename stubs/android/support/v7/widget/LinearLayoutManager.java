// Stand-in for the support library's LinearLayoutManager: one item a row.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public LinearLayoutManager(Context context) {
	}

	public int findFirstCompletelyVisibleItemPosition() {
		return recyclerView.visibleItem(true);
	}

	public int findLastVisibleItemPosition() {
		return recyclerView.visibleItem(false);
	}
}
