// Stand-in for the image picker's album: one media-store bucket, its picture count and the URI
// of its newest picture as the thumbnail.
package com.sangcomz.fishbun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {
    public String bucketId;
    public String bucketName;
    public String thumbnailPath;
    public int counter;

    public Album(String bucketId, String bucketName, String thumbnailPath) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.thumbnailPath = thumbnailPath;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            Album album = new Album(in.readString(), in.readString(), in.readString());
            album.counter = in.readInt();
            return album;
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(bucketId);
        out.writeString(bucketName);
        out.writeString(thumbnailPath);
        out.writeInt(counter);
    }
}
