// Stand-in for Expo's Kotlin module API, with the host's side that React Native's UI manager plays:
// create a module's view, set a prop by name, call a view function by name.
package expo.modules.kotlin.modules

import android.content.Context
import android.view.View
import expo.modules.kotlin.AppContext
import kotlin.reflect.KClass

abstract class Module {
  abstract fun definition(): ModuleDefinitionBuilder
}

fun ModuleDefinition(body: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(body)

class ModuleDefinitionBuilder {
  lateinit var name: String
  lateinit var view: ViewDefinition<*>

  fun Name(name: String) {
    this.name = name
  }

  fun <T : View> View(viewClass: KClass<T>, body: ViewDefinition<T>.() -> Unit) {
    view = ViewDefinition(viewClass.java).apply(body)
  }
}

@Suppress("UNCHECKED_CAST")
class ViewDefinition<T : View>(private val viewClass: Class<T>) {
  private val props = HashMap<String, (Any?, Any?) -> Unit>()
  private val functions = HashMap<String, (Any?, Any?) -> Any?>()

  /** Each view event goes straight to the AppContext's listener, so the declared names need no keeping. */
  fun Events(vararg names: String) {}

  fun <P> Prop(name: String, body: (T, P) -> Unit) {
    props[name] = body as (Any?, Any?) -> Unit
  }

  fun <P> AsyncFunction(name: String, body: (T, P) -> Any?) {
    functions[name] = body as (Any?, Any?) -> Any?
  }

  fun createView(context: Context, appContext: AppContext): T =
    viewClass.getConstructor(Context::class.java, AppContext::class.java).newInstance(context, appContext)

  fun setProp(view: View, name: String, value: Any?) = props.getValue(name)(view, value)

  fun callFunction(view: View, name: String, arg: Any?) = functions.getValue(name)(view, arg)
}
