/*
 * Defines a binder interface with one call, send(resultCode, resultData), and the two halves that
 * carry that call between processes. ResultReceiverStub is the receiving side: it registers itself
 * under a descriptor string and decodes incoming transactions into send. ResultReceiverProxy is
 * the sending side for a binder from another process, and it encodes the same call as a one-way
 * transaction. asInterface chooses between them, so callers use any binder they hold through the
 * interface alone.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface
{
    void send(int resultCode, Bundle resultData);

    abstract class ResultReceiverStub extends Binder implements IResultReceiver
    {
        public ResultReceiverStub()
        {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object again when its binder comes back in the same process, which skips the parcel
            // round trip.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        // Casting from an IBinder object into an IResultReceiver object
        static public IResultReceiver asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }

            IInterface iInterface = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A null binder gives null, and a binder from this process yields the stub itself, so
            // send runs as a direct call. Any other binder is wrapped in a new proxy on every
            // call.
            return (iInterface != null && iInterface instanceof IResultReceiver) ? (IResultReceiver) iInterface : new ResultReceiverProxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    // Replies with the descriptor so a caller can check which interface this
                    // binder implements.
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION:
                {
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    // Reads fields in the order the proxy writes them: interface token, result
                    // code, then a presence flag. Any nonzero flag means a Bundle follows, and
                    // zero gives null. Nothing is written to reply, because the call is one-way.
                    send(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                }
            }

            // Codes other than these two go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        
        // Proxy around a remote receiver's binder (IPC)
        private static class ResultReceiverProxy implements IResultReceiver
        {
            // Remote Binder
            private IBinder remote;

            ResultReceiverProxy(IBinder remote) { this.remote = remote; }

            @Override
            public IBinder asBinder() { return this.remote; }

            // Sends through the remote binder as one-way transaction 1, in the order onTransact
            // reads it.
            @Override
            public void send(int resultCode, Bundle resultData)
            {
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null)
                    {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply makes transact return without waiting for the
                    // remote send to run.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                }
                catch (RemoteException e)
                {
                    // A one-way result to a process that has gone has nowhere to go.
                }
                finally
                {
                    data.recycle();
                }
            }
        }
    }
}
