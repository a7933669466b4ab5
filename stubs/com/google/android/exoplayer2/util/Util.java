// Stand-in for ExoPlayer 2's Util: content-type inference only.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import com.google.android.exoplayer2.C;
import java.util.Locale;

public final class Util {
    public static int inferContentType(Uri uri, String overrideExtension) {
        String name = overrideExtension != null && !overrideExtension.isEmpty()
                ? "." + overrideExtension : uri.getLastPathSegment();
        name = String.valueOf(name).toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) return C.TYPE_DASH;
        if (name.endsWith(".m3u8")) return C.TYPE_HLS;
        return name.endsWith(".ism") || name.endsWith(".isml") ? C.TYPE_SS : C.TYPE_OTHER;
    }
}
