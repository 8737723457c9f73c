/*
 * Declares the scanner's settings as one NeoForge config spec. It has a section for the sonar
 * itself and one for each module, holding energy and range numbers, per-level lists, picker limits
 * and registry-ID filter lists. The static block defines every value on a single builder inside
 * push/pop sections and builds SPEC last, so each public handle is assigned before SPEC exists.
 * Callers read values through the handles' get(). The three level helpers turn a 1-based module
 * level into an index into a per-level list, and reuse the last entry for levels beyond the list.
 */
package com.example.scannermod.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ScannerConfig {

    /**
     * Built once from every value defined below. This is the object that gets registered so the
     * handles can load their values.
     */
    public static final ModConfigSpec SPEC;

    // Sonar
    public static final ModConfigSpec.IntValue SONAR_ENERGY_CAPACITY;
    public static final ModConfigSpec.IntValue SONAR_SCAN_RANGE;

    // Range module — one value per level: [level1, level2, level3]
    public static final ModConfigSpec.ConfigValue<List<? extends Integer>> RANGE_MIN;
    public static final ModConfigSpec.ConfigValue<List<? extends Integer>> RANGE_MAX;

    // Battery module — one value per level: [level1, level2, level3]
    public static final ModConfigSpec.ConfigValue<List<? extends Integer>> BATTERY_CAPACITY;

    // Ore module
    public static final ModConfigSpec.IntValue MAX_ORE_GROUPS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ORE_WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ORE_BLACKLIST;

    // Biome module
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BIOME_WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BIOME_BLACKLIST;

    // Structure module
    public static final ModConfigSpec.ConfigValue<List<? extends String>> STRUCTURE_WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> STRUCTURE_BLACKLIST;

    // Mob module
    public static final ModConfigSpec.IntValue MAX_MOB_TYPES;

    // Cable module
    public static final ModConfigSpec.IntValue MAX_CABLE_GROUPS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> CABLE_WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> CABLE_BLACKLIST;

    // Fluid module
    public static final ModConfigSpec.IntValue MAX_FLUID_GROUPS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FLUID_WHITELIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FLUID_BLACKLIST;

    static {
        // Each push opens a section and the matching pop closes it; a missing pop would nest the
        // next section inside the current one. Sections also keep repeated keys such as
        // "maxGroups" and "whitelist" apart in the file.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // SONAR
        b.comment("General scanner settings")
         .push("sonar");

        // Accepts 1000 FE up to Integer.MAX_VALUE; a stored value outside this range is not
        // accepted as is.
        SONAR_ENERGY_CAPACITY = b
            .comment("Base energy capacity of the scanner (FE)")
            .defineInRange("energyCapacity", 50000, 1000, Integer.MAX_VALUE);

        // Allowed range is 4 to 256 blocks, default 16.
        SONAR_SCAN_RANGE = b
            .comment("Base scan range in blocks (used when no range module is installed)")
            .defineInRange("scanRange", 16, 4, 256);

        b.pop();

        // RANGE MODULE
        b.comment("Range module settings (one value per level: [level1, level2, level3])")
         .push("range_module");

        // Each element must be an Integer of at least 1, and the supplier gives 16 as the value
        // for a newly added element. getRangeMin reads this list by index, so entry 0 belongs to
        // level 1.
        RANGE_MIN = b
            .comment("Minimum scan range per level")
            .defineList("minRange", List.of(16, 32, 64),
                () -> 16, e -> e instanceof Integer i && i >= 1);

        RANGE_MAX = b
            .comment("Maximum scan range per level")
            .defineList("maxRange", List.of(64, 128, 256),
                () -> 64, e -> e instanceof Integer i && i >= 1);

        b.pop();

        // BATTERY MODULE
        b.comment("Battery module settings (one value per level: [level1, level2, level3])")
         .push("energy_module");

        // Zero is allowed here, unlike the range lists, so a level can add no capacity at all.
        BATTERY_CAPACITY = b
            .comment("Bonus energy capacity added per level (FE)")
            .defineList("capacity", List.of(50000, 100000, 150000),
                () -> 50000, e -> e instanceof Integer i && i >= 0);

        b.pop();

        // ORE MODULE
        b.comment("Ore module filter lists. Use registry IDs, e.g. \"minecraft:coal_ore\"")
         .push("ore_module");

        // Limited to 10 through 256 with 256 as default; the mob, cable and fluid limits use the
        // same bounds.
        MAX_ORE_GROUPS = b
            .comment("Maximum number of ore groups shown in the picker")
            .defineInRange("maxGroups", 256, 10, 256);

        // An empty list is valid, and each element only has to be a String. Entries are not
        // checked against any registry here.
        ORE_WHITELIST = b
            .comment("If non-empty, only these ores will be shown")
            .defineListAllowEmpty("whitelist", List.of(),
                () -> "", e -> e instanceof String);

        ORE_BLACKLIST = b
            .comment("These ores will always be hidden")
            .defineListAllowEmpty("blacklist", List.of(),
                () -> "", e -> e instanceof String);

        b.pop();

        // BIOME MODULE
        b.comment("Biome module filter lists. Use registry IDs, e.g. \"minecraft:plains\"")
         .push("biome_module");

        BIOME_WHITELIST = b
            .comment("If non-empty, only these biomes will be shown")
            .defineListAllowEmpty("whitelist", List.of(),
                () -> "", e -> e instanceof String);

        BIOME_BLACKLIST = b
            .comment("These biomes will always be hidden")
            .defineListAllowEmpty("blacklist", List.of(),
                () -> "", e -> e instanceof String);

        b.pop();

        // STRUCTURE MODULE
        b.comment("Structure module filter lists. Use registry IDs, e.g. \"minecraft:village\"")
         .push("structure_module");

        STRUCTURE_WHITELIST = b
            .comment("If non-empty, only these structures will be shown")
            .defineListAllowEmpty("whitelist", List.of(),
                () -> "", e -> e instanceof String);

        STRUCTURE_BLACKLIST = b
            .comment("These structures will always be hidden")
            .defineListAllowEmpty("blacklist", List.of(),
                () -> "", e -> e instanceof String);

        b.pop();

        // MOB MODULE
        b.comment("Mob module settings")
         .push("mob_module");

        MAX_MOB_TYPES = b
            .comment("Maximum number of mob types shown in the picker")
            .defineInRange("maxMobTypes", 256, 10, 256);

        b.pop();

        // CABLE MODULE
        b.comment("Cable module filter lists. Use registry IDs, e.g. \"appliedenergistics2:fluix_cable\"")
         .push("cable_module");

        MAX_CABLE_GROUPS = b
            .comment("Maximum number of cable groups shown in the picker")
            .defineInRange("maxGroups", 256, 10, 256);

        CABLE_WHITELIST = b
            .comment("If non-empty, only these cables will be shown")
            .defineListAllowEmpty("whitelist", List.of(),
                () -> "", e -> e instanceof String);

        CABLE_BLACKLIST = b
            .comment("These cables will always be hidden")
            .defineListAllowEmpty("blacklist", List.of(),
                () -> "", e -> e instanceof String);

        b.pop();

        // FLUID MODULE
        b.comment("Fluid module filter lists. Use registry IDs, e.g. \"minecraft:water\"")
         .push("fluid_module");

        MAX_FLUID_GROUPS = b
            .comment("Maximum number of fluid groups shown in the picker")
            .defineInRange("maxGroups", 256, 10, 256);

        FLUID_WHITELIST = b
            .comment("If non-empty, only these fluids will be shown")
            .defineListAllowEmpty("whitelist", List.of(),
                () -> "", e -> e instanceof String);

        FLUID_BLACKLIST = b
            .comment("These fluids will always be hidden")
            .defineListAllowEmpty("blacklist", List.of(),
                () -> "", e -> e instanceof String);

        b.pop();

        // Must stay after the last pop so every section is closed and every handle defined above
        // belongs to the spec.
        SPEC = b.build();
    }

    /** Returns the configured min range for the given module level (1-based). */
    public static int getRangeMin(int level) {
        List<? extends Integer> list = RANGE_MIN.get();
        // Clamps to the last entry instead of failing for high levels. With [16, 32, 64], level 2
        // gives index 1 and returns 32, while level 5 gives min(4, 2) = 2 and returns 64. The
        // level must be at least 1, since level 0 gives index -1.
        int idx = Math.min(level - 1, list.size() - 1);
        return list.get(idx);
    }

    /** Returns the configured max range for the given module level (1-based). */
    public static int getRangeMax(int level) {
        List<? extends Integer> list = RANGE_MAX.get();
        // Uses the same clamping as getRangeMin. With the default [64, 128, 256], level 3 and
        // level 4 both return 256.
        int idx = Math.min(level - 1, list.size() - 1);
        return list.get(idx);
    }

    /** Returns the configured battery capacity bonus for the given module level (1-based). */
    public static int getBatteryCapacity(int level) {
        List<? extends Integer> list = BATTERY_CAPACITY.get();
        // With the default [50000, 100000, 150000], level 1 yields 50000. The stored value for a
        // level is returned as is, not summed with lower levels.
        int idx = Math.min(level - 1, list.size() - 1);
        return list.get(idx);
    }
}
