// Stand-in for ExoPlayer 2's C constants (content types only).
package com.google.android.exoplayer2;

public final class C {
    public static final int TYPE_DASH = 0, TYPE_SS = 1, TYPE_HLS = 2, TYPE_OTHER = 3;
}
