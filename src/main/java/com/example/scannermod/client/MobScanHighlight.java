/*
 * Holds the latest mob-scan names by entity UUID for ten seconds: set copies the given map and
 * restarts the timer, and get returns an empty map once the time has passed, which stops
 * ClientEventHandlers naming mobs.
 */
package com.example.scannermod.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MobScanHighlight {

    private static Map<UUID, String> nameMap = new HashMap<>();
    private static long expireTime = 0;
    private static final long DURATION_MS = 10000;

    public static void set(Map<UUID, String> names) {
        nameMap = new HashMap<>(names);
        expireTime = System.currentTimeMillis() + DURATION_MS;
    }

    public static Map<UUID, String> get() {
        if (System.currentTimeMillis() > expireTime) return Map.of();
        return nameMap;
    }
}
