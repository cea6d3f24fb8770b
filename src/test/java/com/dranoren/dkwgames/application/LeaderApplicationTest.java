/*
 * Checks the application that Robolectric builds from the manifest. Its onCreate runs before the
 * test, and afterwards the application must be reachable through LeaderApplication's static
 * getters and must have set up the video player.
 */
package com.dranoren.dkwgames.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class LeaderApplicationTest {

    @Test
    public void hostCreatesTheManifestApplication() {
        // Robolectric creates the manifest's application and runs its onCreate before the test
        LeaderApplication app = (LeaderApplication) RuntimeEnvironment.getApplication();
        assertSame(app, LeaderApplication.getInstance());
        assertSame(app, LeaderApplication.getContext());
        // The stored width is matched exactly against the display metrics; the height only has to
        // be positive.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, LeaderApplication.getWidthPixels());
        assertTrue(LeaderApplication.getHeightPixels() > 0);
        // The global video player config must use the ExoPlayer-backed factory.
        assertTrue(VideoViewManager.getConfig().mPlayerFactory instanceof ExoMediaPlayerFactory);
    }
}
