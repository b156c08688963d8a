// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, a fork not served by any registry): a
// video view that plays a URL with the platform MediaPlayer once its controller's play is tapped,
// and tells a listener when playback pauses or completes (the fork's state listener).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    /** The fork's playback state listener. */
    public interface OnVideoStateListener {
        void onPause();

        void onComplete();
    }

    private String url;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private OnVideoStateListener listener;
    private TxVideoPlayerController controller;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The type is ignored here, and playback always uses the platform MediaPlayer; in
     * NiceVideoPlayer it chooses between IjkPlayer and the platform MediaPlayer.
     */
    public void setPlayerType(int playerType) {
    }

    /**
     * The headers are dropped and the URL is played without them, whereas NiceVideoPlayer passes
     * them to the player's data source.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    /** Playback always starts at the beginning: no position is kept. */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoStateListener(OnVideoStateListener listener) {
        this.listener = listener;
    }

    /** Starts playing, or pauses when playing. */
    public void start() {
        if (mediaPlayer == null) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                release();
            }
        } else if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPause();
            }
        } else if (prepared) {
            mediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
