/*
 * Keeps context elements in a persistent chain where each node holds one element and a left
 * context, with the innermost left being a plain element. Lookups and equality walk the chain in
 * loops rather than by recursion. fold recurses into left first, so elements are visited innermost
 * first. minusKey rebuilds only the nodes above the removed element and reuses the unchanged
 * remainder.
 */
package app.coroutine.cont

import app.icons.OperationFunction
import java.io.Serializable

public class CombinedContext(val element: Element, val left: CoroutineContext) : CoroutineContext, Serializable {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        fun size(context: CombinedContext): Int {
            var cur = context
            // Counting starts at 2 because every node holds its own element plus at least one more
            // on its left. For example, C over (B over A) counts 2, then steps to the inner node
            // and returns 3.
            var size = 2
            while (true) {
                val next = cur.left
                if (next is CombinedContext) cur = next else return size
                size++
            }
        }
        // Membership is checked by looking up the element's key in other and comparing the element
        // found there.
        fun contains(element: Element): Boolean = other[element.key] == element
        fun containsAll(context: CombinedContext): Boolean { // walks the chain in a loop instead of recursing
            var cur = context
            while (true) {
                if (!contains(cur.element)) return false
                val next = cur.left
                if (next is CombinedContext) cur = next else return contains(next as Element) // the innermost left is a single element
            }
        }

        // Equal sizes plus every element of this being found in other means both chains hold the
        // same elements under the same keys.
        return size(other) == size(this) && containsAll(this)
    }

    public override fun hashCode(): Int = left.hashCode() + element.hashCode()

    
    public override operator fun <E : Element> get(key: Key<E>): E? {
        var context = this
        while (true) {
            context.element[key]?.let { return it as E }
            val next = context.left
            if (next is CombinedContext) {
                context = next
            } else {
                return next[key]
            }
        }
    }

    
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    
    public override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node's element matches the key, removing it just means returning left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An identical left means the key was absent, so this node is returned without
            // allocating a new one.
            newLeft === left -> this
            // When only this node's element remains, the element itself is returned instead of a
            // node over the empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Adding the empty context returns this unchanged. Otherwise context's elements are folded in,
     * starting from this.
     */
    public override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<Any?>(this, OperationFunction(1)) as CoroutineContext

    
    public override fun toString(): String = "[" + fold("", { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }) + "]"
}
