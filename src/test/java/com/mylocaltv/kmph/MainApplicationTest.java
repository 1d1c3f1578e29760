/*
 * Checks that the manifest's application is MainApplication, that it returns one React host on
 * every call, and that it registers 33 packages.
 */
package com.mylocaltv.kmph;

import static org.junit.Assert.assertEquals;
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
        // The same instance on two calls shows the host is created once and then reused.
        assertSame(main.getReactNativeHost(), main.getReactNativeHost());
        // ModulePackage for provider ids 0 to 6, IndexedPackageProvider for kinds 0 to 24, GooglePalPackage
        assertEquals(7 + 25 + 1, main.getPackages().size());
    }
}
