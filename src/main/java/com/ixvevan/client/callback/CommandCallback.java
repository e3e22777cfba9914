/*
 * Receives one command's outcome, identified by cmdId, as an HmError.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

public interface CommandCallback {
   void onCmdRequestResult(int cmdId, HmError error);
}
