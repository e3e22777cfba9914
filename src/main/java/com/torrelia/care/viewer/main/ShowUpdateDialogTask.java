/*
 * Runnable posted to the fragment's main-looper handler that shows the update dialog for the
 * callback's device with the given version text.
 */
package com.torrelia.care.viewer.main;

class ShowUpdateDialogTask implements Runnable {final VersionCheckCallback callback;
                final String message;

    ShowUpdateDialogTask(VersionCheckCallback callback, String message) {this.callback = callback;this.message = message;
    }

    @Override
    public void run() { callback.fragment.showUpdateDialog(callback.deviceId, message); }


                    }
