/*
 * Declares a binder interface with four boolean calls and a client-side proxy that carries them to
 * a service in another process. Stub.asInterface either returns a local object of the same process
 * or wraps the binder in Proxy. Each Proxy method writes the interface token and its arguments
 * into a pooled Parcel, sends a synchronous transaction under a fixed code, rethrows any remote
 * exception and reads the boolean result. ParcelableWriter gives nullable parcelables and lists a
 * presence flag or length prefix so the receiver can tell null from a value.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the custom tabs service, with a proxy that marshals
 * calls to a remote instance.
 */
public interface ICustomTabsService extends IInterface {
    /**
     * The replace turns every '$' into '.', giving a dotted name; the proxy writes it as the token
     * of every call and asInterface looks up local objects by it, so both sides must agree on this
     * exact value.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
    boolean warmup(long l) throws RemoteException;
    boolean newSession(ICustomTabsCallback cb) throws RemoteException;
    boolean mayLaunchUrl(ICustomTabsCallback cb, Uri uri, Bundle extra, List<Bundle> otherLikelyBundles) throws RemoteException;
    boolean sendBundle(ICustomTabsCallback cb, Bundle args) throws RemoteException;


    abstract class Stub extends Binder implements ICustomTabsService {

        /**
         * Creates a new ICustomTabsService instance from the given {@link IBinder},
         * or returns null for a null binder.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy wrapping nothing.
            if (binder == null) return null;
            // queryLocalInterface returns the object itself when the service lives in this
            // process, which avoids marshalling entirely; otherwise the calls go through Proxy.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICustomTabsService)
                return (ICustomTabsService) iin;
            else return new Proxy(binder);
        }

        private static class Proxy implements ICustomTabsService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() { return remote; }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block,
                // so they go back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(flags);
                    // Code 2 must match the code the receiving side dispatches on; flag 0 makes
                    // the call block until the reply is filled.
                    remote.transact(2, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, so the result is
                    // read only after a successful call.
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(cb);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback cb, Uri uri,
                                        Bundle extra, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(cb);
                    ParcelableWriter.writeParcelable(data, uri, 0);
                    ParcelableWriter.writeParcelable(data, extra, 0);
                    ParcelableWriter.writeList(data, otherLikelyBundles, 0);
                    // Arguments must be written in the same order the receiver reads them: token,
                    // callback binder, Uri, Bundle, then the list.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendBundle(ICustomTabsCallback cb, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(cb);
                    ParcelableWriter.writeParcelable(data, args, 0);
                    // Code 10 differs from the other calls' 2, 3 and 4; each code selects one
                    // method on the receiving side.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    class ParcelableWriter {
        private static <T extends Parcelable> void writeParcelable(
                Parcel data, T parcelable, int parcelableFlags) {
            // A leading 1 tells the reader that parcel contents follow and a 0 stands for null, so
            // the reader knows whether to unparcel anything.
            if (parcelable != null) {
                data.writeInt(1);
                parcelable.writeToParcel(data, parcelableFlags);
            } else {
                data.writeInt(0);
            }
        }

        private static <T extends Parcelable> void writeList(
                Parcel data, List<T> list, int parcelableFlags) {
            // -1 marks a null list and keeps it distinct from an empty one, which writes 0; a list
            // of a Bundle and a null writes 2, then 1 and the Bundle, then 0.
            if (list == null) {
                data.writeInt(-1);
            } else {
                int N = list.size();
                data.writeInt(N);
                for (int i = 0; i < N; ++i) {
                    writeParcelable(data, list.get(i), parcelableFlags);
                }
            }
        }
    }
}
