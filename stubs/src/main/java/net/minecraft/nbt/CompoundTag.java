// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Only byte, int, long, string, int array and long array values get a type id here; any other
     * value counts as 0, so contains with a type never matches it.
     */
    private static int typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof String) return 8;
        if (v instanceof int[]) return 11;
        if (v instanceof long[]) return 12;
        return 0;
    }

    public boolean contains(String key) { return values.containsKey(key); }
    public boolean contains(String key, int type) {
        int t = typeOf(values.get(key));
        return t == type || type == 99 && t >= 1 && t <= 6;
    }
    public boolean isEmpty() { return values.isEmpty(); }
    public void remove(String key) { values.remove(key); }

    public void putBoolean(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void putInt(String key, int v) { values.put(key, v); }
    public void putLong(String key, long v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }
    public void putLongArray(String key, long[] v) { values.put(key, v.clone()); }

    public boolean getBoolean(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public long getLong(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public long[] getLongArray(String key) { return values.get(key) instanceof long[] a ? a : new long[0]; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof long[] a ? a.clone() : v));
        return copy;
    }
}
