/*
 * Binder interface for registering invalidation callbacks, unregistering them by client id, and
 * broadcasting changed table names across processes. Stub is the receiving side: onTransact checks
 * the interface token, unpacks the arguments in the order Proxy2 wrote them, and calls the
 * implementation's abstract methods. Proxy2 is the calling side: it packs arguments into a Parcel
 * and sends code 1, 2 or 3 to the remote binder. asInterface returns the local object when the
 * binder lives in this process, and otherwise wraps the binder in Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {

    int registerCallback(InvalidationCallback callback, String name) throws RemoteException;

    void unregisterCallback(InvalidationCallback callback, int clientId) throws RemoteException;

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationService {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // finds it directly within the same process.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public IBinder asBinder() {
            return this;
        }

        public static MultiInstanceInvalidationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
                // The instanceof check rejects some other interface registered under the same
                // descriptor. Anything that is not a local match gets a Proxy2 that forwards calls
                // over the binder.
                return (MultiInstanceInvalidationService) (iin != null && iin instanceof MultiInstanceInvalidationService ? (MultiInstanceInvalidationService) iin : new Proxy2(obj));
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The read order must match the write order in Proxy2.registerCallback, binder
                // first and then string. The result int goes after writeNoException because the
                // proxy calls readException before readInt.
                case 1:
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    int _result = this.registerCallback(InvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 2:
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    this.unregisterCallback(InvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    // No reply is written because the proxy sends code 3 one-way, with a null
                    // reply parcel.
                    this.broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                // Answers this code by writing the descriptor into the reply, without checking a
                // token.
                case 1598968902:
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements MultiInstanceInvalidationService {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public int registerCallback(InvalidationCallback callback, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    // A null callback travels as a null binder, which Stub.asInterface on the
                    // receiving side turns back into null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    _data.writeString(packageName);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void unregisterCallback(InvalidationCallback callback, int clientId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    _data.writeInt(clientId);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    _data.writeInt(clientId);
                    _data.writeStringArray(tables);
                    // Flag 1 makes the call one-way: transact returns without waiting, so there is
                    // no reply parcel and remote exceptions never come back.
                    this.mRemote.transact(3, _data, (Parcel) null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
