/*
 * Configures the React Native host for the app and loads native libraries when the process starts.
 * The host points JavaScript at the index entry module, installs the Reanimated JSI package and
 * disables developer support. It returns the autolinked packages plus the two local ones.
 */
package b.qr.code;

import android.app.Application;
import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.soloader.SoLoader;
import com.swmansion.reanimated.ReanimatedJSIModulePackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication
{
    private final ReactNativeHost reactHost = new ReactNativeHost(this)
        {
            @Override
            protected JSIModulePackage getJSIModulePackage()
            {
                return new ReanimatedJSIModulePackage();
            }

            @Override
            protected String getJSMainModuleName()
            {
                return "index";
            }

            @Override
            protected List<ReactPackage> getPackages()
            {
                List<ReactPackage> packages = new PackageList(this).getPackages();

                // These are appended after the autolinked packages so that the two local native
                // modules are registered as well.
                packages.add(new GeneralPackage());
                packages.add(new QRImageReaderPackage());

                return packages;
            }

            @Override
            public boolean getUseDeveloperSupport()
            {
                return false;
            }
        };

    /**
     * Empty, so the call in onCreate has no effect.
     */
    private static void initializeDebugTools(Context context, ReactInstanceManager reactInstanceManager)
    {
        // EMPTY
    }

    @Override
    public ReactNativeHost getReactNativeHost()
    {
        return this.reactHost;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Native libraries must be set up before the React instance manager is requested on the
        // next line.
        SoLoader.init(this, false);

        MainApplication.initializeDebugTools(this, getReactNativeHost().getReactInstanceManager());
    }
}
