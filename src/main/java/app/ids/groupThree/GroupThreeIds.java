/*
 * Holds four integer resource ID constants.
 */
package app.ids.groupThree;

public final class GroupThreeIds {
    /**
     * Compile-time constants, so referencing code gets these values inlined.
     */
    public static final int firstResourceId = 0x7f0e01e4;
    public static final int secondResourceId = 0x7f0e01e6;
    public static final int thirdResourceId = 0x7f0e01e8;
    public static final int fourthResourceId = 0x7f0e01ed;
}
