package com.sangcomz.fishbun.a;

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

public class b_2 extends PagerAdapter {
    private LayoutInflater a;
    private Uri[] b;

    public b_2(LayoutInflater inflater, Uri[] uris) {
        this.a = inflater;
        this.b = uris;
    }

    @Override
    public int getCount() {
        return b.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = a.inflate(R.layout.detail_item, view, false);
        view.addView(imageLayout);

        TouchImageView imageView = (TouchImageView) imageLayout.findViewById(R.id.img_detail_image);
        final Uri uri = b[position];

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
