package com.dranoren.dkwgames;

import com.dranoren.dkwgames.application.LeaderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program under Robolectric, its host here (README: "Start"); not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        RuntimeEnvironment.getApplication();
        System.out.println("Started " + LeaderApplication.getInstance().getClass().getName() + " on a "
                + LeaderApplication.getWidthPixels() + "x" + LeaderApplication.getHeightPixels() + " screen");
    }
}
