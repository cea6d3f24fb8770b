package com.dranoren.dkwgames.application;

import com.dranoren.dkwgames.Backend;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The manifest's application as Robolectric runs it in the tests (it takes a class named "Test" +
 * the manifest's one): LeaderApplication itself, and after each test the stand-in's answers still
 * on their way land while that test's application lives.
 */
public class TestLeaderApplication extends LeaderApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Backend.settle();
    }
}
