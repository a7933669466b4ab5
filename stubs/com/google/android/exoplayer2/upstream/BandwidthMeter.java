// Stand-in for ExoPlayer 2's BandwidthMeter: marker only.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {}
