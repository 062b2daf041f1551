package com.alrinia.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the program under Robolectric, its host here, as a phone would: the stand-in server,
 * mounted storage, the manifest's launcher activity, then each activity and service the app
 * starts, in turn. Each screen's class and visible texts are printed and its picture saved under
 * target/screens/. Run by the README's start command; surefire does not pick it up by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    int screens = 0;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + Host.setUp());
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        List<Intent> pending = new ArrayList<>();
        pending.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!pending.isEmpty()) {
            // Taken from the front, so screens are visited in the order they were started.
            Intent intent = pending.remove(0);
            // An intent naming no component, such as a system settings page, has no class here to
            // build.
            if (intent.getComponent() == null) {
                System.out.println("not part of the app: " + intent);
                continue;
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // A started service runs at once, as on a phone.
            for (Intent started; (started = shadow.getNextStartedService()) != null; ) {
                // startCommand with no flags and start id 1.
                Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started)
                        .create().startCommand(0, 1);
                System.out.println("service " + started.getComponent().getClassName() + " running");
            }
            // The screen plays and loads for a while, as on a phone.
            for (int i = 0; i < 30; i++) {
                // 30 rounds of 100 ms, three seconds of looper time and of real time for
                // background threads.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            show(activity);
            // The newest start comes out first: put them back in the order they were made.
            List<Intent> activities = new ArrayList<>();
            for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
                activities.add(0, started);
            }
            pending.addAll(activities);
        }
    }

    void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + activity.getClass().getName() + ": " + texts);
        // createBitmap throws on a width or height of 0, so the decor view must be laid out by
        // now.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The counter keeps files in visit order and apart when one activity is shown twice.
        File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees add no
        // texts.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the printed list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
