/*
 * Shows one row per media album with a thumbnail, a name and a picture count, and opens the picker
 * screen for the tapped album. setAlbums has to be called before the list is laid out, because
 * getItemCount reads the album list directly. Each tap starts PickerActivity for a result with
 * request code 129. The intent carries the album, its position, the URIs picked so far and the
 * extras given at construction, so the calling activity reads the updated picks when the picker
 * returns.
 */
package com.sangcomz.fishbun.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garrebex.infinity.R;
import com.sangcomz.fishbun.bean.Album;
import com.sangcomz.fishbun.define.Define;
import com.sangcomz.fishbun.ui.picker.PickerActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumViewHolder> {

    private ArrayList<Uri> pickedUris = new ArrayList<>();
    private List<Album> albums;
    /**
     * Edge length in pixels that every thumbnail view gets as both its width and its height.
     */
    private int thumbSize;
    private Bundle extras;

    public AlbumListAdapter(ArrayList<Uri> pickedUris, int thumbSize, Bundle extras) {
        this.pickedUris = pickedUris;
        this.thumbSize = thumbSize;
        this.extras = extras;
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createAlbumHolder(viewGroup, viewType);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final AlbumViewHolder albumViewHolder, final int position) {
        bindAlbum(albumViewHolder, position);
    }

    public void bindAlbum(final AlbumViewHolder holder, final int position) {
        // Clears the recycled view's old thumbnail first, so a previous album's image does not
        // show while Picasso loads the new one.
        holder.thumbnail.setImageDrawable(null);

        // fit() decodes to the view's measured bounds, which the holder fixed at a thumbSize
        // square, and centerCrop fills that square without letterboxing.
        Picasso.with(holder.thumbnail.getContext())
                .load(Uri.parse(albums.get(position).thumbnailPath))
                .fit()
                .centerCrop()
                .into(holder.thumbnail);

        // The album is stored as the row's tag so the click handler reads it back from the clicked
        // view.
        holder.root.setTag(albums.get(position));
        final Album albumItem = (Album) holder.root.getTag();
        holder.name.setText(albums.get(position).bucketName);
        holder.count.setText(String.valueOf(albumItem.counter));
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Album album = (Album) v.getTag();
                Context context = holder.root.getContext();
                Intent intent = new Intent(context, PickerActivity.class);
                intent.putExtra(Define.ExtraKey.ALBUM.name(), album);
                // This is the adapter position captured when the row was bound.
                intent.putExtra(Define.ExtraKey.POSITION.name(), position);
                // The current picks travel under the plain key intent_path, the same key the
                // picker's result intent is read with.
                intent.putParcelableArrayListExtra("intent_path", pickedUris);
                // Extras are copied in last, so any key in them that matches one set above
                // replaces the album, position or picks.
                intent.putExtras(extras);
                ((Activity) context).startActivityForResult(intent, 129);
            }
        });
    }

    public void setPickedUris(ArrayList<Uri> pickedUris) {
        this.pickedUris = pickedUris;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private ImageView thumbnail;
        private TextView name;
        private TextView count;

        public AlbumViewHolder(View root, int thumbSize) {
            super(root);
            this.root = root;
            thumbnail = (ImageView) root.findViewById(R.id.img_album_thumb);
            // Replaces the thumbnail's layout params with a thumbSize square, so every album row
            // has a thumbnail of the same size.
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
            name = (TextView) root.findViewById(R.id.txt_album_name);
            count = (TextView) root.findViewById(R.id.txt_album_count);
        }
    }

    public AlbumViewHolder createAlbumHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_item, parent, false);

        return new AlbumViewHolder(v, thumbSize);
    }

    public ArrayList<Uri> getPickedUris() {
        return pickedUris;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
