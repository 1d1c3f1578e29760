// Stand-in for kotlinx.serialization's SerializersModuleCollector under a release-build name: records what is registered.
package modules;

import java.util.ArrayList;
import java.util.List;

import functions.UnaryFunction;
import reflect.ClassToken;
import serial.ValueSerializer;

public class ModuleCollector {
    public final List<Object[]> registrations = new ArrayList<>();

    public static void registerSubclass(ModuleCollector collector, ClassToken baseClass, ClassToken subclass, ValueSerializer serializer) {
        collector.registrations.add(new Object[] {baseClass, subclass, serializer});
    }

    public void registerDefaultSerializer(ClassToken baseClass, UnaryFunction provider) {
        registrations.add(new Object[] {baseClass, "defaultSerializer", provider});
    }

    public void registerDefaultDeserializer(ClassToken baseClass, UnaryFunction provider) {
        registrations.add(new Object[] {baseClass, "defaultDeserializer", provider});
    }
}
