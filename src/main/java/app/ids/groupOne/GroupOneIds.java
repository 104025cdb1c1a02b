/*
 * Holds a single integer resource ID as a compile-time constant.
 */
package app.ids.groupOne;

public final class GroupOneIds {
    public static final int resourceId = 0x7f0b08ea;
}
