/*
 * Walks the app from its launch intent through at most five screens. Each round builds the named
 * activity, drains the main looper and hands it to show. The intent that activity started then
 * becomes the next round's input. show prints the class and the texts that collect gathers
 * depth-first from visible views, and writes a PNG under target/screens when the window has a
 * size.
 */
package com.torrelia.care.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrelia.care.webapi.WebApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its launcher with the stand-ins as host, prints
 * each screen reached (its class and visible texts) and writes a PNG of it to target/screens.
 * Not one of the tests: its name matches none of surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The user grants what the launcher asks for; the web API stand-in serves this machine.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Started before any activity is built, so requests made while the first screen sets up
        // find it running.
        WebApiServer.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Ends when a screen started nothing (null intent) or after five screens (i from 0 to 4),
        // so screens that start each other in a loop cannot run forever.
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs posted tasks, so the texts and any activity start made from posted work are in
            // place before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, i);
            // Takes and removes the first intent this activity started; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName() + ":" + texts);
        // An unlaid-out decor view has zero size, and createBitmap rejects a zero width or height,
        // so such a screen is only printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // The index keeps names distinct when one class is reached twice, e.g. 0-X.png then
            // 2-X.png.
            File png = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getPath());
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Returns before the children, so text inside a hidden group is left out even when the
        // child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; texts "OK" and "" add just " [OK]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
