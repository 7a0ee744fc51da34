/*
 * A receiver that can travel in a Parcel: writing it sends a Binder, and reading it back yields an
 * instance whose callback forwards results to the writer's stub. On the writing side a
 * LocalResultCallback is made on first write and passes results to onReceiveResult, posted to
 * handler when one is set; subclasses override onReceiveResult to act on them.
 */
package support.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {

    public static final Creator<ParcelableResultReceiver> CREATOR = new Creator<ParcelableResultReceiver>() {
        @Override
        public ParcelableResultReceiver createFromParcel(Parcel source) {
            return new ParcelableResultReceiver(source);
        }

        @Override
        public ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };

    final boolean isLocal;
    final Handler handler;
    IResultCallback callback;

    ParcelableResultReceiver(Parcel source) {
        isLocal = false;
        handler = null;
        // In the writing process asInterface returns the original LocalResultCallback, elsewhere a
        // proxy; a null binder leaves callback null.
        callback = IResultCallback.ResultCallbackStub.asInterface(source.readStrongBinder());
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so concurrent writes create a single stub and every parcel carries the same
        // binder.
        synchronized (this) {
            if (callback == null) {
                callback = new ParcelableResultReceiver.LocalResultCallback();
            }

            dest.writeStrongBinder(callback.asBinder());
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ParcelableResultReceiver.this.onReceiveResult(resultCode, resultData);
        }
    }

    class LocalResultCallback extends IResultCallback.ResultCallbackStub {

        @Override
        public void onResult(int resultCode, Bundle data) {
            Handler handler = ParcelableResultReceiver.this.handler;

            // Without a handler, onReceiveResult runs on the thread that called onResult.
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, data));
            } else {
                onReceiveResult(resultCode, data);
            }
        }
    }
}
