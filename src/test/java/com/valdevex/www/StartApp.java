/*
 * Runs the app under Robolectric as a scripted session. It launches, replays the steps of -Dsteps
 * one at a time, and after each step prints the activity, its title, every text on screen, any
 * dialog and any new toast. Finally it draws the last screen, with any dialog, into a PNG. A
 * failing step is reported and the run goes on, and the driver is stopped in the finally block
 * even if launching or drawing throws.
 */
package com.valdevex.www;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app, plays the steps of -Dsteps (separated by
 * ';': tap id, type id text, item listId position, back) and prints each screen; the last one is
 * drawn into -Dpng (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.launch();
            print(driver, "start");
            // Without -Dsteps, the default "" splits into one empty step, which is skipped, so
            // only the start screen is printed and drawn.
            for (String step : System.getProperty("steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                // The limit of 3 keeps spaces inside typed text: "type detail_edit hello world"
                // gives words[2] = "hello world".
                String[] words = step.split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "tap":
                            driver.tap(words[1]);
                            break;
                        case "type":
                            // A type step with no text types an empty string.
                            driver.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "item":
                            // A missing position or a non-numeric one throws a RuntimeException,
                            // which the catch below reports.
                            driver.item(words[1], Integer.parseInt(words[2]));
                            break;
                        case "back":
                            driver.back();
                            break;
                        default:
                            throw new IllegalArgumentException("unknown step");
                    }
                } catch (RuntimeException e) {
                    // Printing instead of rethrowing lets later steps run, and the screen is still
                    // printed after a failed step.
                    System.out.println("!! " + step + ": " + e);
                }
                print(driver, step);
            }
            draw(driver, System.getProperty("png", "target/screen.png"));
        } finally {
            driver.stop();
        }
    }

    private static void print(AppDriver driver, String step) {
        Activity activity = driver.current();
        TextView title = activity.findViewById(R.id.topbar_title);
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName()
                + (title != null && title.isShown() ? " 「" + title.getText() + "」" : ""));
        System.out.println("   " + String.join(" | ", AppDriver.texts(activity.getWindow().getDecorView())));
        Dialog dialog = driver.dialog();
        if (dialog != null) {
            System.out.println("   [dialog] " + String.join(" | ", AppDriver.texts(dialog.getWindow().getDecorView())));
        }
        String toast = driver.newToast();
        if (toast != null) {
            System.out.println("   [toast] " + toast);
        }
    }

    /** The screen, with the dialog on top of it drawn in its middle. */
    private static void draw(AppDriver driver, String file) throws Exception {
        View root = driver.current().getWindow().getDecorView();
        // Bitmap.createBitmap needs a positive width and height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = driver.dialog();
        if (dialog != null) {
            View panel = dialog.getWindow().getDecorView();
            // Alpha 0x80 of 0xFF is about half-transparent black, dimming the screen beneath the
            // dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // For example, a 1080x1920 screen with a 900x600 panel moves the origin to (90, 660),
            // centring the panel.
            canvas.translate((root.getWidth() - panel.getWidth()) / 2f, (root.getHeight() - panel.getHeight()) / 2f);
            panel.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [png] " + file);
    }
}
