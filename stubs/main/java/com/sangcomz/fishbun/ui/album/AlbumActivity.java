// Stand-in for the image picker's album screen: lists the device's picture buckets from the media
// store with AlbumListAdapter, which opens the grid (request 129); the grid's picks go back to the
// caller as they came, under "intent_path".
package com.sangcomz.fishbun.ui.album;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garrebex.infinity.R;
import com.sangcomz.fishbun.adapter.AlbumListAdapter;
import com.sangcomz.fishbun.bean.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getIntent().getIntExtra("bar_color", Color.BLACK)));
        getWindow().setStatusBarColor(getIntent().getIntExtra("status_color", Color.BLACK));

        // Newest first, so each bucket's first picture is its thumbnail.
        Map<String, Album> albums = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME}, null, null, Media.DATE_ADDED + " DESC");
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID));
            Album album = albums.get(bucketId);
            if (album == null) {
                Uri thumbnail = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(Media._ID)));
                album = new Album(bucketId, cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME)), thumbnail.toString());
                albums.put(bucketId, album);
            }
            album.counter++;
        }
        cursor.close();

        List<Album> list = new ArrayList<>(albums.values());
        AlbumListAdapter adapter = new AlbumListAdapter(new ArrayList<Uri>(), (int) (64 * getResources().getDisplayMetrics().density), getIntent().getExtras());
        adapter.setAlbums(list);
        RecyclerView recyclerView = findViewById(R.id.recycler_album_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
