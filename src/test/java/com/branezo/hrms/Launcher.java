/*
 * Resolves the launch intent from the package manager, captures the splash, then advances the main
 * looper clock to capture the activity the splash starts.
 */
package com.branezo.hrms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * Starts the app as a phone would, with Robolectric as the host: the manifest's launcher activity,
 * the 2 s splash, then the screen it opens; writes a PNG of each under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Intent launch = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        Activity splash = start(launch);
        picture(splash, "splash");
        // Moves the paused main looper's clock forward two seconds, which runs the splash's
        // delayed task so next() finds the activity it started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        picture(next(splash), "login");
    }

    private static void picture(Activity activity, String name) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at the exact screen size before drawing. Without
        // this it has zero size and draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        // NATIVE graphics mode makes this bitmap hold real rendered pixels. For PNG the quality
        // value 100 is ignored, since PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        // Creates target/screens on the first run, because FileOutputStream fails when the
        // directory does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + name + ": " + file);
    }
}
