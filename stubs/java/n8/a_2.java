/** Stand-in for React Native's ReactModuleInfoProvider under its release-build name. */
package n8;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public interface a_2 extends ReactModuleInfoProvider {
}
