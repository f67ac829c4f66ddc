/*
 * Holds one kz1 instance, created when the class loads and shared by all users.
 */
package app.core;

import dramerex.kz1;

public abstract class SharedInstances {
    public static final kz1 instance = new kz1();
}
