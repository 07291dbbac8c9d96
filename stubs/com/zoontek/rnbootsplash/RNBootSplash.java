// Stand-in for react-native-bootsplash (not its code): there is no splash screen to show on this JVM.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public class RNBootSplash
{
    public static void init(Activity activity)
    {
    }
}
