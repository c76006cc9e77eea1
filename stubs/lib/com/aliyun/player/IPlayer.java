/*
 * Stand-in for the Aliyun player SDK (not served here): only the members this app calls. A media
 * player: setDataSource, prepare, then start/pause/seekTo (milliseconds); stop and reset need a
 * prepare() before playing again. Listeners are called on the main thread.
 */
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    void setDataSource(UrlSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    /** Back to the state before prepare(); the data source is kept. */
    void reset();

    void release();

    void seekTo(long position);

    void setLoop(boolean loop);

    void setTraceId(String traceId);

    void setOnErrorListener(OnErrorListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnInfoListener(OnInfoListener listener);
}
