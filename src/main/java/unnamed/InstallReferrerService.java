/*
 * Defines a Binder interface with one call that sends an optional Bundle to a remote service and
 * gets an optional Bundle back. Stub.asInterface returns the local object when the binder is in
 * the same process. Otherwise it wraps the binder in Proxy2, which writes the call into Parcels
 * and reads the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    public static abstract class Stub extends Binder implements InstallReferrerService {

        /**
         * Returns null when the binder is null.
         */
        public static InstallReferrerService asInterface(IBinder binder) {
            if(binder == null)
                return null;

            // queryLocalInterface finds an object only when the binder lives in this process and
            // was registered under this descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

            if(localInterface != null && (localInterface instanceof InstallReferrerService))
                return (InstallReferrerService) localInterface;

            return new Proxy2(binder);
        }

        public static class Proxy2 implements InstallReferrerService {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading int tells whether a Bundle follows: 1 followed by the Bundle, or 0
                    // alone for null; the reply is read with the same convention.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Transaction code 1 with flags 0 makes a blocking call; readException
                    // rethrows any exception the remote side wrote before the result is read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
