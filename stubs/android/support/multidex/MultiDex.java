// Stand-in for the multidex library's MultiDex: nothing to install on the JVM.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {}

    public static void install(Context context) {}
}
