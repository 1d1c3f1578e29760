/** Stand-in for the push SDK's permissions manager: holds the permissions the app configured. */
package permission;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PermissionsManager {
    private final Set<Permission> configuredPermissions;

    public PermissionsManager(Set<Permission> configuredPermissions) {
        this.configuredPermissions = Collections.unmodifiableSet(new LinkedHashSet<>(configuredPermissions));
    }

    public Set<Permission> getConfiguredPermissions() {
        return configuredPermissions;
    }
}
