package com.sangcomz.fishbun.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.garrebex.infinity.R;
import com.sangcomz.fishbun.ui.detail.DetailActivity;
import com.sangcomz.fishbun.ui.picker.PickerActivity;
import com.sangcomz.fishbun.util.RadioWithTextButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private com.sangcomz.fishbun.ui.picker.a_2 b;
    private Uri[] a;
    private int g;
    private int e_3;
    private int f_3;
    private String k;
    private String h;
    private boolean c;
    private boolean i;
    private boolean j;
    private a_2 d;

    public c_2(Uri[] uris, com.sangcomz.fishbun.ui.picker.a_2 picker, String albumName, Boolean showCamera,
               int circleColor, int textColor, int maxCount, String maxReachedMessage,
               boolean autoFinish, boolean detailOnClick) {
        this.a = uris;
        this.b = picker;
        this.k = albumName;
        this.c = showCamera;
        this.e_3 = circleColor;
        this.f_3 = textColor;
        this.g = maxCount;
        this.h = maxReachedMessage;
        this.i = autoFinish;
        this.j = detailOnClick;
    }

    private void a(int position, c_3 holder) {
        if (position != -1) {
            a(holder.o, true, false);
            a(holder.p, String.valueOf(position + 1));
        } else {
            a(holder.o, false, false);
        }
    }

    private void a(final View root, final Uri uri) {
        ArrayList<Uri> selectedUris = b.a();
        boolean isSelected = selectedUris.contains(uri);

        if (g == selectedUris.size() && !isSelected) {
            Snackbar.make(root, h, Snackbar.LENGTH_SHORT).show();
            return;
        }

        ImageView imageView = (ImageView) root.findViewById(R.id.img_thumb_image);
        RadioWithTextButton countView = (RadioWithTextButton) root.findViewById(R.id.btn_thumb_count);

        if (isSelected) {
            selectedUris.remove(uri);
            countView.b();
            a(imageView, false, true);
        } else {
            a(imageView, true, true);
            selectedUris.add(uri);

            if (i && g == selectedUris.size()) {
                b.d();
            }

            a(countView, String.valueOf(selectedUris.size()));
        }

        b.a(selectedUris);
        b.a(selectedUris.size());
    }

    private void a(final View view, final boolean selected, final boolean animate) {
        float scale = selected ? 0.8f : 1.0f;
        int duration = animate ? 200 : 0;

        ViewCompat.animate(view)
                .setDuration(duration)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
                .scaleX(scale)
                .scaleY(scale)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (animate && !selected) {
                            d.a();
                        }
                    }
                })
                .start();
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return c ? a.length + 1 : a.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && c) {
            return Integer.MIN_VALUE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        View v;
        if (i == Integer.MIN_VALUE) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_item, viewGroup, false);
            holder = new b_2(v);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.thumb_item, viewGroup, false);
            holder = new c_3(v);
        }

        return holder;
    }

    public void a(Uri uri) {
        List<Uri> temp = new ArrayList<>();
        Collections.addAll(temp, a);
        temp.add(0, uri);
        this.a = temp.toArray(new Uri[temp.size()]);
        this.notifyDataSetChanged();
        b.a(uri);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof b_2) {
            final b_2 headerHolder = (b_2) viewHolder;
            headerHolder.n.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.a((Activity) headerHolder.n.getContext(), k);
                }
            });

        }
        if (viewHolder instanceof c_3) {
            List<Uri> selectedUris = b.a();
            // The camera header occupies the first position.
            if (c) {
                position--;
            }

            final c_3 holder = (c_3) viewHolder;
            final Uri uri = a[position];
            final Context context = holder.n.getContext();
            final int index = position;

            holder.n.setTag(uri);
            holder.p.b();
            holder.p.setCircleColor(e_3);
            holder.p.setTextColor(f_3);

            a(selectedUris.indexOf(uri), holder);

            if (uri != null) {
                Picasso.with(holder.o.getContext())
                        .load(uri)
                        .fit()
                        .centerCrop()
                        .into(holder.o);
            }

            holder.p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a(holder.n, uri);
                }
            });

            holder.o.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (j) {
                        if (context instanceof PickerActivity) {
                            final PickerActivity pickerActivity = (PickerActivity) context;
                            Intent i = new Intent(pickerActivity, DetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArray(com.sangcomz.fishbun.b.a_2.a_3.IMAGES.name(), a);
                            i.putExtras(pickerActivity.getIntent().getExtras());
                            i.putExtra(com.sangcomz.fishbun.b.a_2.a_3.BUNDLE.name(), bundle);
                            i.putParcelableArrayListExtra(com.sangcomz.fishbun.b.a_2.a_3.PICKED_IMAGES.name(), b.a());
                            i.putExtra(com.sangcomz.fishbun.b.a_2.a_3.POSITION.name(), index);
                            new com.sangcomz.fishbun.b.a_2().getClass();
                            pickerActivity.startActivityForResult(i, 130);
                        }
                    } else {
                        a(holder.n, uri);
                    }
                }
            });
        }
    }

    public void a(ImageView imageView, RadioWithTextButton countButton,
                  String location, boolean isTrue) {
        if (isTrue) {
            a(imageView, isTrue, false);
            if (g == 1) {
                countButton.setDrawable(ContextCompat.getDrawable(countButton.getContext(), R.drawable.ic_done_white_24dp));
            } else {
                countButton.setText(location);
            }
        } else {
            countButton.b();
        }
    }

    public void a(a_2 animationEndListener) {
        this.d = animationEndListener;
    }

    public void a(RadioWithTextButton button, String label) {
        if (g == 1) {
            button.setDrawable(ContextCompat.getDrawable(button.getContext(), R.drawable.ic_done_white_24dp));
        } else {
            button.setText(label);
        }
    }

    public Uri[] d() {
        return a;
    }

    public interface a_2 {
        void a();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class c_3 extends RecyclerView.ViewHolder {
        View n;
        ImageView o;
        RadioWithTextButton p;

        public c_3(View root) {
            super(root);
            this.n = root;
            o = (ImageView) root.findViewById(R.id.img_thumb_image);
            p = (RadioWithTextButton) root.findViewById(R.id.btn_thumb_count);
        }
    }

    public class b_2 extends RecyclerView.ViewHolder {
        RelativeLayout n;

        public b_2(View root) {
            super(root);
            n = (RelativeLayout) root.findViewById(R.id.rel_header_area);
        }
    }
}
