/*
 * Immutable holder filled from a Builder's three slots: a ConfigEntry, an Integer count and a
 * PolicyType.
 */
package app.support;

public final class RequestConfig {
    public final ConfigEntry config;
    public final Integer count;
    public final PolicyType policy;

    public RequestConfig(Builder builder) {
        this.config = (ConfigEntry) builder.first;
        this.count = (Integer) builder.second;
        this.policy = (PolicyType) builder.third;
    }
}
