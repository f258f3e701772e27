/*
 * Launches MainActivity under Robolectric and checks what it sets up: the STABLE release level, a
 * React host holding just the Expo package, and a root view tagged main. Back handling is checked
 * on both sides of Android 12.
 */
package com.ralmetix.swipe

import android.os.Build
import android.view.ViewGroup
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ExpoModulesPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun launchShowsMainComponent() {
    val activity = launch()
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    assertTrue((activity.application as MainApplication).reactHost.packages.single() is ExpoModulesPackage)
    assertEquals("main", activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).tag)
  }

  @Test
  fun backUpToAndroid11MovesRootTaskToBackAndFinishesOthers() {
    // SDK_INT is set to R (Android 11) before launch, so the activity takes its pre-12 back path.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val root = launch()
    root.onBackPressed()
    assertFalse(root.isFinishing)
    val other = launch()
    // The first activity, a task root, stayed open; one that is not the root must finish instead.
    shadowOf(other).setIsTaskRoot(false)
    other.onBackPressed()
    assertTrue(other.isFinishing)
  }

  @Test
  fun backFinishesFromAndroid12() {
    val activity = launch()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }
}
