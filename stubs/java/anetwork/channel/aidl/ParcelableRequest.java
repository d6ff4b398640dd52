/*
 * Carries only a URL across a binder, written and read back as one string.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Alibaba network SDK's ParcelableRequest: a request sent over a binder (its URL). */
public class ParcelableRequest implements Parcelable {
    public final String url;

    public ParcelableRequest(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }

    public static final Creator<ParcelableRequest> CREATOR = new Creator<ParcelableRequest>() {
        @Override
        public ParcelableRequest createFromParcel(Parcel in) {
            return new ParcelableRequest(in.readString());
        }

        @Override
        public ParcelableRequest[] newArray(int size) {
            return new ParcelableRequest[size];
        }
    };
}
