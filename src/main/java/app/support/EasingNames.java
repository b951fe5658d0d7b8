/*
 * Exposes a public static, mutable array of four easing curve names.
 */
package app.support;

public abstract class EasingNames {
    public static final String[] EASING_NAMES = new String[]{"standard", "accelerate", "decelerate", "linear"};
}
