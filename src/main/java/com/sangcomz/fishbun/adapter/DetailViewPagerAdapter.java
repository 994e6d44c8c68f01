/*
 * Supplies one zoomable, full-size page per URI to a ViewPager. instantiateItem inflates the page,
 * adds it to the container itself and returns the page view as its key, which is why
 * isViewFromObject compares by identity. destroyItem removes that same view when the pager drops
 * the page.
 */
package com.sangcomz.fishbun.adapter;

import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.garrebex.infinity.R;
import com.sangcomz.fishbun.util.TouchImageView;

public class DetailViewPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Uri[] uris;

    public DetailViewPagerAdapter(LayoutInflater inflater, Uri[] uris) {
        this.inflater = inflater;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.detail_item, view, false);
        view.addView(imageLayout);

        TouchImageView imageView = (TouchImageView) imageLayout.findViewById(R.id.img_detail_image);
        final Uri uri = uris[position];

        // centerInside scales the picture to fit inside the page without cropping, unlike the grid
        // thumbnails, which use centerCrop.
        Picasso.with(imageLayout.getContext())
                .load(uri)
                .fit()
                .centerInside()
                .into(imageView);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container instanceof ViewPager){
            ((ViewPager) container).removeView((ConstraintLayout) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
