/*
 * Runs one Robolectric test that resolves the launcher Activity from the package manager, starts
 * it and, if it finishes at once, starts the Activity it launched instead. It then runs the main
 * looper for two seconds so server answers reach the screen. Finally it prints the view tree and
 * saves a PNG of the decor view.
 */
package com.ixsator.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, in Robolectric, against the API replacement: launches the
 * launcher Activity from the manifest, prints the screen it shows and writes it to
 * target/screen.png. Run with `mvn -B -q test-compile exec:exec`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        // Failures are printed in full, and the exit status is 0 only when every test passed, so
        // the result shows in the process exit code.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup takes the Activity through create, start and resume and makes it visible, so its
        // decor view gets a size.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // The guide only shows before it has been seen once.
        if (activity.isFinishing()) {
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        final Activity shown = activity;
        // await idles the main looper every 10 ms until this deadline passes; the 2 seconds stay
        // under await's 10-second timeout.
        final long loaded = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > loaded);
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        print(root, "  ");
        // Bitmap.createBitmap rejects a zero width or height, so a view never laid out still
        // yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made in code
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with a resource name or text are printed, but their children are still
        // walked, two spaces deeper per level.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
