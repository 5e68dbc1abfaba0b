/*
 * Runs one JUnit class by hand from main, prints each failure's trace and exits with 0 on success
 * or 1 otherwise. The test logs a user in, grants fine location and seeds a last known GPS fix. It
 * then launches the activity the manifest names as launcher, waits for the Find list to get rows,
 * renders the decor view to a PNG and walks the view tree for visible text. Login and location are
 * seeded before the launch, so they are already in place when setup() runs the activity's
 * lifecycle.
 */
package com.belvavia.xiyan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the backend stand-in, then the Application and the manifest's launcher under
 * Robolectric, as a returning user (seeded 13800000001) at 国贸 in Beijing. Writes the window to
 * target/screenshots/main_activity.png and prints the screen's visible texts. Not a test: surefire doesn't run it.
 */
public class AppStart {

    public static void main(String[] args) {
        // JUnitCore runs Screen as an ordinary JUnit class, so the runner and setup it inherits
        // apply just as in a normal test run.
        Result result = new JUnitCore().run(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code lets a script tell success (0) from failure (1).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes Robolectric draw real pixels, so the bitmap below holds the rendered
     * screen rather than a blank image.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen extends AppTestBase {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            loggedIn(server.store().newToken("13800000001"), 2);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(39.9087);
            here.setLongitude(116.4605);
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // Set on the shadow LocationManager, so getLastKnownLocation(GPS_PROVIDER) returns
            // this fix.
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class is read from the manifest's launch intent, so this keeps working
            // if a different activity becomes the launcher.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible before it returns.
            final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // The capture waits until rcv_fine has an adapter with at least one item, so the
            // picture shows a loaded list and not an empty one.
            await("the Find list", () -> {
                RecyclerView list = activity.findViewById(R.id.rcv_fine);
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            });

            View root = activity.getWindow().getDecorView();
            // A fresh exact measure and layout at the window's current size lays out late changes,
            // such as the filled list, before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/main_activity.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 has no effect. The assert stops the
                // run if the image cannot be written.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
            System.out.println(activity.getClass().getName() + " drawn to " + out.getAbsolutePath());
            printTexts(root);
        }

        private static void printTexts(View view) {
            // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
            // skipped whole.
            if (!view.isShown()) {
                return;
            }
            // Empty texts are left out. TextView subclasses such as buttons are printed as well.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
