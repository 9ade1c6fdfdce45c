/*
 * Holds a fixed two-element array of integer identifiers as a shared constant.
 */
package app.disclaimer;

public final class AttrIds {
    public static final int[] attrIds = {2130968792, 2130968793};
}
