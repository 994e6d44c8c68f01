// Stand-in for the image picker's grid controller that PickerGridAdapter calls: keeps the picks, shows
// their count in the title and returns them under "intent_path".
package com.sangcomz.fishbun.ui.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class PickerController {
    private final Activity activity;
    private final String albumName;
    private final int max;
    private ArrayList<Uri> picked;

    PickerController(Activity activity, ArrayList<Uri> picked, String albumName, int max) {
        this.activity = activity;
        this.picked = picked;
        this.albumName = albumName;
        this.max = max;
    }

    public ArrayList<Uri> getPickedImages() {
        return picked;
    }

    public void setPickedImages(ArrayList<Uri> picked) {
        this.picked = picked;
    }

    public void showCount(int count) {
        activity.setTitle(albumName + " (" + count + "/" + max + ")");
    }

    public void finishWithPicks() {
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        activity.finish();
    }

    // The camera header's calls (take a picture, then add it). The header shows only with FishBun's
    // setCamera(true); the app asks for no camera, and no camera is stood in.
    public void addImage(Uri uri) {
    }

    public void takePicture(Activity activity, String albumName) {
    }
}
