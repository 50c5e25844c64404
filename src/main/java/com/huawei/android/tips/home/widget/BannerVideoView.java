/*
 * Plays a banner video on this TextureView through a MediaPlayer. It prefers a locally cached copy
 * and, once a video is prepared, asks BannerVideoCache to store it. The player exists only between
 * onSurfaceTextureAvailable and onSurfaceTextureDestroyed, so prepareVideo and pauseVideo do
 * nothing outside that window. Callers set the video with setVideoInfo and call prepareVideo after
 * the surface is ready; playback then starts in onPrepared. The usingCache and completed flags are
 * shared between prepareVideo and the player callbacks, and they decide whether a video is
 * replayed or reloaded.
 */
package com.huawei.android.tips.home.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.webkit.URLUtil;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.response.BannerVideoCache;
import com.huawei.android.tips.home.model.BannerModel;

import java.io.IOException;

public class BannerVideoView extends TextureView
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private BannerModel videoInfo;
    private MediaPlayer mediaPlayer;
    /**
     * True when the current source is a local path, either a cache file or a file URL; together
     * with completed it lets prepareVideo replay by seeking instead of reloading.
     */
    private boolean usingCache = false;
    /**
     * Wraps the SurfaceTexture for the player; it is released and nulled when the texture is
     * destroyed.
     */
    private Surface videoSurface;

    /**
     * Set by onCompletion and cleared only when a new surface texture arrives, so pauseVideo does
     * not clear it.
     */
    private boolean completed = false;

    /**
     * Registers itself as the texture listener, so the player is only created once the texture is
     * ready.
     */
    public BannerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Catches IllegalStateException, so a start in a wrong player state only logs.
     */
    private void startPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.start();
            Logger.info("MediaPlayer start");
        } catch (IllegalStateException e) {
            Logger.error("MediaPlayer start IllegalStateException");
        }
    }

    public void setVideoInfo(BannerModel video) {
        videoInfo = video;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Needs a video URL, a non-empty funNum (used with the URL as the cache key) and a player; if
     * any is missing it returns quietly. Example: with a cached file it calls setDataSource(path)
     * and sets usingCache to true; with no cache and an http URL it uses a Uri source and sets
     * usingCache to false; with no cache but a file URL it passes the URL string itself as a path.
     */
    public void prepareVideo() {
        if (videoInfo == null) {
            return;
        }
        String videoUrlInternal = videoInfo.getVideo();
        if (TextUtils.isEmpty(videoUrlInternal)) {
            Logger.warn("videoUrlInternal is empty, please call bindVideoUrl to bind videoUrlInternal first");
            return;
        }
        String cardType = videoInfo.getFunNum();
        if (TextUtils.isEmpty(cardType)) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            // A local video that has finished is replayed from position 0 on the already prepared
            // player; a remote one falls through and is loaded again.
            if (usingCache && completed) {
                Logger.info("video has completed playing, start from the begin");
                mediaPlayer.seekTo(0);
                startPlayer(mediaPlayer);
                return;
            }

            // reset returns the player to the idle state, which setDataSource needs before a new
            // source can be set.
            mediaPlayer.reset();
            String cachePath = BannerVideoCache.getInstance().getCachedVideoPath(cardType, videoUrlInternal);
            if (TextUtils.isEmpty(cachePath) && !URLUtil.isFileUrl(videoUrlInternal)) {
                Logger.info("video no cache, load remote video");
                mediaPlayer.setDataSource(getContext(), Uri.parse(videoUrlInternal));
                usingCache = false;
            } else {
                Logger.info("video cached, loading local video");
                mediaPlayer.setDataSource(TextUtils.isEmpty(cachePath) ? videoUrlInternal : cachePath);
                usingCache = true;
            }
            // Preparation runs asynchronously; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            Logger.error("mediaPlayer prepare exception");
        }
    }

    /**
     * Also rewinds to 0, so the next start begins at the beginning; a player that is not playing
     * is left untouched.
     */
    public void pauseVideo() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            if (!mediaPlayer.isPlaying()) {
                return;
            }
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        } catch (IllegalStateException e) {
            Logger.error("media player stopping exception");
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.info("play complete");
        completed = true;
    }

    /**
     * Starts playback, then passes the URL, funNum and update time to BannerVideoCache so later
     * prepareVideo calls can find a local copy; nothing is cached unless both the URL and funNum
     * are set.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        MediaPlayer mediaPlayer = mp;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
                Logger.info("MediaPlayer start");
            } catch (IllegalStateException e) {
                Logger.error("MediaPlayer start IllegalStateException");
            }
        }

        if (videoInfo != null) {
            String videoUrlInternal = videoInfo.getVideo();
            if (TextUtils.isEmpty(videoUrlInternal)) {
                Logger.warn("videoUrlInternal is empty, cache dismiss");
            } else {
                String cardType = videoInfo.getFunNum();
                if (TextUtils.isEmpty(cardType)) {
                    return;
                }
                BannerVideoCache.getInstance().cacheVideo(cardType, videoUrlInternal, videoInfo.getUpdateTime());
            }
        }
    }

    /**
     * Creates a new player bound to a Surface over the new texture and resets completed;
     * prepareVideo must be called after this for anything to play.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        completed = false;
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setScreenOnWhilePlaying(false);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        videoSurface = new Surface(surface);
        mediaPlayer.setSurface(videoSurface);
        Logger.info("Video Available");
    }

    /**
     * Stops the player if it is playing, then releases the player and the Surface and nulls the
     * field so the other methods become no-ops. It releases the texture here itself; returning
     * false tells TextureView not to release it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Logger.info("Video Destroyed");
        if (mediaPlayer == null) {
            return false;
        }

        if (mediaPlayer.isPlaying() && mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger.error("media player stop exception");
            }
        }

        mediaPlayer.release();
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        mediaPlayer = null;
        if (surface != null && !surface.isReleased()) {
            surface.release();
        }

        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
