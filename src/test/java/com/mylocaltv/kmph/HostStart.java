/*
 * Starts the manifest's MainApplication under Robolectric and does a host's part of a bridge
 * start, printing what each registered package yields. A lazy BaseReactPackage is asked for each
 * module by the names its module info provider lists; any other package creates all its native
 * modules at once. Every package, of either kind, is then asked for its view managers with the
 * same ReactApplicationContext.
 */
package com.mylocaltv.kmph;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not a test: MainApplication comes up from the manifest in Robolectric, then
 * this does the host's part of a bridge start for every package it registers: it creates the
 * package's native modules (a lazy package's through its module info provider) and view managers
 * with a ReactApplicationContext and prints their names.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() {
        // Robolectric builds the application named in the manifest; the cast fails if that is not
        // MainApplication.
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(application);
        System.out.println("started " + application.getClass().getName());
        for (ReactPackage reactPackage : application.getPackages()) {
            System.out.println("package " + reactPackage.getClass().getName());
            if (reactPackage instanceof BaseReactPackage) {
                // a lazy package: the host looks its modules up by the names its info provider gives
                BaseReactPackage lazyPackage = (BaseReactPackage) reactPackage;
                for (String name : lazyPackage.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
                    // getModule may return null for a listed name, which is printed as "(not
                    // created)" instead of failing the run.
                    NativeModule module = lazyPackage.getModule(name, context);
                    System.out.println("  module " + (module == null ? name + " (not created)" : module.getName()));
                }
            } else {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    System.out.println("  module " + module.getName());
                }
            }
            // Runs for both package kinds, with the one context shared by all.
            for (ViewManager<?, ?> viewManager : reactPackage.createViewManagers(context)) {
                System.out.println("  view manager " + viewManager.getName());
            }
        }
    }
}
