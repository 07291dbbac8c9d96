/*
 * Registers QRImageReaderModule with React Native and supplies no view managers. MainApplication
 * appends this package after GeneralPackage.
 */
package b.qr.code;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QRImageReaderPackage implements ReactPackage
{
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext)
    {
        // One module instance is built per context, and the module builds its own barcodeScanner
        // in its constructor.
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new QRImageReaderModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext)
    {
        // Empty because the package adds no native UI components.
        return Collections.emptyList();
    }
}
