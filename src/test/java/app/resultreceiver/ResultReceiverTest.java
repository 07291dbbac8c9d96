/*
 * Checks a ResultReceiver subclass that records each delivered code and bundle in a shared list.
 * Results are sent through a copy rebuilt from a parcel, directly with no handler, through a
 * binder that only forwards transactions, and through a transaction carrying another interface's
 * token. Delivery to a main-looper handler appears only after the Robolectric main looper is
 * idled, so each test first asserts that the list is still empty.
 */
package app.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest
{
    /**
     * JUnit 4 makes a new test instance for each test method, so this list starts empty in every
     * test and is shared only by the receivers that one test creates.
     */
    private final List<Object> received = new ArrayList<>();

    private ResultReceiver receiver(Handler handler)
    {
        return new ResultReceiver(handler)
        {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData)
            {
                // Each delivery adds two entries, code then bundle, so the n-th result's code sits
                // at index 2n and its bundle at 2n + 1.
                received.add(resultCode);
                received.add(resultData);
            }
        };
    }

    private static Parcel parcel(ResultReceiver receiver)
    {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel or readStrongBinder reads from the start of
        // what writeToParcel wrote.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void sendThroughAParcelledCopyReachesTheHandlersThread()
    {
        Bundle bundle = new Bundle();
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel(receiver(new Handler(Looper.getMainLooper()))));

        copy.send(7, bundle);
        // Sending to a main-looper handler must not run the callback on the calling thread; it
        // waits in the looper's queue until idle() drains it.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // Bundle has no equals of its own, so this passes only if the very bundle object that was
        // sent arrives, not a copy.
        assertEquals(List.of(7, bundle), received);
    }

    @Test
    public void sendWithNoHandlerArrivesAtOnceAndFromAnotherProcessThroughTheProxy()
    {
        // With a null handler the result must arrive before send returns, with no looper idling.
        receiver(null).send(3, null);
        assertEquals(3, received.get(0));
        received.clear();

        // As the receiver's binder looks from another process: no local interface, its
        // transactions handed on to the receiver's binder.
        IBinder binder = parcel(receiver(new Handler(Looper.getMainLooper()))).readStrongBinder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(new Binder()
        {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
            {
                return binder.transact(code, data, reply, flags);
            }
        });
        parcel.setDataPosition(0);
        // The rebuilt receiver sees only the wrapper, so every send goes out as a transaction and
        // its bundle crosses as parcelled data; the check below therefore reads a key rather than
        // comparing objects.
        ResultReceiver remote = ResultReceiver.CREATOR.createFromParcel(parcel);
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");

        remote.send(9, bundle);
        remote.send(5, null);
        // Even when it arrives by transaction, delivery still goes through the original receiver's
        // main-looper handler.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, received.get(0));
        assertEquals("value", ((Bundle) received.get(1)).getString("key"));
        // The two sends keep their order: code 9 fills entries 0 and 1, and code 5 fills entries 2
        // and 3.
        assertEquals(5, received.get(2));
        // A null bundle sent by transaction must arrive as null, not as an empty bundle.
        assertNull(received.get(3));
    }

    @Test
    public void transactionsNeedTheInterfaceToken() throws Exception
    {
        // This receiver has no handler and would deliver at once, so an empty list after the call
        // shows the transaction was refused, not delayed.
        IBinder binder = parcel(receiver(null)).readStrongBinder();
        Parcel other = Parcel.obtain();
        other.writeInterfaceToken("another.Interface");
        other.writeInt(5);
        other.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, other, reply, 0);
        reply.setDataPosition(0);
        // The refusal is written into the reply parcel rather than thrown by transact, so
        // readException rethrows it here.
        assertThrows(SecurityException.class, reply::readException);
        assertTrue(received.isEmpty());
    }
}
