// Stand-in for the image picker's entry point: FishBun.with(activity) and the builder chain of
// PreviewActivity.showImagePicker. The settings ride as extras of the album screen, which hands
// them on to the grid (AlbumListAdapter) and the grid to the detail pager (PickerGridAdapter).
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.ui.album.AlbumActivity;

public class FishBun {
    private final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    /** Picks the picture loader: Picasso, the only one here. */
    public Builder withPicasso() {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, AlbumActivity.class);
        }

        /** Most pictures to pick. */
        public Builder setMaxCount(int max) {
            intent.putExtra("max", max);
            return this;
        }

        /** Fewest pictures to pick: the grid closes on reaching the most, so nothing reads it. */
        public Builder setMinCount(int min) {
            return this;
        }

        public Builder setActionBarColor(int actionBarColor, int statusBarColor) {
            intent.putExtra("bar_color", actionBarColor);
            intent.putExtra("status_color", statusBarColor);
            return this;
        }

        /** Grid columns in portrait and in landscape. */
        public Builder setSpanCount(int portrait, int landscape) {
            intent.putExtra("columns", portrait);
            intent.putExtra("columns_land", landscape);
            return this;
        }

        /** Camera header at the head of the grid. */
        public Builder setCamera(boolean camera) {
            intent.putExtra("camera", camera);
            return this;
        }

        /** Extra button: none is shown here. */
        public Builder setButtonInAlbum(boolean button) {
            return this;
        }

        /** Close the grid with the picks on reaching the most. */
        public Builder setAutoFinish(boolean autoFinish) {
            intent.putExtra("auto_finish", autoFinish);
            return this;
        }

        /** A thumbnail tap opens the detail pager (the count button picks). */
        public Builder setDetailOnClick(boolean detail) {
            intent.putExtra("detail", detail);
            return this;
        }

        /** Opens the album screen; the picks come back to request 27 under "intent_path". */
        public void startAlbum() {
            activity.startActivityForResult(intent, 27);
        }
    }
}
