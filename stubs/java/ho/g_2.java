package ho;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization's SerialDescriptor under its renamed name: the served interface, no members of its own. */
public interface g_2 extends SerialDescriptor {
}
