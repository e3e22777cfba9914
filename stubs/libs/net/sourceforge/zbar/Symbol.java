/*
 * Replacement for zbar's Java API (net.sourceforge.zbar.Symbol), written for this build; it is
 * not zbar itself. One code found in an image.
 */
package net.sourceforge.zbar;

public class Symbol {

    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    /** The text the code holds. */
    public String getData() {
        return data;
    }
}
