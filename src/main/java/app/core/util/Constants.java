/*
 * Shared constant holding the default time pattern, with two-digit 24-hour hours and minutes.
 */
package app.core.util;

public final class Constants {

    public static final String DEFAULT_TIME_FORMAT = "HH:mm";
}
