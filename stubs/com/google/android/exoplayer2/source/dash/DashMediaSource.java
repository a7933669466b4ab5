// Stand-in for ExoPlayer 2's DashMediaSource: its Factory makes a MediaSource holding the uri.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource {
    public static final class Factory {
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {}
        public MediaSource createMediaSource(Uri uri) { return () -> uri; }
    }
}
