package app.support;

import app.common.TriplePair;

/**
 * DEFAULT_TRIPLE holds three nulls, and cachedTriple starts null.
 */
public abstract class DefaultsHolder {
    public static final TriplePair DEFAULT_TRIPLE = new TriplePair((Object) null, (Object) null, (Object) null);
    public static TriplePair cachedTriple = null;
}
