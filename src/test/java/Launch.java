/*
 * Starts one app activity in Robolectric against the in-process stub server and dumps what it
 * shows. It uses the launcher intent, or an activity matched from the manifest when a system
 * property names one. It then runs the main looper through three rounds of clock advance and
 * waiting for network quiet, prints the shown texts and the latest toast, and tries to render the
 * decor view to a PNG. Screenshot failures are caught and printed, so drawing problems do not fail
 * the run.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bm.testutil.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Start: mvn -q test -Dtest=Launch [-Dactivity=SimpleOrFullClassName]. Runs the stub server in
 * process, starts the launcher activity (or the named one), waits for the replies, prints the
 * texts on screen and writes target/screen.png when native graphics can draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends ServerTestBase {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // An empty default means no activity was requested, so the launcher intent is kept.
        String name = System.getProperty("activity", "");
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (!name.isEmpty()) {
            String cls = name;
            // A manifest entry matches either the full class name or the simple name after a dot.
            // If several entries match, the last one wins. A name that matches nothing is used as
            // given, so a full class name is still tried.
            for (ActivityInfo info : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    cls = info.name;
                }
            }
            intent = new Intent().setClassName(context, cls);
        }
        // This point is reached only when no name was given and the manifest has no launcher
        // entry, because a named activity always produces an intent.
        if (intent == null) {
            throw new AssertionError("no launcher activity in the manifest; pass -Dactivity=<class>");
        }
        System.out.println("Server: " + server.getBaseUrl() + "  Activity: " + intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // let delayed first requests (e.g. the home grid after 1 s) go out, then wait for the replies
        for (int i = 0; i < 3; i++) {
            idleFor(1000);
            idleUntilQuiet(800);
        }
        System.out.println("---- screen texts ----");
        for (String text : screenTexts(activity)) {
            System.out.println(text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("----------------------");
        screenshot(activity.getWindow().getDecorView());
    }

    private static void screenshot(View root) {
        try {
            // Real pixels need the native graphics mode; in any other mode the screenshot is
            // abandoned with a printed message.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
                throw new IllegalStateException("graphics mode is not NATIVE");
            }
            // A decor view with width or height 0 makes createBitmap throw, and the catch below
            // reports it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen.png");
            // Creates the target directory when it is missing, so the file can be opened.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("wrote " + file.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        } catch (Throwable t) {
            System.out.println("target/screen.png not written: " + t);
        }
    }
}
