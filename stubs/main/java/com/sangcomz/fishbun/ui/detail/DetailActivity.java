// Stand-in for the image picker's detail screen: pages through the grid's pictures with adapter
// b_2, starting at the tapped one. It changes no picks, so it returns no result.
package com.sangcomz.fishbun.ui.detail;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

import com.garrebex.infinity.R;
import com.sangcomz.fishbun.a.b_2;
import com.sangcomz.fishbun.b.a_2.a_3;

import java.util.Arrays;

public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Parcelable[] images = getIntent().getBundleExtra(a_3.BUNDLE.name()).getParcelableArray(a_3.IMAGES.name());
        ViewPager pager = findViewById(R.id.vp_detail_pager);
        pager.setAdapter(new b_2(getLayoutInflater(), Arrays.copyOf(images, images.length, Uri[].class)));
        pager.setCurrentItem(getIntent().getIntExtra(a_3.POSITION.name(), 0));
    }
}
