/*
 * Empty programme type with no fields, so instances compare only by identity.
 */
package app.epg.model;

public class Programme {
}
