/*
 * Lets JavaScript read barcodes from an image given either as base64 data or as a URI string. Both
 * entry points build an a_2 image, pass it to qrTask, and resolve the promise with the array that
 * BarcodeMapper produces. qrTask hands the image to barcodeScanner.i and waits on that result with
 * m.a.
 */
package b.qr.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeArray;

import e.d.a.c.g.j_2;
import e.d.a.c.g.m;
import e.d.c.b.a.b_2;
import e.d.c.b.a.c_2;
import e.d.c.b.a.d_2;
import e.d.c.b.b.a_2;

import java.util.List;

public class QRImageReaderModule extends ReactContextBaseJavaModule
{
    private final b_2 barcodeScanner;

    QRImageReaderModule(ReactApplicationContext context)
    {
        super(context);

        this.barcodeScanner = d_2.a(new c_2.a_2().b(0).a());
    }

    @Override
    public String getName()
    {
        return "QRImageReaderModule";
    }

    /**
     * Returns null when waiting or mapping throws, so a promise can resolve with null instead of
     * rejecting.
     */
    public WritableNativeArray qrTask(a_2 image)
    {
        j_2<List<e.d.c.b.a.a_2>> scanTask = this.barcodeScanner.i(image);

        try
        {
            // Blocks until the scan task has finished
            List<e.d.c.b.a.a_2> barcodes = m.a(scanTask);
            return BarcodeMapper.toBarcodeArray(barcodes);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }

        return null;
    }

    @ReactMethod
    public void scanQRBase64(String base64, Promise promise)
    {
        try
        {
            // Drops everything up to and including the first comma, so a prefix such as
            // "data:image/png;base64," is removed. With no comma, indexOf gives -1, index becomes
            // 0, and the whole string is kept.
            int index = base64.indexOf(",") + 1;
            base64 = base64.substring(index);

            // Malformed base64 throws an IllegalArgumentException, which the catch below turns
            // into a rejection.
            byte[] byteArray = Base64.decode(base64, Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            a_2 image = a_2.a(bitmap, 0);

            WritableNativeArray nativeArray = qrTask(image);
            promise.resolve(nativeArray);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            promise.reject(exception);
        }
    }

    @ReactMethod
    public void scanQRImage(String imagePathStr, Promise promise)
    {
        try
        {
            Uri imagePathUri = Uri.parse(imagePathStr);

            a_2 image = a_2.c(getReactApplicationContext(), imagePathUri);
            WritableNativeArray array = qrTask(image);

            promise.resolve(array);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            promise.reject(exception);
        }
    }
}
