// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts the application's ReactInstanceManager when the activity is created.
 */
public abstract class ReactActivity extends Activity
{
    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    }
}
