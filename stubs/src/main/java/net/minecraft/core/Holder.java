// Stand-in.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();
    boolean is(ResourceKey<T> key);
    Stream<TagKey<T>> tags();
    default boolean is(TagKey<T> tag) { return tags().anyMatch(tag::equals); }

    /**
     * Gives a keyless Reference here, unlike Minecraft, whose direct holders are not References.
     */
    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        final Set<TagKey<T>> tags = new HashSet<>();

        Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public ResourceKey<T> key() { return key; }
        @Override public T value() { return value; }
        @Override public boolean is(ResourceKey<T> k) { return k.equals(key); }
        @Override public Stream<TagKey<T>> tags() { return tags.stream(); }
    }
}
