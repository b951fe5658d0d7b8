package core;

import log.Analytics;

// Stands in for an analytics SDK's core singleton.
public class Core {
    public static final Core instance = new Core();
    public final Analytics analytics = new Analytics();
}
