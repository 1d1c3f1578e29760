/*
 * Exposes one shared ModuleMarker, built through the public int constructor, which ignores its
 * argument.
 */
package com.bitmovin.player.core.di2;

public abstract class ModuleHolder {
    public static final ModuleMarker INSTANCE = new ModuleMarker(0);

    public static final class ModuleMarker {
        private ModuleMarker() {
        }

        public ModuleMarker(int i) {
            this();
        }
    }
}
