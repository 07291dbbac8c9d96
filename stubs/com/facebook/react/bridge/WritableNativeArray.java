// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * A plain ArrayList here; React Native's array is backed by native memory.
 */
public class WritableNativeArray extends ArrayList<Object> implements WritableArray
{
    public void pushMap(WritableMap value) { add(value); }

    public void pushString(String value) { add(value); }
}
