/*
 * Replacement for zbar's Java API (net.sourceforge.zbar.Config), written for this build; it is
 * not zbar itself. The configuration keys that the app sets.
 */
package net.sourceforge.zbar;

public class Config {

    /** Scan density: every n-th pixel column is scanned. */
    public static final int X_DENSITY = 0x100;
    /** Scan density: every n-th pixel row is scanned. */
    public static final int Y_DENSITY = 0x101;
}
