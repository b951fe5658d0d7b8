/*
 * Holds a shared all-null TriplePair constant and a mutable static TriplePair that starts as null.
 */
package app.support;

import app.common.TriplePair;

public abstract class DefaultsHolder {
    public static final TriplePair DEFAULT_TRIPLE = new TriplePair(null, null, null);
    public static TriplePair cachedTriple = null;
}
