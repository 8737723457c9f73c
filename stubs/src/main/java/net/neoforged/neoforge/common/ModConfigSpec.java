// Stand-in.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.*;

/** Values by dotted path, each with a default and a validator; loading corrects what is invalid. */
public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Map<String, Object> entries) {
        for (ConfigValue<?> v : values) v.load(entries.get(v.path));
        loaded = true;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Drops the comment, which the game writes into the config file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String path) { currentPath.add(path); return this; }
        public Builder pop() { currentPath.remove(currentPath.size() - 1); return this; }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path, defaultValue, o -> o instanceof List<?> l && !l.isEmpty() && l.stream().allMatch(elementValidator));
        }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path, defaultValue, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator));
        }
        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, Predicate<Object> validator) {
            value.path = String.join(".", currentPath) + "." + path;
            value.defaultValue = defaultValue;
            value.validator = validator;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        T defaultValue, value;
        Predicate<Object> validator;
        ModConfigSpec spec;

        @Override public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
        @SuppressWarnings("unchecked")
        void load(Object raw) { value = raw != null && validator.test(raw) ? (T) raw : defaultValue; }
    }

    public static class IntValue extends ConfigValue<Integer> {}
}
