// Stand-in for ExoPlayer 2's DashMediaSource: its Factory makes a MediaSource holding the uri.
// Made without a manifest data source factory, the source fails when the player opens it.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import java.util.Objects;

public final class DashMediaSource {
    public static final class Factory {
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public MediaSource createMediaSource(Uri uri) {
            return () -> { Objects.requireNonNull(manifestDataSourceFactory, "manifestDataSourceFactory"); return uri; };
        }
    }
}
