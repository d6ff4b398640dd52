package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Alibaba network SDK's NetworkResponse: status and body sent back over a binder. */
public class NetworkResponse implements Parcelable {
    private final int statusCode;
    private final byte[] body;

    public NetworkResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
        out.writeByteArray(body);
    }
}
