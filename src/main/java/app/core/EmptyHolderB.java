/*
 * Declares a final class with only a no-argument constructor and no state.
 */
package app.core;

public final class EmptyHolderB {
    public EmptyHolderB(){

    }
}
