// Stand-in for React Native (not its code): its native libraries run JavaScript and cannot load on this JVM.
package com.facebook.react.uimanager;

public abstract class ViewManager
{
}
