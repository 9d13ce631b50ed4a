/*
 * Runs the app's launcher activity under Robolectric against the in-process server and waits for
 * network answers and image decoding. It then prints every visible text in view-tree order and
 * saves a PNG of the screen. The screen size comes from the w360dp-h640dp qualifier, and native
 * graphics mode lets the bitmap hold real rendered pixels.
 */
package com.lordelia.tlhongdou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): the replacement server, the proxy setting, the launcher activity under
 * Robolectric; prints the screen's visible texts and writes target/start.png. Not a test of a job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity the package manager resolves for MAIN/LAUNCHER in this package;
        // if there is none, get(0) throws and the run fails.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, so the first requests are
        // already sent when settle() begins.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        TestApp.settle();
        Thread.sleep(1500); // images decode off the main thread after the server has answered
        TestApp.settle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        print(root);
        // Sized from the decor view after layout; ARGB_8888 keeps full colour and transparency for
        // the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree, because the recursion below is
        // never reached.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint instead, so input fields still show what they ask
            // for.
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
