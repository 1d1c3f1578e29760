/*
 * Keeps three maps in step. add records a name-to-key entry, the reverse key-to-name entry and the
 * name's integer code, and getCode reads that code back.
 */
package cast.session;

import java.util.HashMap;

public final class NameCodeMap {
    public final HashMap nameToValue;
    public final HashMap valueToName;
    public final HashMap nameToCode;

    public NameCodeMap(int type) {
        if (type != 1) {
            this.nameToValue = new HashMap();
            this.valueToName = new HashMap();
            this.nameToCode = new HashMap();
        } else {
            this.nameToValue = new HashMap();
            this.valueToName = new HashMap();
            this.nameToCode = new HashMap();
        }
    }

    public final int getCode(String name) {
        Integer code = (Integer) this.nameToCode.get(name);
        // A name that was never added yields 0, so a stored code of 0 looks the same as a missing
        // name.
        return code != null ? code.intValue() : 0;
    }

    public final void add(int code, String name, String key) {
        this.nameToValue.put(name, key);
        this.valueToName.put(key, name);
        this.nameToCode.put(name, Integer.valueOf(code));
    }
}
