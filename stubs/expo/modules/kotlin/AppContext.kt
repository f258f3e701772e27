// Stand-in for Expo's AppContext: the host sets where views' events go, as JavaScript's callbacks would take them.
package expo.modules.kotlin

import android.view.View

class AppContext {
  var eventListener: ((view: View, name: String, body: Map<String, Any?>) -> Unit)? = null
}
