/*
 * Receives a streamer's position as latitude and longitude doubles.
 */
package com.ixvevan.client.callback;

public interface StreamerLocationListener {
    void onGetStreamerLocation(double latitude, double longitude);
}
