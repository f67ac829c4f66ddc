/*
 * Empty abstract base type that declares no members, so subclasses supply all behavior.
 */
package app.core;

public abstract class BaseConfig {
}
