/*
 * Stand-in for the Aliyun player SDK (not served here): the AliPlayer that AliPlayerFactory creates.
 * It hands playback on to android.media.MediaPlayer, reports the play position every 500 ms while
 * playing (InfoCode.CurrentPosition), and reports failures (e.g. an address MediaPlayer cannot open)
 * to the error listener. The trace id is kept nowhere, since nothing is reported to Aliyun.
 */
package com.aliyun.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

/**
 * Calls are held back until MediaPlayer finishes its asynchronous prepare. The MediaPlayer is
 * created on the first prepare() and reused after that. A start() during preparing sets
 * startWhenPrepared. A seekTo() before prepared is stored in pendingSeek. Both take effect in
 * onPrepared. A start() when neither preparing nor prepared does nothing. reset() drops the stored
 * seek, and stop() keeps it. After release(), prepare() and start() return at once. Errors from
 * prepare() are posted to the main looper, so the error listener is called after prepare()
 * returns.
 */
final class MediaAliPlayer implements AliPlayer {

    private static final long POSITION_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private UrlSource source;
    private boolean loop;
    private boolean preparing;
    private boolean prepared;
    private boolean startWhenPrepared;
    private long pendingSeek = -1;
    private boolean released;

    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (prepared && mediaPlayer != null && mediaPlayer.isPlaying()) {
                reportPosition();
                handler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    @Override
    public void prepare() {
        if (released) {
            return;
        }
        stopTicker();
        prepared = false;
        preparing = false;
        if (source == null || TextUtils.isEmpty(source.getUri())) {
            postError("no data source");
            return;
        }
        MediaPlayer player = player();
        try {
            player.reset();
            player.setDataSource(source.getUri());
            player.setLooping(loop);
            preparing = true;
            player.prepareAsync();
        } catch (Exception e) {
            preparing = false;
            player.reset();
            postError("cannot open " + source.getUri() + ": " + e);
        }
    }

    @Override
    public void start() {
        if (released) {
            return;
        }
        if (prepared) {
            mediaPlayer.start();
            startTicker();
        } else if (preparing) {
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        stopTicker();
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        stopTicker();
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.stop();
            } else if (preparing) {
                mediaPlayer.reset();
            }
        }
        prepared = false;
        preparing = false;
    }

    @Override
    public void reset() {
        startWhenPrepared = false;
        pendingSeek = -1;
        stopTicker();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        prepared = false;
        preparing = false;
    }

    @Override
    public void release() {
        released = true;
        prepared = false;
        preparing = false;
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
            reportPosition();
        } else {
            pendingSeek = position;
        }
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null && (preparing || prepared)) {
            mediaPlayer.setLooping(loop);
        }
    }

    @Override
    public void setTraceId(String traceId) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    preparing = false;
                    prepared = true;
                    if (pendingSeek >= 0) {
                        mp.seekTo((int) pendingSeek);
                        pendingSeek = -1;
                    }
                    if (startWhenPrepared) {
                        startWhenPrepared = false;
                        mp.start();
                        startTicker();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopTicker();
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    prepared = false;
                    preparing = false;
                    stopTicker();
                    if (onErrorListener != null) {
                        onErrorListener.onError(new ErrorInfo("playback error " + what + "/" + extra));
                    }
                    return true;
                }
            });
        }
        return mediaPlayer;
    }

    private void startTicker() {
        handler.removeCallbacks(positionTicker);
        handler.post(positionTicker);
    }

    private void stopTicker() {
        handler.removeCallbacks(positionTicker);
    }

    private void reportPosition() {
        if (onInfoListener != null && mediaPlayer != null) {
            onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, mediaPlayer.getCurrentPosition()));
        }
    }

    private void postError(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo(message));
                }
            }
        });
    }
}
