/*
 * Marker interface that adds no members to ServiceCallback, giving it a name in the contract
 * package.
 */
package contract;

import remote.ServiceCallback;

public interface RemoteServiceCallback extends ServiceCallback {
}
