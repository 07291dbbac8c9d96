// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule
{
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext)
    {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext()
    {
        return reactContext;
    }
}
