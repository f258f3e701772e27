// Stand-in for Expo's splash screen: the plain hand-over, where the activity takes the application's theme.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  fun registerOnActivity(activity: Activity) = activity.setTheme(activity.applicationInfo.theme)
}
