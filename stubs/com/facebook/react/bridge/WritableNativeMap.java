// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A plain HashMap here; React Native's map is backed by native memory and is not a java.util.Map.
 */
public class WritableNativeMap extends HashMap<String, Object> implements WritableMap
{
    public void putArray(String key, WritableArray value) { put(key, value); }

    public void putBoolean(String key, boolean value) { put(key, value); }

    public void putDouble(String key, double value) { put(key, value); }

    public void putInt(String key, int value) { put(key, value); }

    public void putMap(String key, WritableMap value) { put(key, value); }

    public void putString(String key, String value) { put(key, value); }
}
