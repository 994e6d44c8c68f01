package com.garrebex.infinity.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrebex.infinity.R;

/**
 * The preview's lists of backgrounds and colours. While locked, the first two items are free and
 * the rest are premium: a tap on a premium item calls back with premium set.
 */
public abstract class LockableAdapter extends RecyclerView.Adapter<LockableAdapter.Holder> {
	public interface OnItemClickListener {
		void onItemClick(boolean premium, int value);
	}

	private final Context context;
	private final OnItemClickListener listener;
	private boolean unlocked = false;

	LockableAdapter(Context context, OnItemClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/** The value handed to the listener for the item at a position. */
	abstract int valueAt(int position);

	abstract void bind(Holder holder, int position);

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
		notifyDataSetChanged();
	}

	private boolean isPremium(int position) {
		return !unlocked && position >= 2;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(context).inflate(R.layout.preview_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		holder.lock.setVisibility(isPremium(position) ? View.VISIBLE : View.GONE);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = holder.getAdapterPosition();
				listener.onItemClick(isPremium(position), valueAt(position));
			}
		});
		bind(holder, position);
	}

	public static final class Holder extends RecyclerView.ViewHolder {
		final ImageView image;
		final View border;
		final View label;
		final View lock;

		Holder(View root) {
			super(root);
			image = root.findViewById(R.id.imageView);
			border = root.findViewById(R.id.border);
			label = root.findViewById(R.id.textView);
			lock = root.findViewById(R.id.lock);
		}
	}
}
