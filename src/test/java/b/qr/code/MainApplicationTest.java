/*
 * Starts MainActivity under Robolectric and checks that it runs in a MainApplication whose React
 * host holds both native modules, then calls one module method with a recording promise.
 * RecordingPromise and startedModule are shared with the scanner test, which uses them to get a
 * module from a freshly started app and to collect whatever its promises receive.
 */
package b.qr.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest
{
    /**
     * Records the value a promise is resolved with, or the exception it is rejected with.
     */
    static class RecordingPromise extends ArrayList<Object> implements Promise
    {
        @Override
        public void resolve(Object value)
        {
            // Resolve and reject both append to the same list, so a caller tells the outcomes
            // apart by the type and order of the entries.
            add(value);
        }

        @Override
        public void reject(Throwable throwable)
        {
            add(throwable);
        }
    }

    /**
     * Starts MainActivity under the manifest's application and gives the module of that class
     * from the host's React context.
     */
    static <T extends NativeModule> T startedModule(Class<T> moduleClass)
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactNativeHost host = ((ReactApplication) activity.getApplication()).getReactNativeHost();
        // Each call builds and sets up a new activity, so each caller gets its module from a newly
        // started app.
        return host.getReactInstanceManager().getCurrentReactContext().getNativeModule(moduleClass);
    }

    @Test
    public void appStartsWithItsModules()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof MainApplication);
        assertEquals("qr", activity.getMainComponentName());
        ReactNativeHost host = ((MainApplication) activity.getApplication()).getReactNativeHost();
        assertFalse(host.getUseDeveloperSupport());
        // Both modules are looked up by class; a null result means that module was not registered
        // with the host's React context.
        assertNotNull(host.getReactInstanceManager().getCurrentReactContext().getNativeModule(GeneralModule.class));
        assertNotNull(host.getReactInstanceManager().getCurrentReactContext().getNativeModule(QRImageReaderModule.class));
    }

    @Test
    public void getEnvironmentsResolvesStorageLocations()
    {
        RecordingPromise resolved = new RecordingPromise();
        startedModule(GeneralModule.class).getEnvironments(resolved);

        // The promise is expected to resolve exactly once with a map; a rejection would put a
        // Throwable at index 0 and fail this cast.
        Map<?, ?> environments = (Map<?, ?>) resolved.get(0);
        assertEquals(Environment.getExternalStorageDirectory().toString(), environments.get("externalStorageDirectoryPath"));
        // Only the suffix is checked, so the test does not depend on the parent path of the public
        // Downloads directory.
        assertTrue(((String) environments.get("externalStoragePublicDirectoryPath")).endsWith("/" + Environment.DIRECTORY_DOWNLOADS));
        assertEquals(Environment.DIRECTORY_DOWNLOADS, environments.get("downloadDirectoryName"));
    }
}
