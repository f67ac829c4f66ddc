/*
 * Final subclass of wi that adds no members.
 */
package app.core;

public final class DefaultWorkInfo extends dramerex.wi {
}
