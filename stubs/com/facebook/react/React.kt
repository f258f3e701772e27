// Stand-ins for React Native's host: its application, host, packages, activity delegate and native loader.
package com.facebook.react

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

interface ReactApplication {
  val reactHost: ReactHost
}

interface ReactPackage

/** Keeps the packages that the JavaScript engine would load. */
class ReactHost(val packages: List<ReactPackage>)

/** Loads the app: builds the application's host and shows a plain root view tagged with the component's name. */
open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactHost
    activity.setContentView(FrameLayout(activity).apply { tag = mainComponentName })
  }
}

object ReactNativeApplicationEntryPoint {
  /** React Native's native libraries load here on a device; the JVM has none to load. */
  fun loadReactNative(context: Context) {}
}
