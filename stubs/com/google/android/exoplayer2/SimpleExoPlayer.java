// Stand-in for ExoPlayer 2's SimpleExoPlayer; plays nothing. prepare() opens the uri on a thread
// (java.net.URL, 2 s timeouts) and posts onPlayerStateChanged(.., STATE_READY) or onPlayerError to
// the main looper; stop(), release() or a newer prepare() drop a pending report.
// getMediaSource() is not real API: it lets tests see what was prepared.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.MediaSource;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int generation;
    private volatile boolean playWhenReady;
    private MediaSource mediaSource;

    SimpleExoPlayer() {}

    public void prepare(MediaSource source) {
        mediaSource = source;
        int gen = ++generation;
        Thread t = new Thread(() -> {
            ExoPlaybackException error = null;
            try {
                URLConnection c = new URL(String.valueOf(source.getUri())).openConnection();
                c.setConnectTimeout(2000);
                c.setReadTimeout(2000);
                c.getInputStream().close();
            } catch (Exception e) {
                error = new ExoPlaybackException(e);
            }
            ExoPlaybackException err = error;
            main.post(() -> {
                if (gen != generation) return;
                for (EventListener l : listeners) {
                    if (err != null) l.onPlayerError(err);
                    else l.onPlayerStateChanged(playWhenReady, STATE_READY);
                }
            });
        }, "SimpleExoPlayer-prepare");
        t.setDaemon(true);
        t.start();
    }

    public MediaSource getMediaSource() { return mediaSource; }

    /**
     * Only stored for the next report, where the library also calls onPlayerStateChanged when the
     * value changes.
     */
    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
    public void stop() { generation++; }
    public void release() { generation++; listeners.clear(); }
    public void addListener(EventListener listener) { listeners.add(listener); }
}
