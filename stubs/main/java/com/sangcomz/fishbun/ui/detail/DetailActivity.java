// Stand-in for the image picker's detail screen: pages through the grid's pictures with
// DetailViewPagerAdapter, starting at the tapped one. It changes no picks, so it returns no result.
package com.sangcomz.fishbun.ui.detail;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

import com.garrebex.infinity.R;
import com.sangcomz.fishbun.adapter.DetailViewPagerAdapter;
import com.sangcomz.fishbun.define.Define.ExtraKey;

import java.util.Arrays;

public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Parcelable[] images = getIntent().getBundleExtra(ExtraKey.BUNDLE.name()).getParcelableArray(ExtraKey.IMAGES.name());
        ViewPager pager = findViewById(R.id.vp_detail_pager);
        pager.setAdapter(new DetailViewPagerAdapter(getLayoutInflater(), Arrays.copyOf(images, images.length, Uri[].class)));
        pager.setCurrentItem(getIntent().getIntExtra(ExtraKey.POSITION.name(), 0));
    }
}
