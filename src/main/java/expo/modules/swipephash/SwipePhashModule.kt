/*
 * Registers the SwipePhash Expo module with VideoPlayerView as its native view. The uri, isPlaying
 * and loop props and the async seekTo each pass straight to one view method, and three events are
 * declared.
 */
package expo.modules.swipephash

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class SwipePhashModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("SwipePhash")

    View(VideoPlayerView::class) {
      Events("onPlayingChange", "onTimeUpdate", "onReady")

      Prop("uri") { view: VideoPlayerView, uri: String -> view.setUri(uri) }
      Prop("isPlaying") { view: VideoPlayerView, isPlaying: Boolean -> view.setIsPlaying(isPlaying) }
      Prop("loop") { view: VideoPlayerView, loop: Boolean -> view.setLoop(loop) }

      AsyncFunction("seekTo") { view: VideoPlayerView, seconds: Double -> view.seekTo(seconds) }
    }
  }
}
