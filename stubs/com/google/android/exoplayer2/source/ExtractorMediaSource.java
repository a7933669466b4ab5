// Stand-in for ExoPlayer 2's ExtractorMediaSource: its Factory makes a MediaSource holding the uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {}
        public MediaSource createMediaSource(Uri uri) { return () -> uri; }
    }
}
