/*
 * Item decoration that gives every cell the same four offsets, fixed in the constructor, whatever
 * the cell's position.
 */
package com.syteto.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * The same space, in pixels, around every cell.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
	private final int left, top, right, bottom;

	public SpaceItemDecoration(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		outRect.set(left, top, right, bottom);
	}
}
