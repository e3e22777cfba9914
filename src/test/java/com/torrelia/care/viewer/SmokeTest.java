package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.torrelia.care.viewer", app.getPackageName());
        assertEquals(0x7f0f0007, app.getResources().getIdentifier("doorbell", "raw", app.getPackageName()));
    }
}
