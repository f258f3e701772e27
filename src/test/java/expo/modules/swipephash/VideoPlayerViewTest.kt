/*
 * Drives a real VideoPlayerView through the module definition the app registers, using a small MP4
 * from the test resources. Props and seekTo go in through the ViewDefinition's setProp and
 * callFunction, as the host would send them. The AppContext listener records every emitted event
 * in order, and each test pumps the main looper until the events it expects appear.
 */
package expo.modules.swipephash

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import com.ralmetix.swipe.MainActivity
import com.ralmetix.swipe.MainApplication
import expo.modules.ExpoModulesPackage
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.ViewDefinition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewTest {
  /**
   * The tests below expect this file to report a 2.0-second duration.
   */
  private val path = javaClass.getResource("/tiny.mp4")!!.path
  private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
  private lateinit var definition: ViewDefinition<*>
  private lateinit var view: VideoPlayerView

  @Before
  fun createViewInActivity() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val expo = (activity.application as MainApplication).reactHost.packages.filterIsInstance<ExpoModulesPackage>().single()
    // Finds the module through the package held by MainApplication's host, so the test covers the
    // app's own registration path.
    definition = expo.modules.map { it.definition() }.single { it.name == "SwipePhash" }.view
    val appContext = AppContext().apply { eventListener = { _, name, body -> events += name to body } }
    view = definition.createView(activity, appContext) as VideoPlayerView
    activity.setContentView(view)
  }

  private fun set(prop: String, value: Any) = definition.setProp(view, prop, value)

  /**
   * Each step advances the main looper by 10 ms of fake time and sleeps 1 ms of real time, so work
   * outside the looper also gets to run.
   */
  private fun step(times: Int = 1) = repeat(times) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    Thread.sleep(1)
  }

  /**
   * Polls with step until done holds; after ten seconds of wall-clock time it fails, and the
   * failure message lists the recorded events.
   */
  private fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
      check(System.currentTimeMillis() < end) { "timed out: $events" }
      step()
    }
  }

  private fun times() = events.filter { it.first == "onTimeUpdate" }.map { it.second["currentTime"] as Double }

  private fun playUntilTimeUpdate(uri: String = path) {
    set("uri", uri)
    runUntil { times().isNotEmpty() }
  }

  @Test
  fun pathPlaysAndReportsReadyPlayingAndRisingTime() {
    set("uri", path)
    runUntil { times().size >= 3 }
    assertTrue("onReady" to mapOf("duration" to 2.0) in events)
    assertTrue("onPlayingChange" to mapOf("isPlaying" to true) in events)
    assertEquals(2.0, events.first { it.first == "onTimeUpdate" }.second["duration"])
    assertTrue(times()[0] < times()[1] && times()[1] < times()[2])
  }

  @Test
  fun pauseStopsTimeUpdatesAndPlayResumesThem() {
    playUntilTimeUpdate()
    set("isPlaying", false)
    // Waits until the pause event is the last one recorded, so no time update sent before the
    // pause is counted below.
    runUntil { events.last() == "onPlayingChange" to mapOf("isPlaying" to false) }
    events.clear()
    // Fifty steps give 500 ms of looper time in which no time update may arrive.
    step(50)
    assertTrue(times().isEmpty())
    set("isPlaying", true)
    runUntil { times().isNotEmpty() }
  }

  @Test
  fun seekToMovesCurrentTime() {
    playUntilTimeUpdate()
    events.clear()
    definition.callFunction(view, "seekTo", 1.5)
    runUntil { times().isNotEmpty() }
    assertTrue(times()[0] >= 1.5)
  }

  @Test
  fun loopOffBeforeUriLetsPlaybackEnd() {
    set("loop", false)
    playUntilTimeUpdate("file://$path")
    runUntil { events.last() == "onPlayingChange" to mapOf("isPlaying" to false) }
    // Times that already come in rising order mean playback never jumped back to the start, as a
    // loop would make it.
    assertEquals(times().sorted(), times())
  }

  @Test
  fun detachReleasesPlayerAndLaterUriBuildsNewOne() {
    playUntilTimeUpdate()
    (view.parent as ViewGroup).removeView(view)
    events.clear()
    step(50)
    assertTrue(events.isEmpty())
    playUntilTimeUpdate()
  }

  @Test
  fun detachBeforeUriSetupRunsBuildsNoPlayer() {
    set("uri", path)
    (view.parent as ViewGroup).removeView(view)
    // The view is detached right after uri is set, before the looper has run at all, so no player
    // may ever send an event.
    step(200)
    assertTrue(events.isEmpty())
  }

  @Test
  fun touchesPassThrough() {
    // Returning false means the view does not handle the touch, leaving it to other handlers.
    assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
  }
}
