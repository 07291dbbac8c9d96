/*
 * Hosts the JavaScript root component registered as "qr", starting the boot splash before the
 * React activity is created.
 */
package b.qr.code;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.zoontek.rnbootsplash.RNBootSplash;

public class MainActivity extends ReactActivity
{
    @Override
    protected String getMainComponentName()
    {
        return "qr";
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        RNBootSplash.init(this);
        super.onCreate(null);
    }
}
