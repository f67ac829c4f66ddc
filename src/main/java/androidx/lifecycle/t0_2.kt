/*
 * Acts as a ViewModel factory that builds each model through its no-argument constructor. Both
 * CreationExtras overloads funnel into the plain Class overload, so extras never affect the
 * result. Its d override does nothing and f always throws IllegalStateException. The companion
 * holds a nullable mutable slot a, a row of separate shared instances, and a suspend helper that
 * runs a call and then drains the cleanup steps gathered during it.
 */
package androidx.lifecycle

import android.animation.ValueAnimator

import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.internal.measurement.i4_2

import java.security.MessageDigest

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
open class t0_2 : ViewModelProvider.Factory, c4.k_2, i4_2 {

    constructor()

    constructor(values: IntArray, animator: ValueAnimator)

    /**
     * Reflection looks up the declared zero-argument constructor, so a model whose only
     * constructor takes, say, a SavedStateHandle fails with NoSuchMethodException, rethrown as a
     * RuntimeException naming the class. An exception raised inside the constructor arrives
     * wrapped in InvocationTargetException and is not caught here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.getDeclaredConstructor().newInstance() as T
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Converts the Kotlin class to its Java class and continues through the overload below.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    override fun d(bs: ByteArray, o: Any, digest: MessageDigest) {

    }

    override fun f(): Any? {
        throw IllegalStateException()
    }

    companion object {
        @JvmField
        var a: t0_2? = null

        /**
         * Each of these is built once when the companion initialises and is a separate object, so
         * they differ by reference.
         */
        @JvmField
        val b = t0_2()
        @JvmField
        val c = t0_2()
        @JvmField
        val d = t0_2()
        @JvmField
        val e = t0_2()
        @JvmField
        val f = t0_2()
        @JvmField
        val g = t0_2()
        @JvmField
        val h = t0_2()
        @JvmField
        val i = t0_2()
        @JvmField
        val j = t0_2()
        @JvmField
        val k = t0_2()
        @JvmField
        val l = t0_2()
        @JvmField
        val m = t0_2()
        @JvmField
        val n = t0_2()
        @JvmField
        val o = t0_2()
        @JvmField
        val p = t0_2()
        @JvmField
        val q = t0_2()
        @JvmField
        val r = t0_2()
        @JvmField
        val s = t0_2()
        @JvmField
        val t = t0_2()
        @JvmField
        val u = t0_2()
        @JvmField
        val v = t0_2()
        @JvmField
        val w = t0_2()
        @JvmField
        val x = t0_2()
        @JvmField
        val y = t0_2()

        // Runs the update, then every cleanup step it collected; the first failure is
        // rethrown at the end with later ones added as suppressed.
        @JvmStatic
        suspend fun e(instance: t0_2, list: List<*>, api: c1.b0_2) {
            val cleanUps = ArrayList<suspend () -> Any?>()
            // If api.a throws, the exception leaves here and none of the collected steps run; with
            // an empty list the loop is skipped and the method returns normally.
            api.a(c1.e_2(list, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (throwable: Throwable) {
                    if (failure == null) {
                        failure = throwable
                    } else {
                        failure.addSuppressed(throwable)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }
    }
}
