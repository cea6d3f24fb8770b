package com.dranoren.dkwgames.application;

import androidx.core.content.FileProvider;

import com.dranoren.dkwgames.Backend;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The manifest's application as Robolectric runs it in the tests (it takes a class named "Test" +
 * the manifest's one): LeaderApplication itself, and after each test the stand-in's answers still
 * on their way land while that test's application lives.
 */
public class TestLeaderApplication extends LeaderApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // FileProvider keeps the folders of the first application it served; each test's has its own
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Backend.settle();
    }
}
