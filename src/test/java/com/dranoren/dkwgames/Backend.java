package com.dranoren.dkwgames;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in once for all tests of a sandbox and points the app at it; waits for answers;
 * opens activities that are ended after the test.
 */
public final class Backend {

    private static BackendServer server;
    private static String host;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            server = new BackendServer();
            try {
                host = server.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // each Robolectric sandbox (a graphics mode of its own) loads this class anew with its own stand-in
        System.setProperty(RetrofitUtil.HOST_PROPERTY, host);
        return server;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Starts an activity as the system does; after the test it is paused, stopped and destroyed as the system ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * After a test: ends the activities it opened, newest first, so that their own onStop/onDestroy
     * cancel their timers and unregister what they registered; runs the main looper until the stand-in
     * has had no new request for 100 ms, then stops the picture loader, so that nothing of this test
     * reaches the next one's start.
     */
    public static void settle() {
        while (!opened.isEmpty()) {
            opened.remove(opened.size() - 1).close();
        }
        long end = System.currentTimeMillis() + 5_000;
        int seen = -1;
        while (server != null && seen != server.requestCount() && System.currentTimeMillis() < end) {
            seen = server.requestCount();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        // waits for the pictures still loading; what they post is dropped with this test's looper
        Glide.tearDown();
    }

    /**
     * Runs the main looper, where the app's requests answer, until the condition holds; its clock
     * moves on with real time, so delayed messages run too.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
