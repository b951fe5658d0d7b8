/*
 * Holds one shared array of five fixed integer values and nothing else.
 */
package app.main;

public abstract class ThemeAttrs {
    public static final int[] themeIds = {2130903140, 2130903141, 2130903163, 2130903932, 2130903935};
}
