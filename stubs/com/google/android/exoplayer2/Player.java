// Stand-in for ExoPlayer 2's Player, Player.EventListener and Player.DefaultEventListener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_READY = 3;

    void setPlayWhenReady(boolean playWhenReady);
    void stop();
    void release();
    void addListener(EventListener listener);

    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
        void onLoadingChanged(boolean isLoading);
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
        void onRepeatModeChanged(int repeatMode);
        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);
        void onPlayerError(ExoPlaybackException error);
        void onPositionDiscontinuity(int reason);
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
        void onSeekProcessed();
    }

    abstract class DefaultEventListener implements EventListener {
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        public void onLoadingChanged(boolean isLoading) {}
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        public void onRepeatModeChanged(int repeatMode) {}
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        public void onPlayerError(ExoPlaybackException error) {}
        public void onPositionDiscontinuity(int reason) {}
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        public void onSeekProcessed() {}
    }
}
