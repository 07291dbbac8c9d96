// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the application and holds the native modules created for it.
 */
public class ReactApplicationContext extends ContextWrapper
{
    private final List<NativeModule> nativeModules = new ArrayList<>();

    public ReactApplicationContext(Context context)
    {
        super(context);
    }

    public void addNativeModules(List<NativeModule> modules)
    {
        nativeModules.addAll(modules);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface)
    {
        for (NativeModule module : nativeModules)
        {
            if (moduleInterface.isInstance(module))
            {
                return moduleInterface.cast(module);
            }
        }

        return null;
    }
}
