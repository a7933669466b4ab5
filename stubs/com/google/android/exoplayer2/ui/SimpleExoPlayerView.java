// Stand-in for ExoPlayer 2's SimpleExoPlayerView: an empty layout-inflatable view holding its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class SimpleExoPlayerView extends FrameLayout {
    private Player player;

    public SimpleExoPlayerView(Context context) { super(context); }
    public SimpleExoPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stored; nothing renders, unlike ExoPlayer.
     */
    public void setPlayer(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
