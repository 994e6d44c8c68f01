// Stand-in for the image picker's grid screen: one album's pictures from the media store in a grid
// with PickerGridAdapter, the picks kept and returned by the PickerController.
package com.sangcomz.fishbun.ui.picker;

import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garrebex.infinity.R;
import com.sangcomz.fishbun.adapter.PickerGridAdapter;
import com.sangcomz.fishbun.bean.Album;
import com.sangcomz.fishbun.define.Define;

import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        Intent intent = getIntent();
        int barColor = intent.getIntExtra("bar_color", Color.BLACK);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(barColor));
        getWindow().setStatusBarColor(intent.getIntExtra("status_color", Color.BLACK));

        Album album = intent.getParcelableExtra(Define.ExtraKey.ALBUM.name());
        int max = intent.getIntExtra("max", 1);
        PickerController controller = new PickerController(this, intent.<Uri>getParcelableArrayListExtra("intent_path"), album.bucketName, max);

        List<Uri> uris = new ArrayList<>();
        Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID},
                Media.BUCKET_ID + " = ?", new String[]{album.bucketId}, Media.DATE_ADDED + " DESC");
        while (cursor.moveToNext()) {
            uris.add(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(Media._ID))));
        }
        cursor.close();

        PickerGridAdapter adapter = new PickerGridAdapter(uris.toArray(new Uri[0]), controller, album.bucketName, intent.getBooleanExtra("camera", false),
                barColor, Color.WHITE, max, "You can pick at most " + max,
                intent.getBooleanExtra("auto_finish", false), intent.getBooleanExtra("detail", false));
        // The adapter calls it when an unpick has shrunk back: the other picks' numbers have moved.
        adapter.setOnAnimationEndListener(adapter::notifyDataSetChanged);

        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        RecyclerView recyclerView = findViewById(R.id.recycler_picker_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, intent.getIntExtra(landscape ? "columns_land" : "columns", 2)));
        recyclerView.setAdapter(adapter);
        controller.showCount(controller.getPickedImages().size());
    }
}
