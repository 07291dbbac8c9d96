/*
 * Exposes one method to JavaScript, under the name GeneralModule, that reports where shared
 * storage lives. getEnvironments resolves its promise with a map of three strings and does not
 * call reject.
 */
package b.qr.code;

import android.os.Environment;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.File;

public class GeneralModule extends ReactContextBaseJavaModule
{
    GeneralModule(ReactApplicationContext context)
    {
        super(context);
    }

    @Override
    public String getName()
    {
        return "GeneralModule";
    }

    @ReactMethod
    public void getEnvironments(Promise promise)
    {
        WritableNativeMap map = new WritableNativeMap();

        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        map.putString("externalStorageDirectoryPath", externalStorageDirectory.toString());

        // This is the path of the public Downloads folder. downloadDirectoryName below carries the
        // same directory constant as a bare name, so JavaScript can build paths either way.
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        map.putString("externalStoragePublicDirectoryPath", externalStoragePublicDirectory.toString());

        map.putString("downloadDirectoryName", Environment.DIRECTORY_DOWNLOADS);

        promise.resolve(map);
    }
}
