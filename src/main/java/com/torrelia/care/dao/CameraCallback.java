/*
 * Single-method listener that receives one string value per event.
 */
package com.torrelia.care.dao;

public interface CameraCallback {
    void onEvent(String value);
}
