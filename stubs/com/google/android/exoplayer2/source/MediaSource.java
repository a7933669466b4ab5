// Stand-in for ExoPlayer 2's MediaSource. getUri() is not real API: the stand-in player opens it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
