// Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer, a fork not
// served by any registry): a cover image with the title and a play button that starts the player,
// and the fork's listener told when the user leaves the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    /** The fork's controller listener. */
    public interface OnControllerStateListener {
        void onLeave();
    }

    private final ImageView image;
    private final TextView title;
    private final TextView play;
    private NiceVideoPlayer player;
    private OnControllerStateListener listener;

    public TxVideoPlayerController(Context context, Context host) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        play = new TextView(context);
        play.setText("▶");
        play.setTextSize(36);
        play.setTextColor(Color.WHITE);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.start();
                    image.setVisibility(player.isPlaying() ? GONE : VISIBLE);
                }
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The controller shows no length. */
    public void setLenght(long length) {
    }

    public ImageView imageView() {
        return image;
    }

    public void setVideoStateListener(OnControllerStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onLeave();
        }
    }
}
