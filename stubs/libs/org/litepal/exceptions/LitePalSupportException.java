/*
 * Replacement for LitePal's LitePalSupportException, written for this build; it is not the
 * library itself. Thrown by saveThrows when a model can't be stored.
 */
package org.litepal.exceptions;

public class LitePalSupportException extends RuntimeException {

    public LitePalSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
