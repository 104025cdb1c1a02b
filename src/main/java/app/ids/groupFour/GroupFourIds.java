package app.ids.groupFour;

/**
 * Provides the constant resource IDs.
 */

public final class GroupFourIds {
    /**
     * Both constants are inlined into callers; changing them requires recompiling callers.
     */
    public static final int firstResourceId = 0x7f08037e;
    public static final int secondResourceId = 0x7f08037f;
}
