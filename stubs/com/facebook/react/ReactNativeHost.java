// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;

import java.util.List;

/**
 * Holds the app's settings and makes its one ReactInstanceManager from getPackages().
 */
public abstract class ReactNativeHost
{
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application)
    {
        this.application = application;
    }

    protected JSIModulePackage getJSIModulePackage()
    {
        return null;
    }

    protected String getJSMainModuleName()
    {
        return "index.android";
    }

    protected abstract List<ReactPackage> getPackages();

    public abstract boolean getUseDeveloperSupport();

    public synchronized ReactInstanceManager getReactInstanceManager()
    {
        if (reactInstanceManager == null)
        {
            reactInstanceManager = new ReactInstanceManager(application, getPackages());
        }

        return reactInstanceManager;
    }
}
