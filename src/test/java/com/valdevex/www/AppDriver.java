package com.valdevex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevex.server.StubServer;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the device and the user for the start command and the tests: starts the server stand-in
 * and points the app at it, grants the app's permissions, gives a position near the stand-in's
 * stores, answers the camera with a placeholder picture, launches MainActivity as the launcher
 * does, and after each step follows started activities and delivered results until the app is
 * idle. Requests run on the calling thread, so a step returns once they have answered.
 */
public class AppDriver {
    public static final double LATITUDE = 30.2741;
    public static final double LONGITUDE = 120.1551;
    public final StubServer server;
    /** The latest intent the app sent outside itself (dialler, browser), or null. */
    public Intent outside;
    private final Application app;
    /** The activities in the task, the top last, with the request each was started for. */
    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public AppDriver() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        SharedData.getInstance().set("base_url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        gpsLocation();
        // A device starts the app in a new process; here the FileProvider would keep the paths
        // of the previous test's app folders.
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The GPS knows where the device is, near the stand-in's stores. */
    public void gpsLocation() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(location);
    }

    /** Only the network knows where the device is: a fix that is not GPS's. */
    public void networkLocation() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(LATITUDE);
        network.setLongitude(LONGITUDE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
    }

    /** The device loses its position: no fix is known and no provider is on. */
    public void loseLocation() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Logs the server's user in, as LoginActivity would have left it. */
    public AppDriver loggedIn() {
        SharedData.getInstance().set("user_id", "U1");
        SharedData.getInstance().set("user_phone", "13800000001");
        return this;
    }

    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        stack.add(new Screen(Robolectric.buildActivity(MainActivity.class, intent).setup(), intent, -1));
        settle();
        return current();
    }

    /** Launches the app and declines the newer version that the home screen offers on start. */
    public Activity start() {
        launch();
        tap("alert_cancel_btn");
        return current();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).controller.get();
    }

    public void stop() {
        server.stop();
    }

    public void tap(String id) {
        View view = view(id);
        if (!view.performClick()) {
            throw new IllegalStateException(id + " does nothing when tapped");
        }
        pause();
    }

    public void type(String id, String text) {
        ((TextView) view(id)).setText(text);
        pause();
    }

    /** Taps the item of a list, or of another view group (a map) its n-th tappable child. */
    public void item(String id, int position) {
        View view = view(id);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getAdapter().getView(position, null, list), position,
                    list.getItemIdAtPosition(position));
        } else {
            List<View> tappable = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (((ViewGroup) view).getChildAt(i).hasOnClickListeners()) {
                    tappable.add(((ViewGroup) view).getChildAt(i));
                }
            }
            tappable.get(position).performClick();
        }
        pause();
    }

    /** The user drags the list down from its top and lets go. */
    public void pullDown(String id) {
        View list = view(id);
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 110; y <= 710; y += 100) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 710, 0));
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        pause();
    }

    /**
     * A user's second between steps, drawn frame by frame, as the host draws no frames itself:
     * animations and drags (the drawer) run to their end, timers tick once.
     */
    private void pause() {
        settle();
        View root = current().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            root.draw(canvas);
        }
        settle();
    }

    /**
     * The view with that id name: in the dialog when one shows over the current screen (a user
     * can't reach the screen behind it), else on the screen.
     */
    public View view(String id) {
        int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
        if (resId == 0) {
            // The platform's dialogs: button1 is OK.
            resId = app.getResources().getIdentifier(id, "id", "android");
        }
        Dialog dialog = dialog();
        View view = resId == 0 ? null : dialog != null ? dialog.findViewById(resId) : current().findViewById(resId);
        if (view == null) {
            throw new IllegalArgumentException("no view " + id + (dialog != null ? " in the dialog" : "") + " on "
                    + current().getClass().getSimpleName());
        }
        return view;
    }

    /** The text of the TextView with that id name. */
    public String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The latest dialog showing over the current screen (one over a screen below stays hidden, one
     * left showing when the screen started another is back with it), or null.
     */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == current()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The text of the latest toast when one was shown since the last call, else null. */
    public String newToast() {
        int shown = ShadowToast.shownToastCount();
        String text = shown > toastsSeen ? ShadowToast.getTextOfLatestToast() : null;
        toastsSeen = shown;
        return text;
    }

    /** The visible texts of a view tree, each with the id name of its view where it has one. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof ImageView && view.getContentDescription() != null && view.getId() > 0) {
            texts.add(view.getResources().getResourceEntryName(view.getId()) + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                        ? view.getResources().getResourceEntryName(view.getId()) + "=" : "";
                texts.add(name + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Runs what the main thread has due, then starts the activities asked for and closes the
     * finished ones, handing their results back, until nothing is left to do.
     */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Activity top = current();
            // Starts from any activity or the application come in one queue.
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            if (started != null) {
                open(started.intent, started.requestCode);
                changed = true;
            } else if (top.isFinishing() && stack.size() > 1) {
                close();
                changed = true;
            }
        }
    }

    private void open(Intent intent, int requestCode) {
        Activity top = current();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            takePicture(top, intent, requestCode);
            return;
        }
        if (intent.getComponent() == null) {
            System.out.println("  [外部] " + intent);
            outside = intent;
            return;
        }
        Class<? extends Activity> target;
        try {
            target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i > 0; i--) {
                if (stack.get(i - 1).controller.get().getClass() == target && stack.get(i).controller.get().getClass() != target) {
                    while (stack.size() > i) {
                        Screen screen = stack.remove(stack.size() - 1);
                        screen.controller.get().finish();
                        screen.controller.pause().stop().destroy();
                    }
                    stack.get(i - 1).controller.newIntent(intent).restart().resume();
                    return;
                }
            }
        }
        stack.get(stack.size() - 1).controller.pause().stop();
        stack.add(new Screen(Robolectric.buildActivity(target, intent).setup(), intent, requestCode));
    }

    private void close() {
        Screen closed = stack.remove(stack.size() - 1);
        Activity activity = closed.controller.get();
        closed.controller.pause().stop().destroy();
        Screen below = stack.get(stack.size() - 1);
        if (closed.requestCode >= 0) {
            shadowOf(below.controller.get()).receiveResult(closed.intent,
                    shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        below.controller.restart().resume();
    }

    /** The camera: writes the placeholder picture where the app asked for it and answers OK. */
    private void takePicture(Activity activity, Intent intent, int requestCode) {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (InputStream in = AppDriver.class.getResourceAsStream("/placeholder.png");
                 OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(in.readAllBytes());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
    }
}
