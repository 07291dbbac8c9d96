// Stand-in for SoLoader (not its code): there are no React Native native libraries to load on this JVM.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader
{
    public static void init(Context context, boolean nativeExopackage)
    {
    }
}
