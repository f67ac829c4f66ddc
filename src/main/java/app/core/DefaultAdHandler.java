/*
 * BaseConfig subclass that adds no members and inherits all behaviour unchanged.
 */
package app.core;

public final class DefaultAdHandler extends BaseConfig {
}
