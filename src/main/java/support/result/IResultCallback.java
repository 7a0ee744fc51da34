/*
 * A Binder interface with one one-way call, onResult(int, Bundle), in stub and proxy form:
 * ResultCallbackStub turns incoming transactions into onResult calls, and ResultCallbackProxy
 * writes calls into a parcel and sends them. asInterface returns the local object for an
 * in-process binder and a proxy otherwise. Both sides share one layout: the interface token, the
 * result code, a presence flag, and then the Bundle if the flag is non-zero.
 */
package support.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IResultCallback extends IInterface {

    /**
     * Stub and proxy must use this same string, as enforceInterface rejects a parcel whose token
     * differs.
     */
    public final static String descriptor = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int resultCode, Bundle data);

    public static class ParcelHelper {
        /**
         * A 0 flag gives null; any other value means a parcelable follows, e.g. the proxy's 1
         * written before a Bundle.
         */
        private static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
            int value;

            value = parcel.readInt();
            return value != 0 ? creator.createFromParcel(parcel) : null;
        }
    }

    public static abstract class ResultCallbackStub extends Binder implements IResultCallback {
        public ResultCallbackStub() {
            // attachInterface lets queryLocalInterface on this binder return this object, so
            // in-process callers skip the proxy.
            this.attachInterface(this, descriptor);
        }

        public static IResultCallback asInterface(IBinder binder) {
            IInterface localIface;

            if (binder == null) {
                return null;
            }

            localIface = binder.queryLocalInterface(descriptor);
            if (localIface != null && localIface instanceof IResultCallback) {
                return (IResultCallback) localIface;
            }

            return new ResultCallbackProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, @NonNull Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
            int methodCode;

            methodCode = code;
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION are not checked.
            if (methodCode >= IBinder.FIRST_CALL_TRANSACTION && methodCode <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            if (methodCode == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (methodCode != IBinder.FIRST_CALL_TRANSACTION) {
                // Codes other than FIRST_CALL_TRANSACTION, the only one mapped to onResult, go to
                // Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }

            onResult(data.readInt(), ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
        }

        // Proxy

        private static class ResultCallbackProxy implements IResultCallback {
            private IBinder remote;

            ResultCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            // Writes the call in the layout that onTransact reads back
            @Override
            public void onResult(int resultCode, Bundle data) {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(descriptor);
                    parcel.writeInt(resultCode);
                    if (data != null) {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply means transact returns without waiting for the
                    // remote onResult to run.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // The receiving process is gone; the result is dropped
                } finally {
                    parcel.recycle();
                }
            }
        }
    }
}
