/*
 * Lists the bundled wallpapers followed by one custom-image slot, and puts a border on the
 * selected entry. Positions below the wallpaper count map to their own index and the last position
 * maps to -1, which is why getItemCount is the count plus one. Any negative value passed to
 * setSelected highlights the custom slot.
 */
package com.garrebex.infinity.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.garrebex.infinity.util.MathUtils;

/**
 * The wallpapers of MathUtils.wallpaperResIds at their index, then the custom-image slot, whose
 * index is -1. A negative selection marks the custom slot.
 */
public class BackgroundAdapter extends LockableAdapter {
	private int selected;

	public BackgroundAdapter(Context context, OnItemClickListener listener) {
		super(context, listener);
	}

	public void setSelected(int index) {
		selected = index;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return MathUtils.wallpaperResIds.length + 1;
	}

	@Override
	int valueAt(int position) {
		return position < MathUtils.wallpaperResIds.length ? position : -1;
	}

	@Override
	void bind(Holder holder, int position) {
		int index = valueAt(position);
		boolean custom = index < 0;
		if (custom) {
			holder.image.setImageDrawable(new ColorDrawable(Color.DKGRAY));
		} else {
			holder.image.setImageResource(MathUtils.wallpaperResIds[index]);
		}
		holder.label.setVisibility(custom ? View.VISIBLE : View.GONE);
		// Example: with 5 wallpapers, position 5 yields -1 and is marked when selected is -1 or
		// -2, while position 3 is marked only when selected is exactly 3.
		boolean marked = custom ? selected < 0 : selected == index;
		holder.border.setVisibility(marked ? View.VISIBLE : View.GONE);
	}
}
