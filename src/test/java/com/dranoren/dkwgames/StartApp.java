/*
 * Drives a full start of the app under Robolectric's native graphics mode against the test
 * backend. It starts the backend, sets the host's answers for the emulator-check service and the
 * phone-state permission, opens SplashActivity, accepts the privacy dialog, then opens whatever
 * activity the splash asked to start, saving a PNG of each of the three screens. Each step relies
 * on the main looper having run the previous one's work, so the order of opening, idling, clicking
 * and waiting must be kept.
 */
package com.dranoren.dkwgames;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dranoren.dkwgames.activity.SplashActivity;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.snail.antifake.jni.EmulatorCheckService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program under Robolectric, its host here (README: "Start"), with the backend
 * stand-in: the manifest's Application, then the launcher activity; agrees to the privacy dialog
 * as a user would and goes on to MainActivity. Saves a PNG of each screen under target/screens.
 * Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Relative to the working directory of the run; mkdirs in start creates it if it is missing.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws IOException, ClassNotFoundException {
        // Starts the backend once and sets the host property named by RetrofitUtil, so the app's
        // requests go to it.
        Backend.start();
        System.out.println("Backend stand-in at " + System.getProperty(RetrofitUtil.HOST_PROPERTY));
        Application app = RuntimeEnvironment.getApplication();
        // the host's answers: the emulator-check service binds, the phone-state permission is granted
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EmulatorCheckService.class),
                new EmulatorCheckService().onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screens.mkdirs();

        SplashActivity splash = Backend.open(SplashActivity.class);
        // Runs the main looper with its clock moved 2.5 s on, so delayed work the splash posted
        // has run before the latest dialog is read; if no dialog was shown, privacy is null and
        // the next line throws.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Dialog privacy = ShadowDialog.getLatestDialog();
        save(privacy.getWindow().getDecorView(), "1-splash-privacy");
        // The await below then runs the looper until the splash, after the accept click, has asked
        // to start its next activity.
        privacy.findViewById(R.id.tv_dialog_confirm).performClick();

        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        save(splash.getWindow().getDecorView(), "2-splash");
        // getNextStartedActivity consumes the intent peeked above; the class is loaded by name
        // from it, so the test does not fix which screen follows the splash.
        Intent main = shadowOf(splash).getNextStartedActivity();
        Activity home = Backend.open(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);
        // Gives the home screen a second of looper time for its first answers and layout before
        // the snapshot.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save(home.getWindow().getDecorView(), "3-main");
        System.out.println("Started " + home.getClass().getSimpleName() + "; screens saved in " + screens.getAbsolutePath());
    }

    private void save(View view, String name) throws IOException {
        // A view that was never laid out reports 0 × 0, and a bitmap of zero width or height
        // cannot be created, so 1080 × 1920 is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
