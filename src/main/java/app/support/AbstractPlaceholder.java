/*
 * Empty abstract class with no members, state or behavior.
 */
package app.support;

public abstract class AbstractPlaceholder {
}
