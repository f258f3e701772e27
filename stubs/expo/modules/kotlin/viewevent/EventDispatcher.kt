// Stand-in for Expo's view event: calling it hands the view, the property's name and the map to the AppContext's listener.
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

class EventDispatcher {
  operator fun getValue(view: ExpoView, property: KProperty<*>): (Map<String, Any?>) -> Unit =
    { view.appContext.eventListener?.invoke(view, property.name, it) }
}
