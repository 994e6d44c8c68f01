// Stand-in for the image picker's grid controller that adapter c_2 calls: keeps the picks, shows
// their count in the title and returns them under "intent_path".
package com.sangcomz.fishbun.ui.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class a_2 {
    private final Activity activity;
    private final String albumName;
    private final int max;
    private ArrayList<Uri> picked;

    a_2(Activity activity, ArrayList<Uri> picked, String albumName, int max) {
        this.activity = activity;
        this.picked = picked;
        this.albumName = albumName;
        this.max = max;
    }

    public ArrayList<Uri> a() {
        return picked;
    }

    public void a(ArrayList<Uri> picked) {
        this.picked = picked;
    }

    public void a(int count) {
        activity.setTitle(albumName + " (" + count + "/" + max + ")");
    }

    public void d() {
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        activity.finish();
    }

    // The camera header's calls (take a picture, then add it). The header shows only with FishBun's
    // b(true); the app asks for no camera, and no camera is stood in.
    public void a(Uri uri) {
    }

    public void a(Activity activity, String albumName) {
    }
}
