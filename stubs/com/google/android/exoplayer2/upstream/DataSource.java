// Stand-in for ExoPlayer 2's DataSource: marker only.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {}
}
