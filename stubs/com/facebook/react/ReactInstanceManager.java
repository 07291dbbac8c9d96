// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Creates the React context, once, and every package's native modules for it; no JavaScript runs.
 */
public class ReactInstanceManager
{
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages)
    {
        this.application = application;
        this.packages = packages;
    }

    /**
     * Builds the context synchronously here; React Native builds it on a background thread.
     */
    public void createReactContextInBackground()
    {
        if (currentReactContext != null)
        {
            return;
        }

        ReactApplicationContext reactContext = new ReactApplicationContext(application);

        for (ReactPackage reactPackage : packages)
        {
            reactContext.addNativeModules(reactPackage.createNativeModules(reactContext));
        }

        currentReactContext = reactContext;
    }

    public ReactApplicationContext getCurrentReactContext()
    {
        return currentReactContext;
    }
}
