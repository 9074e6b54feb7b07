/*
 * Lists movie albums as text cells labelled with each album's name; the cell layout and click
 * handling come from BaseAdapter.
 */
package com.syteto.adapter.init;

import android.content.Context;

import com.syteto.base.BaseAdapter;
import com.syteto.bean.init.Movies;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter<Movies.Body.Album> {
	public AlbumListAdapter(Context context, List<Movies.Body.Album> list) {
		super(context, list);
	}

	@Override
	protected String getText(Movies.Body.Album album) {
		return album.name;
	}
}
