// Stand-in for Reanimated's JSI package (not its code): no JavaScript runtime runs on this JVM to install it in.
package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;

public class ReanimatedJSIModulePackage implements JSIModulePackage
{
}
