/*
 * Shows a colour array as flat swatches in the lockable list. valueAt returns the colour itself,
 * so the listener receives an ARGB int rather than a position, and setColors swaps the array and
 * redraws every item.
 */
package com.garrebex.infinity.wallpaper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * A list of colours; a tap hands the colour itself to the listener.
 */
public class ColorAdapter extends LockableAdapter {
	private int[] colors;

	public ColorAdapter(Context context, int[] colors, OnItemClickListener listener) {
		super(context, listener);
		this.colors = colors;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return colors.length;
	}

	@Override
	int valueAt(int position) {
		return colors[position];
	}

	@Override
	void bind(Holder holder, int position) {
		holder.image.setImageDrawable(new ColorDrawable(colors[position]));
	}
}
