/** Stand-in for the module info provider that @react-native-async-storage/async-storage generates at build time: describes "RNCAsyncStorage". */
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.module.model.ReactModuleInfo;
import java.util.Collections;
import java.util.Map;

public class AsyncStoragePackage$$ReactModuleInfoProvider implements n8.a_2 {
    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        return Collections.singletonMap("RNCAsyncStorage", new ReactModuleInfo(
                "RNCAsyncStorage", AsyncStorageModule.class.getName(), false, false, false, false, false));
    }
}
