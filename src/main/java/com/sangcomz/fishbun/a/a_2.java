package com.sangcomz.fishbun.a;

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
import com.sangcomz.fishbun.ui.picker.PickerActivity;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends RecyclerView.Adapter<a_2.a_3> {

    private ArrayList<Uri> b = new ArrayList<>();
    private List<Album> a;
    private int c;
    private Bundle d;

    public a_2(ArrayList<Uri> pickedUris, int thumbSize, Bundle extras) {
        this.b = pickedUris;
        this.c = thumbSize;
        this.d = extras;
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return a.size();
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public a_3 onCreateViewHolder(ViewGroup viewGroup, int i) {
        return c(viewGroup, i);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final a_3 albumViewHolder, final int i) {
        a(albumViewHolder, i);
    }

    public void a(final a_3 holder, final int position) {
        holder.o.setImageDrawable(null);

        Picasso.with(holder.o.getContext())
                .load(Uri.parse(a.get(position).thumbnailPath))
                .fit()
                .centerCrop()
                .into(holder.o);

        holder.n.setTag(a.get(position));
        final Album albumItem = (Album) holder.n.getTag();
        holder.p.setText(a.get(position).bucketName);
        holder.q.setText(String.valueOf(albumItem.counter));
        holder.n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Album album = (Album) v.getTag();
                Context context = holder.n.getContext();
                Intent intent = new Intent(context, PickerActivity.class);
                intent.putExtra(com.sangcomz.fishbun.b.a_2.a_3.ALBUM.name(), album);
                intent.putExtra(com.sangcomz.fishbun.b.a_2.a_3.POSITION.name(), position);
                intent.putParcelableArrayListExtra("intent_path", b);
                intent.putExtras(d);
                new com.sangcomz.fishbun.b.a_2().getClass();
                ((Activity) context).startActivityForResult(intent, 129);
            }
        });
    }

    public void a(ArrayList<Uri> pickedUris) {
        this.b = pickedUris;
    }

    public void a(List<Album> albums) {
        this.a = albums;
    }

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public static class a_3 extends RecyclerView.ViewHolder {
        private View n;
        private ImageView o;
        private TextView p;
        private TextView q;

        public a_3(View root, int thumbSize) {
            super(root);
            this.n = root;
            o = (ImageView) root.findViewById(R.id.img_album_thumb);
            o.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
            p = (TextView) root.findViewById(R.id.txt_album_name);
            q = (TextView) root.findViewById(R.id.txt_album_count);
        }
    }

    public a_3 c(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_item, parent, false);

        return new a_3(v, c);
    }

    public ArrayList<Uri> d() {
        return b;
    }

    public List<Album> e() {
        return a;
    }
}
