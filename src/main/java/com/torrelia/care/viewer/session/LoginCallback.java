/*
 * Receives a third-party sign-in result; a null platform and null data mean cancellation or
 * failure.
 */
package com.torrelia.care.viewer.session;

import java.util.HashMap;

public interface LoginCallback {
    boolean onAuthResult(String platform, HashMap<String, Object> data);
}
