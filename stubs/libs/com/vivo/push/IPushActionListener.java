/*
 * Plain stand-in for vivo push's IPushActionListener (com.vivo.push), written for this build; it
 * is not the library.
 */
package com.vivo.push;

public interface IPushActionListener {

    /** state 0: done. */
    void onStateChanged(int state);
}
