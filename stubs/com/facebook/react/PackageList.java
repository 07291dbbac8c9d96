// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

/**
 * The autolinked packages: none is linked here.
 */
public class PackageList
{
    public PackageList(ReactNativeHost reactNativeHost)
    {
    }

    public List<ReactPackage> getPackages()
    {
        return new ArrayList<>();
    }
}
