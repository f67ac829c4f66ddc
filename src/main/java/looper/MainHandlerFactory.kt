/*
 * Builds Handlers whose messages are asynchronous on a given Looper, choosing the API by SDK
 * level. The object's init tries this once for the main looper and ignores any failure.
 */
package looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerFactory {
  @Volatile
  private var choreographer :  Choreographer? = null

  init {
    runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
  }

  // Prefers an asynchronous Handler, obtained by reflection
  @JvmStatic
  fun createHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // From Android P on, the public static createAsync is looked up by reflection, and errors
      // here propagate to the caller.
      Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
    } else {
      // Below P, this uses the hidden constructor whose final true flag marks messages
      // asynchronous; if that constructor is absent, a plain Handler is returned.
      val constructor: Constructor<Handler> = try {
        Handler::class.java
          .getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java,
            java.lang.Boolean.TYPE
          )
      } catch (e: NoSuchMethodException) {
        return Handler(looper)
      }
      constructor.newInstance(looper, null, true)
    }
  }
}
