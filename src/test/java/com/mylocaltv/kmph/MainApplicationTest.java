package com.mylocaltv.kmph;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void applicationComesUpFromTheManifestWithItsReactHost() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MainApplication);
        MainApplication main = (MainApplication) application;
        assertSame(main.getReactNativeHost(), main.getReactNativeHost());
        assertTrue(main.getPackages().isEmpty());
    }
}
