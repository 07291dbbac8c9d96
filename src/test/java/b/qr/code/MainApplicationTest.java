package b.qr.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.NativeModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest
{
    /**
     * Starts MainActivity under the manifest's application and gives the module of that class
     * from the host's React context.
     */
    static <T extends NativeModule> T startedModule(Class<T> moduleClass)
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactNativeHost host = ((ReactApplication) activity.getApplication()).getReactNativeHost();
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
        assertNotNull(host.getReactInstanceManager().getCurrentReactContext().getNativeModule(GeneralModule.class));
        assertNotNull(host.getReactInstanceManager().getCurrentReactContext().getNativeModule(QRImageReaderModule.class));
    }

    @Test
    public void getEnvironmentsResolvesStorageLocations()
    {
        List<Object> resolved = new ArrayList<>();
        startedModule(GeneralModule.class).getEnvironments(resolved::add);

        Map<?, ?> environments = (Map<?, ?>) resolved.get(0);
        assertEquals(Environment.getExternalStorageDirectory().toString(), environments.get("externalStorageDirectoryPath"));
        assertTrue(((String) environments.get("externalStoragePublicDirectoryPath")).endsWith("/" + Environment.DIRECTORY_DOWNLOADS));
        assertEquals(Environment.DIRECTORY_DOWNLOADS, environments.get("downloadDirectoryName"));
    }
}
