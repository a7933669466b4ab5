// Stand-in for ExoPlayer 2's SsMediaSource: its Factory makes a MediaSource holding the uri.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource {
    public static final class Factory {
        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {}
        public MediaSource createMediaSource(Uri uri) { return () -> uri; }
    }
}
