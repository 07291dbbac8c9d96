/*
 * A Parcelable handle that carries results back across a binder. The instance built with a Handler
 * is local, and its send goes straight to onReceiveResult, on the handler's thread when a handler
 * is given. Writing the instance to a parcel lazily creates a ResultReceiverBinder and writes that
 * binder. The copy read back from the parcel forwards send through the binder, where the stub's
 * onTransact calls deliver on the original object. Subclasses override onReceiveResult to get the
 * results.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable
{
    /**
     * Null means results run on whatever thread calls deliver. For a remote caller, that is the
     * binder thread that received the transaction.
     */
    final Handler handler;
    final boolean local;
    /**
     * On a local object this is set lazily by writeToParcel. On a parcelled copy it holds what
     * asInterface returned, which is null when the parcel held a null binder.
     */
    IResultReceiver receiver;

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>()
    {
        @Override
        public ResultReceiver createFromParcel(Parcel in)
        {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size)
        {
            return new ResultReceiver[size];
        }
    };

    class ResultDelivery implements Runnable
    {
        final int resultCode;
        final Bundle resultData;

        ResultDelivery(int resultCode, Bundle resultData)
        {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run()
        {
            onReceiveResult(resultCode, resultData);
        }
    }

    class ResultReceiverBinder extends IResultReceiver.ResultReceiverStub
    {
        @Override
        public void send(int resultCode, Bundle resultData)
        {
            deliver(resultCode, resultData);
        }
    }

    /**
     * A local receiver with no handler, or with one whose thread gets the results.
     */
    public ResultReceiver(Handler handler)
    {
        local = true;
        this.handler = handler;
    }

    ResultReceiver(Parcel in)
    {
        local = false;
        handler = null;
        receiver = IResultReceiver.ResultReceiverStub.asInterface(in.readStrongBinder());
    }

    void deliver(int resultCode, Bundle resultData)
    {
        if (handler != null)
        {
            // The result is wrapped in a ResultDelivery so that the handler's thread calls
            // onReceiveResult later, and this method returns at once.
            handler.post(new ResultDelivery(resultCode, resultData));
        }
        else
        {
            onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * A local receiver delivers the result as its binder does; one read from a parcel sends it
     * through its receiver, when it has one.
     */
    public void send(int resultCode, Bundle resultData)
    {
        if (local)
        {
            deliver(resultCode, resultData);
        }
        else if (receiver != null)
        {
            receiver.send(resultCode, resultData);
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {  /* EMPTY */  }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The lock makes concurrent writes share one binder, so every parcelled copy reports back
        // to the same ResultReceiverBinder.
        synchronized (this)
        {
            if (receiver == null)
            {
                receiver = new ResultReceiverBinder();
            }

            dest.writeStrongBinder(receiver.asBinder());
        }
    }
}
