/*
 * Declares an empty abstract generic class with a type parameter T and no members.
 */
package com.android.launcher3.anim;

public abstract class SpringAnimationHandler<T> {
}
