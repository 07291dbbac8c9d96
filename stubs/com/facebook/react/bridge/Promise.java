// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react.bridge;

public interface Promise
{
    void resolve(Object value);

    void reject(Throwable throwable);
}
