/*
 * A single test drives the whole start. It registers PhoneDataProvider, resolves and fully starts
 * the launcher activity, then paints its decor view into a 1080 by 1920 bitmap and writes that
 * bitmap as a PNG. Native graphics mode is what lets the drawing produce real pixels.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.wellerix.stubs.PhoneDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric,
 * with the contacts and call-log stand-in registered, and saves the screen it shows as
 * target/home.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ProviderInfo info = new ProviderInfo();
        // ProviderInfo takes several authorities joined by semicolons, so one provider answers
        // queries to both contacts and call_log.
        info.authority = "com.android.contacts;call_log";
        Robolectric.buildContentProvider(PhoneDataProvider.class).create(info);

        // Asking the package manager for the launch intent makes the test follow whichever
        // activity the manifest marks as launcher.
        Intent launch = getApplication().getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName());
        // setup runs create, start, post-create, resume and visible, so the screen is fully shown
        // before it is drawn.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        View screen = activity.getWindow().getDecorView();
        // With no real window, the decor view must be measured and laid out by hand so that draw
        // has sizes to paint.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream makes no parent
        // folders, so target must exist when this runs.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved: " + png);
    }
}
