/*
 * RecyclerView adapter that shows every item as a centred TextView whose text the subclass
 * supplies through getText. It keeps the caller's list reference, so items that the caller adds to
 * that list show after a notify call.
 */
package com.syteto.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A text cell for each item of the list; a tap goes to the click listener set at that time.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public interface OnItemClickListener {
		void OnClick(View view, int position);
	}

	protected final Context context;
	protected final List<T> list;
	/**
	 * May be null or replaced at any time: a tap reads it when the tap happens, not when the cell
	 * was bound.
	 */
	private OnItemClickListener onItemClickListener;

	public BaseAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	protected abstract String getText(T item);

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		// The minimum height is in pixels, and the background colour is an opaque ARGB value.
		cell.setMinHeight(160);
		cell.setBackgroundColor(0xFFE8EAF6);
		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the cell.
		return new RecyclerView.ViewHolder(cell) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(getText(list.get(position)));
		// position is captured at bind time, so after items are inserted or removed without a
		// rebind, the listener reports the old index.
		holder.itemView.setOnClickListener(v -> {
			if (onItemClickListener != null) onItemClickListener.OnClick(v, position);
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
