// Stand-in for ExoPlayer 2's SsMediaSource: its Factory makes a MediaSource holding the uri.
// Made without a manifest data source factory, the source fails when the player opens it.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import java.util.Objects;

public final class SsMediaSource {
    public static final class Factory {
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public MediaSource createMediaSource(Uri uri) {
            return () -> { Objects.requireNonNull(manifestDataSourceFactory, "manifestDataSourceFactory"); return uri; };
        }
    }
}
