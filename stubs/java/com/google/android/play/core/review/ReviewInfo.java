// Stand-in for Play In-App Review (com.google.android.play:review), not on Maven Central.
package com.google.android.play.core.review;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewInfo implements Parcelable {
    ReviewInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
