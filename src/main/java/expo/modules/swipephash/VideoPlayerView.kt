/*
 * Wraps an ExoPlayer in an Expo view that renders into a full-size TextureView and reports
 * playback to JavaScript through three events. Every setter posts its work to a main-thread
 * handler, so player creation, play/pause, seeks and repeat changes run on the main thread in call
 * order. setUri replaces any existing player; its listener emits ready and playing events and
 * starts a self-reposting runnable that sends time updates while playing. Detaching drops queued
 * work and releases the player.
 */
package expo.modules.swipephash

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.TextureView
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView

class VideoPlayerView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
    /**
     * Null until the first posted setUri runs and again after releasePlayer, so every posted task
     * checks it before use.
     */
    private var exoPlayer: ExoPlayer? = null
    private val textureView: TextureView = TextureView(context)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read when setUri builds a player, so a loop setting made before the URI still applies; the
     * default of true means REPEAT_MODE_ONE.
     */
    private var isLooping = true

    val onPlayingChange by EventDispatcher()
    val onTimeUpdate by EventDispatcher()
    val onReady by EventDispatcher()

    init {
        addView(textureView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    // Reports playback position every 200 ms while the player is playing
    private val progressRunnable = object : Runnable {
        // Stops rescheduling itself once the player is not playing, and onIsPlayingChanged
        // restarts it. Positions in milliseconds become seconds, e.g. 1500 becomes 1.5, and no
        // event is sent while the duration is not positive.
        override fun run() {
            val player = exoPlayer ?: return
            if (player.isPlaying) {
                val current = player.currentPosition / 1000.0
                val total = player.duration / 1000.0
                if (total > 0) {
                    onTimeUpdate(mapOf("currentTime" to current, "duration" to total))
                }
                handler.postDelayed(this, 200)
            }
        }
    }

    fun setUri(uri: String) {
        handler.post {
            // Releasing first stops the old timer and frees the old player before the new one is
            // assigned.
            releasePlayer()
            val player = ExoPlayer.Builder(context)
                .build()
            player.apply {
                    setVideoTextureView(textureView)
                    repeatMode = if (isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                    val cleanUri = uri.removePrefix("file://")
                    val fileUri = if (cleanUri.startsWith("/")) {
                        Uri.parse("file://$cleanUri")
                    } else {
                        Uri.parse(uri)
                    }
                    setMediaItem(MediaItem.fromUri(fileUri))
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // STATE_READY can be reached again after buffering or seeking, so
                            // onReady may fire more than once per URI.
                            if (playbackState == Player.STATE_READY) {
                                onReady(mapOf("duration" to player.duration / 1000.0))
                                onPlayingChange(mapOf("isPlaying" to player.isPlaying))
                                startProgressTimer(player)
                            }
                        }
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            onPlayingChange(mapOf("isPlaying" to isPlaying))
                            if (isPlaying) startProgressTimer(player) else stopProgressTimer()
                        }
                    })
                    prepare()
                    playWhenReady = true
                }
            exoPlayer = player
        }
    }

    fun setIsPlaying(playing: Boolean) {
        handler.post {
            // Calls made before a player exists are dropped, not kept for later.
            val player = exoPlayer ?: return@post
            if (playing) player.play() else player.pause()
        }
    }

    fun seekTo(seconds: Double) {
        // Converts seconds to whole milliseconds, e.g. 2.5 becomes 2500.
        handler.post { exoPlayer?.seekTo((seconds * 1000).toLong()) }
    }

    fun setLoop(loop: Boolean) {
        // Stored at once so a player built by a later setUri picks it up, since the posted change
        // only reaches an existing player.
        isLooping = loop
        handler.post { exoPlayer?.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF }
    }

    private fun startProgressTimer(player: ExoPlayer) {
        // Removing first keeps a single runnable chain scheduled, so a ready callback followed by
        // an isPlaying callback does not double the 200 ms updates.
        handler.removeCallbacks(progressRunnable)
        if (player.isPlaying) handler.post(progressRunnable)
    }

    private fun stopProgressTimer() {
        handler.removeCallbacks(progressRunnable)
    }

    private fun releasePlayer() {
        stopProgressTimer()
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending tasks are dropped and the player is released on detach. A later setUri builds a new one.
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
    }

    // The view ignores all touches so they reach the views behind it
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = false
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
