package app.ids.groupTwo;

/**
 * Provides the constant resource ID.
 */

public final class GroupTwoIds {
    /**
     * Inlined into callers at compile time; edits need their recompilation.
     */
    public static final int resourceId = 0x7f0b08ec;
}
