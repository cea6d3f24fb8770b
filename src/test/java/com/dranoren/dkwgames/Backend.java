package com.dranoren.dkwgames;

import com.bumptech.glide.Glide;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in once for all tests of a sandbox and points the app at it; waits for answers.
 */
public final class Backend {

    private static BackendServer server;
    private static String host;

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

    /**
     * After a test: runs the main looper until the stand-in has had no new request for 100 ms, then
     * stops the picture loader, so that no answer of this test reaches the next one's start.
     */
    public static void settle() {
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
