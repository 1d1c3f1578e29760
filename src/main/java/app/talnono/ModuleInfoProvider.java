/*
 * Supplies React Native module metadata for one bundled module, chosen by the index given to the
 * constructor. Each getReactModuleInfos call builds a fresh single-entry map keyed by the module
 * name. Indexes 0, 1, 2 and 4 use fixed ReactModuleInfo values, index 3 reads the gesture handler
 * module's ReactModule annotation, and any other index describes RTNAirship.
 */
package app.talnono;

import an.c0;

import com.facebook.react.module.model.ReactModuleInfo;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import zm.h_2;

public final class ModuleInfoProvider implements n8.a_2 {
    // selects which bundled module this provider describes
    public final int providerIndex;

    public ModuleInfoProvider(int className) {
        this.providerIndex = className;
    }

    @Override
    public final Map getReactModuleInfos() {
        switch (providerIndex) {
            case 0:
                {
                    HashMap map = new HashMap<>();
                    // The last argument marks RNShare as a TurboModule; the three false flags are
                    // canOverrideExistingModule, needsEagerInit and isCxxModule, the same order
                    // case 3 fills from the annotation.
                    map.put("RNShare", new ReactModuleInfo("RNShare", "RNShare", false, false, false, true));
                    return map;
                }
            case 1:
                {
                    HashMap map = new HashMap<>();
                    map.put("ReactNativeBlobUtil", new ReactModuleInfo("ReactNativeBlobUtil", "ReactNativeBlobUtil", false, false, false, false));
                    return map;
                }
            case 2:
                {
                    HashMap map = new HashMap<>();
                    map.put("RNVectorIcons", new ReactModuleInfo("RNVectorIcons", "RNVectorIcons", false, false, false, false));
                    return map;
                }
            case 3:
                // Name and flags come from the ReactModule annotation on RNGestureHandlerModule,
                // so they follow that class; the class name stored is its fully qualified Java
                // name, unlike the other cases, which reuse the module name.
                Class cls = RNGestureHandlerModule.class;
                Annotation annotation = cls.getAnnotation(com.facebook.react.module.annotations.ReactModule.class);
                com.facebook.react.module.annotations.ReactModule reactModule = (com.facebook.react.module.annotations.ReactModule) annotation;
                // The single pair links the fixed key RNGestureHandlerModule with the
                // annotation-derived info, whose name may differ from the key; this module is also
                // flagged as a TurboModule.
                return c0.c0(new h_2[]{new h_2(
                        "RNGestureHandlerModule",
                        new ReactModuleInfo(
                                reactModule.name(),
                                cls.getName(),
                                reactModule.canOverrideExistingModule(),
                                reactModule.needsEagerInit(),
                                reactModule.isCxxModule(),
                                true))});
            case 4:
                {
                    HashMap map = new HashMap<>();
                    map.put("RNSModule", new ReactModuleInfo("RNSModule", "RNSModule", false, false, false, false));
                    return map;
                }
            // Any index outside 0 to 4 lands here, which is why ModulePackage passes 5 to reach
            // RTNAirship.
            default:
                {
                    HashMap map = new HashMap<>();
                    map.put("RTNAirship", new ReactModuleInfo("RTNAirship", "RTNAirship", false, false, false, false));
                    return map;
                }
        }
    }
}
