/*
 * Marker interface that adds no members to NotificationHandler, giving it a name in the contract
 * package.
 */
package contract;

import remote.NotificationHandler;

public interface RemoteServiceListener extends NotificationHandler {
}
