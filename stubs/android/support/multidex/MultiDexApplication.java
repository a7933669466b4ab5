// Stand-in for the multidex library's MultiDexApplication: a plain Application (the JVM has no dex limit).
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {}
