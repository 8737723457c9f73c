/*
 * Implements a handheld scanner item whose behaviour depends entirely on flags, filters and an
 * upgrade level stored in the stack's CUSTOM_DATA component, plus an energy store built from the
 * stack. A sneaking right-click opens ScannerMenu on the server. A plain right-click dispatches on
 * the module flags: mob scans run on the server (glowing effect, coloured scoreboard teams and a
 * MobScanPacket), while ore, cable and fluid scans run on the client and hand a position-to-colour
 * map to ScanHighlight. The static ore, cable, fluid and mob tables are built lazily, once each,
 * by synchronized init methods before first use. A group's position in those tables is the bit
 * index that the stored long[4] filter masks test.
 */
package com.example.scannermod.item;

import com.example.scannermod.ModSounds;
import com.example.scannermod.client.OreColorDetector;
import com.example.scannermod.client.ScanHighlight;
import com.example.scannermod.config.ScannerConfig;
import com.example.scannermod.menu.ScannerMenu;
import com.example.scannermod.network.MobScanPacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.common.Tags;

/**
 * Holds no per-stack fields; every per-stack value is read from CUSTOM_DATA or from a
 * ScannerEnergyStorage wrapped around the stack on each call.
 */
public class ScannerItem extends Item {

    /**
     * FE charged by the server for each ore, cable, fluid or mob scan unless scanning is free;
     * biome and structure uses never pay it.
     */
    private static final int SCAN_ENERGY_COST = 5000;
    /**
     * Applied only on the server and only after the energy charge succeeds; at the standard 20
     * ticks per second this is two seconds.
     */
    private static final int COOLDOWN_TICKS = 40;

    /**
     * Fixed colours for vanilla ores keyed by block id; findOrePositions checks this first and
     * only asks OreColorDetector for ids missing here.
     */
    public static final Map<ResourceLocation, float[]> ORE_COLORS   = new HashMap<>();
    /** Lista per indice (0 = Tutti, 1..N = minerali) */
    public static List<ResourceLocation> ORE_LIST;
    /** Gruppi a bitmask: nome visualizzato → lista di blocchi; l'ordine di inserimento dà l'indice del bit */
    public static final LinkedHashMap<String, List<ResourceLocation>> ORE_GROUPS      = new LinkedHashMap<>();
    /**
     * Set to true at the start of initOreGroups, inside the synchronized method, so later calls
     * return at once without rebuilding ORE_GROUPS.
     */
    private static volatile boolean oreGroupsInitialized = false;

    /** Gruppi cavi: nome visualizzato → lista di blocchi */
    public static final LinkedHashMap<String, List<ResourceLocation>> CABLE_GROUPS   = new LinkedHashMap<>();
    /** Icona item per ogni gruppo cavo */
    public static final HashMap<String, ResourceLocation> CABLE_ICON_ITEMS = new HashMap<>();
    private static volatile boolean cableGroupsInitialized = false;

    /** Gruppi fluidi: nome visualizzato → lista di fluidi */
    public static final LinkedHashMap<String, List<ResourceLocation>> FLUID_GROUPS   = new LinkedHashMap<>();
    private static volatile boolean fluidGroupsInitialized = false;

    /** Gruppi mob: EntityType indicizzabili (tutti esclusi quelli di categoria MISC) */
    public static final List<EntityType<?>> MOB_TYPE_LIST = new ArrayList<>();
    /** Indice di ogni EntityType in MOB_TYPE_LIST (posizione del bit nel filtro mob) */
    public static final Map<EntityType<?>, Integer> MOB_TYPE_INDEX = new HashMap<>();
    /**
     * Guards initMobTypes in the same way as the other init flags: it is set before MOB_TYPE_LIST
     * is filled.
     */
    private static volatile boolean mobTypesInitialized = false;

    /** Esegue (una sola volta) la scansione del registro e costruisce MOB_TYPE_LIST. */
    public static synchronized void initMobTypes() {
        // Both the client and the server can reach this; the synchronized method and the early
        // flag make the registry walk run once per JVM.
        if (mobTypesInitialized) return;
        mobTypesInitialized = true;
        MOB_TYPE_LIST.clear();
        MOB_TYPE_INDEX.clear();
        List<EntityType<?>> types = new ArrayList<>();
        for (var entry : BuiltInRegistries.ENTITY_TYPE.entrySet()) {
            EntityType<?> type = entry.getValue();
            // MISC entity types are never indexed, so no mob filter bit can select them; they are
            // only matched when the filter is all zeros.
            if (type.getCategory() == net.minecraft.world.entity.MobCategory.MISC) continue;
            types.add(type);
        }
        // Sorting by path alone ignores the namespace, so an index depends only on alphabetical
        // path order; List.sort is stable, so equal paths keep registry order.
        types.sort(java.util.Comparator.comparing(
                t -> BuiltInRegistries.ENTITY_TYPE.getKey(t).getPath()));
        // Types past the configured cap get no entry in MOB_TYPE_INDEX, so a non-empty mob filter
        // never matches them.
        int maxMob = ScannerConfig.MAX_MOB_TYPES.get();
        for (int i = 0; i < Math.min(types.size(), maxMob); i++) {
            MOB_TYPE_LIST.add(types.get(i));
            MOB_TYPE_INDEX.put(types.get(i), i);
        }
    }

    /**
     * A LinkedHashMap because iteration order decides which keyword wins: a path such as
     * "cable_pipe" matches "cable" first, and getCableColor and the grouping both stop at the
     * first hit.
     */
    private static final Map<String, float[]> CABLE_KEYWORDS = new LinkedHashMap<>();
    /**
     * Checked in this order; a block taken by an earlier tag is already in the captured set and is
     * skipped by the later ones.
     */
    private static final List<String> CABLE_TAG_PATHS = List.of(
            "c:cables","c:wires","c:pipes","c:ducts","c:conduits",
            "forge:cables","forge:wires","forge:pipes","forge:ducts"
    );

    static {
        // Keyword colours are RGB floats in the 0–1 range, the same format as ORE_COLORS and the
        // scan result maps.
        CABLE_KEYWORDS.put("cable",       new float[]{1.00f, 0.85f, 0.00f});
        CABLE_KEYWORDS.put("duct",        new float[]{0.60f, 0.40f, 0.10f});
        CABLE_KEYWORDS.put("pipe",        new float[]{0.30f, 0.60f, 1.00f});
        CABLE_KEYWORDS.put("wire",        new float[]{0.80f, 0.80f, 0.20f});
        CABLE_KEYWORDS.put("conduit",     new float[]{0.50f, 0.30f, 0.80f});
        CABLE_KEYWORDS.put("transporter", new float[]{0.40f, 0.90f, 0.40f});

        // Each variable is one shared array, so every ore id that uses it maps to the same float[]
        // object.
        float[] iron    = rgb(144, 122, 108);
        float[] coal    = rgb( 46,  48,  40);
        float[] gold    = rgb(255, 191,   0);
        float[] diamond = rgb( 75, 147, 133);
        float[] emerald = rgb( 41, 154,  84);
        float[] quartz  = rgb(135, 128, 118);
        float[] netherite = rgb(81, 57, 51);
        float[] copper  = rgb(142, 73, 49);
        float[] lapis   = rgb( 15, 54, 120);
        float[] redstone   = rgb( 161, 4, 4);

        // Deepslate and nether variants map to the same colour as their base ore.
        ORE_COLORS.put(ResourceLocation.parse("minecraft:iron_ore"),          iron);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_iron_ore"),iron);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:coal_ore"),          coal);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_coal_ore"),coal);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:gold_ore"),          gold);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_gold_ore"),gold);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:nether_gold_ore"),   gold);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:diamond_ore"),        diamond);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_diamond_ore"),diamond);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:emerald_ore"),        emerald);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_emerald_ore"),emerald);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:nether_quartz_ore"),  quartz);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:ancient_debris"),     netherite);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:copper_ore"),     copper);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_copper_ore"),copper);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:lapis_ore"),          lapis);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_lapis_ore"),    lapis);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:redstone_ore"),       redstone);
        ORE_COLORS.put(ResourceLocation.parse("minecraft:deepslate_redstone_ore"), redstone);

        // Index 0 is a null placeholder, so ore N of the sorted list sits at index N.
        List<ResourceLocation> list = new ArrayList<>();
        list.add(null);
        ORE_COLORS.keySet().stream()
                .sorted(java.util.Comparator.comparing(ResourceLocation::toString))
                .forEach(list::add);
        // Sorted by the full id string, e.g. "minecraft:ancient_debris" comes before
        // "minecraft:coal_ore", then wrapped so callers cannot change it.
        ORE_LIST = Collections.unmodifiableList(list);
    }

    /**
     * Costruisce (una sola volta) l'elenco dei gruppi di minerali dai tag {@code c:ores/*} e
     * {@code forge:ores/*}. I blocchi presenti solo nei tag base {@code c:ores} / {@code forge:ores}
     * vengono raggruppati con una chiave dedotta dal path del blocco.
     */
    public static synchronized void initOreGroups() {
        // The flag is set before building, so a second caller waiting on the lock returns
        // immediately after the first finishes.
        if (oreGroupsInitialized) return;
        oreGroupsInitialized = true;

        ORE_GROUPS.clear();

        // Entries are compared to block ids as full strings such as "minecraft:iron_ore"; an empty
        // whitelist means every block is allowed.
        List<String> oreWhitelist = ScannerConfig.ORE_WHITELIST.get().stream()
                .map(Object::toString).toList();
        List<String> oreBlacklist = ScannerConfig.ORE_BLACKLIST.get().stream()
                .map(Object::toString).toList();
        // Caps how many groups reach ORE_GROUPS; the cap is applied later in alphabetical key
        // order.
        int maxOre = ScannerConfig.MAX_ORE_GROUPS.get();

        // ── Fase 1: blocchi con tag per-tipo c:ores/* (o forge:ores/*) ──────
        // Preserva l'ordine dei tag (alfabetico per TreeMap)
        java.util.TreeMap<String, List<ResourceLocation>> keyToOres = new java.util.TreeMap<>();

        // Phase 1 walks every registered block and looks at its own tags.
        for (var entry : BuiltInRegistries.BLOCK.entrySet()) {
            ResourceLocation id = entry.getKey().location();

            // The whitelist is checked first and the blacklist second, so an id on both lists is
            // excluded.
            if (!oreWhitelist.isEmpty()
                    && !oreWhitelist.contains(id.toString())) continue;
            if (oreBlacklist.contains(id.toString())) continue;

            // Blocks without a registry holder have no tags to inspect and are skipped.
            var holder = BuiltInRegistries.BLOCK
                    .getHolder(entry.getKey()).orElse(null);
            if (holder == null) continue;

            // Only tags under the "c" or "forge" namespace whose path starts with "ores/" count,
            // so c:ores/tin and forge:ores/tin both feed the key "tin".
            holder.tags()
                  .filter(tag -> {
                      String ns   = tag.location().getNamespace();
                      String path = tag.location().getPath();
                      return (ns.equals("c") || ns.equals("forge"))
                              && path.startsWith("ores/");
                  })
                  .forEach(tag -> {
                      String oreKey = tag.location().getPath().substring("ores/".length());
                      // A bare "ores/" path leaves an empty key and is ignored.
                      if (!oreKey.isEmpty()) {
                          // A block tagged in both namespaces is added twice to the same key's
                          // list; the distinct() during final assembly removes the duplicate.
                          keyToOres.computeIfAbsent(oreKey, k -> new ArrayList<>()).add(id);
                      }
                  });
        }

        // ── Fase 2: cattura blocchi solo nel tag base (c:ores / forge:ores) ──
        // Deduce il nome dal path del block ID, rimuovendo suffissi/prefissi comuni
        Set<ResourceLocation> captured = keyToOres.values().stream()
                .flatMap(List::stream).collect(java.util.stream.Collectors.toSet());

        // Phase 2 catches ores that only carry the generic c:ores or forge:ores tag and were not
        // grouped by phase 1.
        for (String tagId : new String[]{"c:ores", "forge:ores"}) {
            net.minecraft.tags.TagKey<Block> baseKey =
                    net.minecraft.tags.TagKey.create(
                            net.minecraft.core.registries.Registries.BLOCK,
                            ResourceLocation.parse(tagId));
            var baseOpt = BuiltInRegistries.BLOCK.getTag(baseKey);
            // Either tag may be absent from the registry; that namespace is then skipped.
            if (baseOpt.isEmpty()) continue;

            for (var holder : baseOpt.get()) {
                ResourceLocation id = BuiltInRegistries.BLOCK
                        .getKey(holder.value());
                // captured holds every phase 1 block and grows below, so a block in both base tags
                // is grouped only once.
                if (id == null || captured.contains(id)) continue;
                // The same whitelist and blacklist rules as phase 1 apply here.
                if (!oreWhitelist.isEmpty() && !oreWhitelist.contains(id.toString())) continue;
                if (oreBlacklist.contains(id.toString())) continue;

                // Deduci una chiave leggibile dal path (es. "cobalt_ore" → "cobalt")
                String path = id.getPath();
                // Only the first matching prefix is removed, e.g. "deepslate_cobalt_ore" becomes
                // "cobalt_ore" and then "cobalt".
                for (String prefix : new String[]{"deepslate_", "gilded_", "infested_", "end_"}) {
                    if (path.startsWith(prefix)) { path = path.substring(prefix.length()); break; }
                }
                // Removing "_ore" lets the derived key merge with a phase 1 key of the same name,
                // adding the block to that existing group.
                if (path.endsWith("_ore")) path = path.substring(0, path.length() - 4);

                // With no prefix or suffix the whole path is the key, e.g. "ancient_debris" stays
                // "ancient_debris".
                keyToOres.computeIfAbsent(path, k -> new ArrayList<>()).add(id);
                captured.add(id);
            }
        }

        // Montaggio finale con nomi leggibili
        int count = 0;
        // TreeMap iteration is alphabetical, so a group's bit index is its alphabetical rank among
        // the groups kept before maxOre is reached.
        for (var entry : keyToOres.entrySet()) {
            if (count >= maxOre) break;
            List<ResourceLocation> ores = entry.getValue().stream().distinct()
                    .collect(java.util.stream.Collectors.toList());
            if (ores.isEmpty()) continue;
            String oreKey = entry.getKey();
            // Each underscore-separated word is capitalised and " Ore" appended, e.g.
            // "nether_gold" becomes "Nether Gold Ore".
            String displayName = Arrays.stream(oreKey.split("_"))
                    .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                    .collect(java.util.stream.Collectors.joining(" ")) + " Ore";
            // Insertion order here fixes the bit that findOrePositions tests for this group.
            ORE_GROUPS.put(displayName, ores);
            count++;
        }
    }

    /**
     * Costruisce (una sola volta) l'elenco dei gruppi di cavi.
     * Include sia i tag ufficiali (forge:cables, c:cables, …) sia un fallback per keyword
     * per blocchi non taggati.
     */
    public static synchronized void initCableGroups() {
        // The same run-once guard as initOreGroups.
        if (cableGroupsInitialized) return;
        cableGroupsInitialized = true;

        CABLE_GROUPS.clear();
        // The icon map is rebuilt alongside the groups because it is keyed by group display name.
        CABLE_ICON_ITEMS.clear();

        List<String> cableWhitelist = ScannerConfig.CABLE_WHITELIST.get().stream()
                .map(Object::toString).toList();
        List<String> cableBlacklist = ScannerConfig.CABLE_BLACKLIST.get().stream()
                .map(Object::toString).toList();

        // Mappa gk → blocchi e nome, ordinate per chiave
        java.util.TreeMap<String, List<ResourceLocation>> keyToBlocks = new java.util.TreeMap<>();
        // Parallel to keyToBlocks: the same key gives the display name used as the CABLE_GROUPS
        // key.
        java.util.TreeMap<String, String> keyToName = new java.util.TreeMap<>();
        // Shared by both phases, so a block joins at most one group: a tag group if any listed tag
        // holds it, otherwise a keyword group.
        Set<ResourceLocation> captured = new java.util.HashSet<>();

        // ── Fase 1: blocchi trovati via tag ufficiali (un gruppo per mod) ──
        for (String tagId : CABLE_TAG_PATHS) {
            // Each tag id in CABLE_TAG_PATHS becomes a block TagKey; tags that do not exist are
            // skipped below.
            net.minecraft.tags.TagKey<Block> baseKey =
                    net.minecraft.tags.TagKey.create(
                            net.minecraft.core.registries.Registries.BLOCK,
                            ResourceLocation.parse(tagId));
            var baseOpt = BuiltInRegistries.BLOCK.getTag(baseKey);
            if (baseOpt.isEmpty()) continue;
            for (var holder : baseOpt.get()) {
                ResourceLocation id = BuiltInRegistries.BLOCK
                        .getKey(holder.value());
                // Skips blocks already captured by an earlier tag in CABLE_TAG_PATHS.
                if (id == null || captured.contains(id)) continue;
                if (!cableWhitelist.isEmpty() && !cableWhitelist.contains(id.toString())) continue;
                if (cableBlacklist.contains(id.toString())) continue;
                // One group per namespace for tagged blocks; the name is the capitalised
                // namespace, e.g. "immersive_engineering" becomes "Immersive Engineering".
                String gk = "tag:" + id.getNamespace();
                String displayName = Arrays.stream(id.getNamespace().split("_"))
                        .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                        .collect(java.util.stream.Collectors.joining(" "));
                keyToBlocks.computeIfAbsent(gk, k -> new ArrayList<>()).add(id);
                // putIfAbsent keeps the first name for the key, though every block of a namespace
                // produces the same name anyway.
                keyToName.putIfAbsent(gk, displayName);
                captured.add(id);
            }
        }

        // ── Fase 2: blocchi nel registry che contengono keyword cavo nel path ──
        // Un gruppo per (mod, keyword): es. "Ae2 Cable", "Ae2 Duct"
        for (var entry : BuiltInRegistries.BLOCK.entrySet()) {
            // Phase 2 walks the whole block registry for untagged blocks; unlike the ore and fluid
            // code it also includes the "minecraft" namespace here.
            ResourceLocation id = entry.getKey().location();
            if (captured.contains(id)) continue;
            if (!cableWhitelist.isEmpty() && !cableWhitelist.contains(id.toString())) continue;
            if (cableBlacklist.contains(id.toString())) continue;
            // The first keyword in CABLE_KEYWORDS order that appears in the path decides the
            // group, and the break stops further matches.
            for (String keyword : CABLE_KEYWORDS.keySet()) {
                if (id.getPath().contains(keyword)) {
                    // Keys start with "kw:", which sorts before "tag:" in the TreeMap, so keyword
                    // groups receive the lower bit indices.
                    String gk = "kw:" + id.getNamespace() + ":" + keyword;
                    String displayNs = Arrays.stream(id.getNamespace().split("_"))
                            .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                            .collect(java.util.stream.Collectors.joining(" "));
                    String displayKw = Arrays.stream(keyword.split("_"))
                            .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                            .collect(java.util.stream.Collectors.joining(" "));
                    keyToBlocks.computeIfAbsent(gk, k -> new ArrayList<>()).add(id);
                    // The name joins namespace and keyword, e.g. "ae2" and "cable" give "Ae2
                    // Cable".
                    keyToName.putIfAbsent(gk, displayNs + " " + displayKw);
                    captured.add(id);
                    break;
                }
            }
        }

        // The cap counts groups in TreeMap key order, so keyword groups are kept before any tag
        // group when the limit is tight.
        int count = 0;
        int maxCable = ScannerConfig.MAX_CABLE_GROUPS.get();
        for (String key : keyToBlocks.keySet()) {
            if (count >= maxCable) break;
            List<ResourceLocation> blocks = keyToBlocks.get(key);
            if (blocks.isEmpty()) continue;
            // CABLE_GROUPS is keyed by display name and its insertion order is the bit order read
            // by findCablePositions.
            CABLE_GROUPS.put(keyToName.get(key), blocks);
            count++;
        }

        // ── Icona item per ogni gruppo (cercata nell'item registry) ──────────
        // Prima: item registrati nei tag ufficiali
        for (String tagId : CABLE_TAG_PATHS) {
            // Icons are searched first among items carrying the same cable tags.
            net.minecraft.tags.TagKey<Item> tagKey =
                    net.minecraft.tags.TagKey.create(
                            net.minecraft.core.registries.Registries.ITEM,
                            ResourceLocation.parse(tagId));
            var opt = BuiltInRegistries.ITEM.getTag(tagKey);
            if (opt.isEmpty()) continue;
            for (var h : opt.get()) {
                ResourceLocation iid = BuiltInRegistries.ITEM
                        .getKey(h.value());
                if (iid == null) continue;
                String displayName = Arrays.stream(iid.getNamespace().split("_"))
                        .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                        .collect(java.util.stream.Collectors.joining(" "));
                // The name is built from the item's namespace, so this only matches tag groups
                // (named after a namespace); the first matching item per group wins.
                if (CABLE_GROUPS.containsKey(displayName) && !CABLE_ICON_ITEMS.containsKey(displayName)) {
                    CABLE_ICON_ITEMS.put(displayName, iid);
                }
            }
        }

        // Fallback: item con keyword nel path (es. "ae2:cable_bus")
        java.util.TreeMap<String, ResourceLocation> kwIconItems = new java.util.TreeMap<>();
        // Maps "kw:namespace:keyword" to the first item in registry order whose path contains that
        // keyword, matching the block group key format.
        for (var entry : BuiltInRegistries.ITEM.entrySet()) {
            ResourceLocation id = entry.getKey().location();
            for (String keyword : CABLE_KEYWORDS.keySet()) {
                if (id.getPath().contains(keyword)) {
                    kwIconItems.putIfAbsent("kw:" + id.getNamespace() + ":" + keyword, id);
                    break;
                }
            }
        }
        // Ai gruppi ancora senza icona associa l'item "kw:ns:keyword" del loro primo blocco
        for (var entry : CABLE_GROUPS.entrySet()) {
            // Groups that got an icon from a tag keep it.
            if (CABLE_ICON_ITEMS.containsKey(entry.getKey())) continue;  // già trovato per tag
            List<ResourceLocation> blocks = entry.getValue();
            if (blocks.isEmpty()) continue;
            // Only the first block of a group is examined, in the order it was added.
            ResourceLocation first = blocks.get(0);
            for (String keyword : CABLE_KEYWORDS.keySet()) {
                if (first.getPath().contains(keyword)) {
                    // The lookup uses the first block's namespace and first matching keyword; if
                    // no item matches, the group stays without an icon.
                    ResourceLocation icon = kwIconItems.get("kw:" + first.getNamespace() + ":" + keyword);
                    if (icon != null) CABLE_ICON_ITEMS.put(entry.getKey(), icon);
                    break;
                }
            }
        }
    }

    /**
     * Costruisce (una sola volta) l'elenco dei gruppi di fluidi da {@link BuiltInRegistries}.
     * Esclude i fluidi flowing_/empty e crea un gruppo per ogni id di fluido.
     */
    public static synchronized void initFluidGroups() {
        // The same run-once guard as the other init methods.
        if (fluidGroupsInitialized) return;
        fluidGroupsInitialized = true;

        FLUID_GROUPS.clear();

        // Accumula prima in mappe TreeMap (ordinate alfabeticamente)
        // keyToFluids: groupKey (id ResourceLocation completa) → lista di fluidi
        // keyToName:   groupKey → nome leggibile per la GUI
        java.util.TreeMap<String, List<ResourceLocation>> keyToFluids = new java.util.TreeMap<>();
        java.util.TreeMap<String, String> keyToName = new java.util.TreeMap<>();

        // Walks every registered fluid; paths starting with "flowing_" and the "empty" fluid are
        // skipped.
        for (var entry : BuiltInRegistries.FLUID.entrySet()) {
            ResourceLocation id = entry.getKey().location();
            String path = id.getPath();
            // Salta i fluidi "flowing_*" e "empty"
            if (path.startsWith("flowing_") || path.equals("empty")) continue;

            // Usa l'ID completo come chiave per evitare collisioni tra fluidi con lo stesso path
            // es. minecraft:water vs modA:water
            String groupKey = id.toString();  // es. "minecraft:water"

            // Nome leggibile: separa_parole_con_underscore
            String displayName = Arrays.stream(path.split("_"))
                    .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                    .collect(java.util.stream.Collectors.joining(" "));
            // Aggiungi prefisso mod se non vanilla
            String ns = id.getNamespace();
            // Vanilla fluids get no prefix, e.g. "minecraft:water" gives "Water" while
            // "modA:crude_oil" gives "ModA Crude Oil".
            String displayNs = ns.equals("minecraft") ? "" :
                    Arrays.stream(ns.split("_"))
                          .map(w -> w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                          .collect(java.util.stream.Collectors.joining(" ")) + " ";
            // Because the key is the full id, each group holds exactly one fluid.
            keyToFluids.computeIfAbsent(groupKey, k -> new ArrayList<>()).add(id);
            keyToName.putIfAbsent(groupKey, displayNs + displayName);
        }

        // Applica whitelist/blacklist definite in ScannerConfig
        List<String> fluidWhitelist = ScannerConfig.FLUID_WHITELIST.get().stream()
                .map(Object::toString).toList();
        // Unlike ores and cables, the lists are applied after grouping, to each group's contents.
        List<String> fluidBlacklist = ScannerConfig.FLUID_BLACKLIST.get().stream()
                .map(Object::toString).toList();

        // Groups that end up empty are skipped and use neither a cap slot nor a bit index, so bit
        // order is the rank among kept groups in id order.
        int count = 0;
        int maxFluid = ScannerConfig.MAX_FLUID_GROUPS.get();
        for (String key : keyToFluids.keySet()) {
            if (count >= maxFluid) break;
            List<ResourceLocation> fluids = keyToFluids.get(key).stream()
                    .filter(id -> (fluidWhitelist.isEmpty() || fluidWhitelist.contains(id.toString()))
                            && !fluidBlacklist.contains(id.toString()))
                    .collect(java.util.stream.Collectors.toList());
            if (fluids.isEmpty()) continue;
            // Keyed by display name; insertion order is the bit order used by findFluidPositions.
            FLUID_GROUPS.put(keyToName.get(key), fluids);
            count++;
        }
    }

    /** Rileva i blocchi che dovrebbero essere evidenziati come minerali (overlay spheres). */
    private static boolean isOre(BlockState state, ResourceLocation blockId) {
        // Only a pre-filter: findOrePositions also requires the id to be in a selected group.
        if (state.is(Tags.Blocks.ORES)) return true;
        // Without the tag, any path containing the substring "ore" anywhere counts.
        return blockId != null && blockId.getPath().contains("ore");
    }

    /**
     * Scales 0–255 channels to 0–1 floats, e.g. 255 gives 1.0 and 0 gives 0.0.
     */
    private static float[] rgb(int r, int g, int b) {
        return new float[]{r / 255f, g / 255f, b / 255f};
    }

    public ScannerItem(Properties properties) {
        super(properties);
    }

    /** Se true lo scanner non consuma FE. */
    public boolean isFreeScanning() { return false; }

    /** Barra energia: visibile se lo scanner non ha il modulo energia creativo e ha una capacità. */
    @Override
    public boolean isBarVisible(ItemStack stack) {
        // Hidden when the creative energy module is set or when the stack reports zero capacity.
        return !hasCreativeEnergyModule(stack) && getMaxEnergy(stack) > 0;
    }

    /**
     * Each call builds a fresh ScannerEnergyStorage on the stack and reads one value from it.
     */
    public static int getStoredEnergy(ItemStack stack) { return new ScannerEnergyStorage(stack).getEnergyStored(); }
    public static int getMaxEnergy(ItemStack stack)    { return new ScannerEnergyStorage(stack).getMaxEnergyStored(); }

    @Override
    public int getBarWidth(ItemStack stack) {
        // A zero capacity returns 0 before the division.
        int max = getMaxEnergy(stack);
        if (max == 0) return 0;
        // Scales stored energy to 0–13 pixels, e.g. 2500 of 10000 FE gives 3.25, rounded to 3.
        return Math.round(13f * getStoredEnergy(stack) / max);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // A fixed colour regardless of the charge level.
        return 0x55FF55;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The stack in the used hand is what all module, filter and energy reads below use.
        ItemStack stack = player.getItemInHand(hand);

        // Sneaking always opens the menu, whatever modules are set, and never scans or charges
        // energy.
        if (player.isShiftKeyDown()) {
            if (!level.isClientSide() && player instanceof ServerPlayer sp) {
                // Only the server opens the menu; the extra buffer gets the off-hand flag first
                // and then the structure ids.
                sp.openMenu(
                    new SimpleMenuProvider(
                        (id, inv, p) -> new ScannerMenu(id, inv, hand),
                        Component.literal("Scanner")),
                    buf -> {
                        buf.writeBoolean(hand == InteractionHand.OFF_HAND);
                        ScannerMenu.writeStructureIds(buf, level);
                    });
            }
            // Both sides report success so the client does not fall through to the scan logic.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // Controllo moduli: senza alcun modulo la scansione fallisce (messaggio solo sul client)
        boolean hasScan       = hasScanModule(stack);
        // Each flag is a separate boolean in CUSTOM_DATA; any combination may be set.
        boolean hasCable      = hasCableModule(stack);
        boolean hasFluid      = hasFluidModule(stack);
        boolean hasBiome      = hasBiomeModule(stack);
        boolean hasStructure  = hasStructureModule(stack);
        boolean hasMob        = hasMobModule(stack);
        // With no module at all, use fails on both sides; only the client shows the message.
        if (!(hasScan || hasCable || hasFluid || hasBiome || hasStructure || hasMob)) {
            if (level.isClientSide())
                player.displayClientMessage(
                        Component.translatable("sonar.msg.no_module").withStyle(ChatFormatting.RED), true);
            return InteractionResultHolder.fail(stack);
        }

        // ── Moduli istantanei (biome/struttura): nessun costo energetico ──────
        if (hasBiome || hasStructure) {
            // Sul client mostra solo un feedback visivo se è già stato localizzato qualcosa.
            if (level.isClientSide()) {
                // Biome or structure modules take this branch even when scan modules are also set,
                // so no scan, energy charge or cooldown happens.
                net.minecraft.world.item.component.CustomData cd =
                        stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
                if (cd != null) {
                    net.minecraft.nbt.CompoundTag tag = cd.copyTag();
                    // Only reports an already stored name; the biome message takes precedence when
                    // both modules and both names are present.
                    if (hasBiome && tag.contains("lastBiomeName")) {
                        player.displayClientMessage(
                                Component.translatable("sonar.msg.biome_located")
                                        .withStyle(ChatFormatting.GREEN), true);
                    } else if (hasStructure && tag.contains("lastStructureName")) {
                        player.displayClientMessage(
                                Component.translatable("sonar.msg.structure_located")
                                        .withStyle(ChatFormatting.GREEN), true);
                    }
                }
            }
            // The server does nothing in this branch beyond returning the result.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // ── Energia + scansione (con consumo di SCAN_ENERGY_COST FE) ─────────────
        ScannerEnergyStorage energy = new ScannerEnergyStorage(stack);
        // Free when the subclass overrides isFreeScanning or when the creative energy module is
        // present.
        boolean free = isFreeScanning() || hasCreativeEnergyModule(stack);

        // The server is authoritative for energy, cooldown, sound and mob scans.
        if (!level.isClientSide()) {
            // When consume reports failure the use fails and the message shows the stored amount
            // against the required cost.
            if (!free && !energy.consume(SCAN_ENERGY_COST)) {
                player.displayClientMessage(
                        Component.translatable("sonar.msg.not_enough_energy", energy.getEnergyStored(), SCAN_ENERGY_COST)
                                 .withStyle(s -> s.withColor(0x55FF55)), true);
                return InteractionResultHolder.fail(stack);
            }
            // Cooldown and sound come only after the charge succeeds, so a failed charge leaves
            // the item usable again at once.
            player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
            level.playSound(null, player.blockPosition(), ModSounds.SCANNER_SCAN.get(),
                    net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1f);

            // The mob module wins over the fluid, cable and ore modules; the server runs no block
            // scan here.
            if (hasMob) {
                scanMobs(level, player, stack);
                return InteractionResultHolder.consume(stack);
            }
        } else {
            // Client pre-check (solo feedback visivo, il server rifà il check autorevolmente)
            if (!free && energy.getEnergyStored() < SCAN_ENERGY_COST) {
                // The client refuses early when the charge looks too low, so it does not highlight
                // results the server would not pay for.
                return InteractionResultHolder.fail(stack);
            }
            // Mob results reach the client through the MobScanPacket, so the client builds no
            // highlight map.
            if (hasMob) {
                // Mob scanning: solo server — il client non deve popolare la mappa ORE
                return InteractionResultHolder.sidedSuccess(stack, true);
            }
            // Priority is fluid, then cable, then ore; the ore scan runs whenever neither of the
            // other two flags is set.
            Map<BlockPos, float[]> resultMap;
            if      (hasFluid)  resultMap = findFluidPositions(level, player, stack);
            else if (hasCable)  resultMap = findCablePositions(level, player, stack);
            else                resultMap = findOrePositions(level, player, stack);
            // The client-side map of position to colour is handed to the renderer.
            ScanHighlight.set(resultMap);
        }
        // On the server this is reached after charging for an ore, cable or fluid scan, which
        // itself runs only on the client.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // ── Helper pubblici ───────────────────────────────────────────────────────────
    public static Map<BlockPos, float[]> scanForCurios(Level level, Player player, ItemStack stack) {
        // Uses the same module priority as use() but skips energy, cooldown and sound; mob results
        // travel by packet, so an empty map is returned.
        if (hasMobModule(stack)) { scanMobs(level, player, stack); return new HashMap<>(); }
        if (hasFluidModule(stack)) return findFluidPositions(level, player, stack);
        if (hasCableModule(stack)) return findCablePositions(level, player, stack);
        return findOrePositions(level, player, stack);
    }

    // ── Mob scan ──────────────────────────────────────────────────────────────────
    /** Restituisce il team di scoreboard con il nome dato, creandolo con il colore indicato se manca. */
    private static PlayerTeam ensureMobTeam(net.minecraft.world.scores.Scoreboard sb, String name,
                                            ChatFormatting color) {
        // Teams persist in the level scoreboard, so later scans find and reuse the team created
        // here.
        PlayerTeam team = sb.getPlayerTeam(name);
        if (team == null) {
            team = sb.addPlayerTeam(name);
            team.setColor(color);
            // A new team gets its colour only once; an existing team keeps whatever settings it
            // already has.
            team.setSeeFriendlyInvisibles(false);
        }
        return team;
    }

    /**
     * Esegue la scansione mob (solo lato server):
     * 1. Legge il filtro mob (long bitmask) da NBT dello stack
     * 2. Raccoglie le entità nel raggio (raggio base + moltiplicatore upgrade)
     * 3. Le aggiunge ai team sonar_m_*, applica il GLOWING per 10 s, invia MobScanPacket al client
     */
    public static void scanMobs(Level level, Player player, ItemStack stack) {
        // Needs a ServerLevel for the scoreboard cast below and a ServerPlayer to send the packet.
        if (level.isClientSide()) return;
        // MOB_TYPE_INDEX must be filled before the filter predicate reads it.
        initMobTypes();

        // 1) Legge la bitmask dei mob selezionati (long[4] = 256 tipi)
        long[] mobMask = new long[4];
        // A missing component or missing "mobFilter" leaves all four words zero, which means every
        // mob.
        net.minecraft.world.item.component.CustomData cd = stack.get(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        if (cd != null) {
            net.minecraft.nbt.CompoundTag tag = cd.copyTag();
            // Longer arrays are cut to four words; a single long tag is also accepted and fills
            // word 0 (indices 0–63).
            if (tag.contains("mobFilter", Tag.TAG_LONG_ARRAY)) {
                long[] arr = tag.getLongArray("mobFilter");
                System.arraycopy(arr, 0, mobMask, 0, Math.min(arr.length, 4));
            } else if (tag.contains("mobFilter", Tag.TAG_LONG)) {
                mobMask[0] = tag.getLong("mobFilter");
            }
        }

        // 2) Raggio di scansione con moltiplicatore upgrade
        int baseRange = ScannerConfig.SONAR_SCAN_RANGE.get();
        float multiplier = getUpgradeMultiplier(stack);
        // E.g. a base range of 16 with upgrade level 1 (×1.5) gives 24 blocks.
        int range = Math.round(baseRange * multiplier);

        // 3) Raccoglie i mob nel raggio
        AABB aabb = player.getBoundingBox().inflate(range);
        // Players are never included; the box is the player's bounding box grown by range on every
        // side, so it is a cube, not a sphere.
        List<LivingEntity> mobs = level.getEntitiesOfClass(LivingEntity.class, aabb, e -> {
            if (e instanceof Player) return false;
            if (Arrays.stream(mobMask).allMatch(l -> l == 0L)) return true; // nessun filtro = tutti
            Integer idx = MOB_TYPE_INDEX.get(e.getType());
            // Bit idx lives in word idx >> 6 at position idx & 63, e.g. index 70 is word 1, bit 6;
            // types with no index never match.
            return idx != null && (mobMask[idx >> 6] & (1L << (idx & 63))) != 0;
        });
        // Nothing else happens when no mob matches, so earlier team members stay in place.
        if (mobs.isEmpty()) return;

        // 4) Prepara i team di scoreboard (tre colori): rosso=ostili, verde=passivi, viola=boss
        net.minecraft.world.scores.Scoreboard scoreboard = ((net.minecraft.server.level.ServerLevel) level).getScoreboard();
        // The team colour is what tints each entity's glowing outline.
        PlayerTeam hostileTeam = ensureMobTeam(scoreboard, "sonar_m_hostile", ChatFormatting.RED);
        PlayerTeam passiveTeam = ensureMobTeam(scoreboard, "sonar_m_passive", ChatFormatting.GREEN);
        PlayerTeam bossTeam    = ensureMobTeam(scoreboard, "sonar_m_boss",    ChatFormatting.LIGHT_PURPLE);

        // 5) Rimuove i mob precedenti dai team (sostituzione totale)
        for (String e : new ArrayList<>(hostileTeam.getPlayers())) {
            // Copying the member names first lets the loop remove entries from the team it is
            // reading.
            scoreboard.removePlayerFromTeam(e, hostileTeam);
        }
        for (String e : new ArrayList<>(passiveTeam.getPlayers())) {
            scoreboard.removePlayerFromTeam(e, passiveTeam);
        }
        for (String e : new ArrayList<>(bossTeam.getPlayers())) {
            scoreboard.removePlayerFromTeam(e, bossTeam);
        }

        // 6) Durata del glow
        final int duration = 200; // 10 s
        // 7) Applica il glow (potion effect) + assegna al team + prepara mappa per il client
        Map<UUID, String> mobNames = new HashMap<>();
        // Each matched mob gets the effect, a team and an entry in the name map.
        for (LivingEntity mob : mobs) {
            // 200 ticks at amplifier 0, with both the ambient and visible flags false.
            mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, duration, 0, false, false));
            // Assegna al team di colore appropriato:
            // rosso = ostili, viola = boss, verde = tutto il resto (passivi + neutri + acquatici ecc.)
            PlayerTeam team;
            // The boss check runs first, so the Warden and Elder Guardian go to the boss team even
            // though their category may be MONSTER.
            if (isBoss(mob))                                team = bossTeam;
            else if (mob.getType().getCategory() == net.minecraft.world.entity.MobCategory.MONSTER)
                                                            team = hostileTeam;
            else                                            team = passiveTeam;
            // Non-player entities join scoreboard teams by their UUID string.
            scoreboard.addPlayerToTeam(mob.getStringUUID(), team);
            // Raccoglie il nome del tipo di mob da inviare al client
            mobNames.put(mob.getUUID(), mob.getType().getDescription().getString());
        }
        // 8) Invia la mappa UUID→nome al client
        if (player instanceof ServerPlayer sp) {
            // The packet goes only to the scanning player.
            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(sp, new MobScanPacket(mobNames));
        }
    }

    /** Restituisce true per i boss del gioco (Ender Dragon, Wither, Elder Guardian, Warden). */
    private static boolean isBoss(LivingEntity entity) {
        // Four fixed classes; any other entity falls through to the category check.
        return entity instanceof net.minecraft.world.entity.boss.enderdragon.EnderDragon
            || entity instanceof net.minecraft.world.entity.boss.wither.WitherBoss
            || entity instanceof net.minecraft.world.entity.monster.ElderGuardian
            || entity instanceof net.minecraft.world.entity.monster.warden.Warden;
    }

    private static Map<BlockPos, float[]> findOrePositions(Level level, Player player, ItemStack stack) {
        // ORE_GROUPS must exist before the mask bits can be mapped to groups.
        initOreGroups();
        int baseRange = ScannerConfig.SONAR_SCAN_RANGE.get();
        float multiplier = getUpgradeMultiplier(stack);
        int range = Math.round(baseRange * multiplier);

        // Legge la bitmask dei gruppi selezionati (long[4] = 256 bit)
        long[] oreMask = new long[4];
        // The mask is read the same way as in scanMobs, from the "oreFilter" key.
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        if (cd != null) {
            net.minecraft.nbt.CompoundTag ot = cd.copyTag();
            if (ot.contains("oreFilter", Tag.TAG_LONG_ARRAY)) {
                long[] arr = ot.getLongArray("oreFilter");
                System.arraycopy(arr, 0, oreMask, 0, Math.min(arr.length, 4));
            } else if (ot.contains("oreFilter", Tag.TAG_LONG)) {
                oreMask[0] = ot.getLong("oreFilter");
            }
        }

        // Nessun gruppo selezionato → non scannerizza
        if (Arrays.stream(oreMask).allMatch(l -> l == 0L)) return new HashMap<>();

        // Unisce i blocchi dei gruppi selezionati
        Set<ResourceLocation> filterSet = new java.util.HashSet<>();
        {
            // groupIdx follows ORE_GROUPS insertion order, so bit n selects the n-th group built
            // by initOreGroups.
            int groupIdx = 0;
            for (var groupOres : ORE_GROUPS.values()) {
                if ((oreMask[groupIdx >> 6] & (1L << (groupIdx & 63))) != 0) filterSet.addAll(groupOres);
                groupIdx++;
            }
        }

        // The scan is centred on the block the player stands in.
        BlockPos playerPos = player.blockPosition();
        Map<BlockPos, float[]> result = new HashMap<>();

        // Visits a cube of side 2·range+1, e.g. 33³ = 35,937 positions for range 16, before the
        // sphere test.
        for (int x = -range; x <= range; x++)
            for (int y = -range; y <= range; y++)
                for (int z = -range; z <= range; z++) {
                    // Keeps only offsets inside the sphere, e.g. with range 2, (2,0,0) stays while
                    // (2,1,0) gives 5 > 4 and is skipped.
                    if (x * x + y * y + z * z > range * range) continue;
                    BlockPos checkPos = playerPos.offset(x, y, z);
                    BlockState state = level.getBlockState(checkPos);
                    Block block = state.getBlock();
                    ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);
                    // Both isOre and membership in a selected group must hold.
                    if (!isOre(state, blockId)) continue;
                    if (!filterSet.contains(blockId)) continue;
                    // A vanilla ore uses its fixed colour; anything else is passed to
                    // OreColorDetector.
                    float[] color = blockId != null && ORE_COLORS.containsKey(blockId)
                            ? ORE_COLORS.get(blockId)
                            : OreColorDetector.detect(block);
                    // The position is stored as an immutable key so the map entries stay stable.
                    result.put(checkPos.immutable(), color);
                }

        return result;
    }

    /**
     * A missing component or missing key reads as false, since CompoundTag.getBoolean returns
     * false for absent keys.
     */
    private static boolean hasScanModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("scanModule");
    }

    private static boolean hasCableModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("cableModule");
    }

    private static boolean hasFluidModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("fluidModule");
    }

    private static boolean hasBiomeModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("biomeModule");
    }

    private static boolean hasStructureModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("structureModule");
    }

    private static boolean hasCreativeEnergyModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("creativeEnergyModule");
    }

    /**
     * Public, unlike the other module checks, so scanForCurios callers and other classes can test
     * the mob flag.
     */
    public static boolean hasMobModule(ItemStack stack) {
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getBoolean("mobModule");
    }

    private static Map<BlockPos, float[]> findCablePositions(Level level, Player player, ItemStack stack) {
        // CABLE_GROUPS must exist before cableMask bits are mapped to groups.
        initCableGroups();
        int baseRange = ScannerConfig.SONAR_SCAN_RANGE.get();
        float multiplier = getUpgradeMultiplier(stack);
        int range = Math.round(baseRange * multiplier);

        // Legge la bitmask dei gruppi cavi selezionati
        long[] cableMask = new long[4];
        // Read from the "cableFilter" key in the same formats as the ore and mob filters.
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        if (cd != null) {
            net.minecraft.nbt.CompoundTag ct = cd.copyTag();
            if (ct.contains("cableFilter", Tag.TAG_LONG_ARRAY)) {
                long[] arr = ct.getLongArray("cableFilter");
                System.arraycopy(arr, 0, cableMask, 0, Math.min(arr.length, 4));
            } else if (ct.contains("cableFilter", Tag.TAG_LONG)) {
                cableMask[0] = ct.getLong("cableFilter");
            }
        }
        // Nessun gruppo selezionato → non scannerizza
        if (Arrays.stream(cableMask).allMatch(l -> l == 0L)) return new HashMap<>();

        // Unisce i blocchi dei gruppi selezionati
        Set<ResourceLocation> cableFilterSet = new java.util.HashSet<>();
        {
            int groupIdx = 0;
            // Bit n selects the n-th group in CABLE_GROUPS insertion order.
            for (var groupBlocks : CABLE_GROUPS.values()) {
                if ((cableMask[groupIdx >> 6] & (1L << (groupIdx & 63))) != 0) cableFilterSet.addAll(groupBlocks);
                groupIdx++;
            }
        }

        // Same centre, cube loops and sphere test as findOrePositions.
        BlockPos playerPos = player.blockPosition();
        Map<BlockPos, float[]> result = new HashMap<>();

        for (int x = -range; x <= range; x++)
            for (int y = -range; y <= range; y++)
                for (int z = -range; z <= range; z++) {
                    if (x * x + y * y + z * z > range * range) continue;
                    BlockPos checkPos = playerPos.offset(x, y, z);
                    BlockState state = level.getBlockState(checkPos);
                    Block block = state.getBlock();
                    ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);
                    if (blockId == null) continue;
                    // Blocks in the "minecraft" namespace are never highlighted, even if a
                    // selected group contains them.
                    if (blockId.getNamespace().equals("minecraft")) continue;
                    if (!cableFilterSet.contains(blockId)) continue;
                    // Colour comes from the block's path keyword, not from the group it was
                    // selected through.
                    float[] color = getCableColor(blockId);
                    // getCableColor always returns an array, so every matching block is stored.
                    if (color != null) result.put(checkPos.immutable(), color);
                }

        return result;
    }

    /**
     * The first keyword found in CABLE_KEYWORDS order gives the colour; a path with no keyword
     * gets a fixed grey.
     */
    private static float[] getCableColor(ResourceLocation blockId) {
        String path = blockId.getPath().toLowerCase();
        for (var entry : CABLE_KEYWORDS.entrySet())
            if (path.contains(entry.getKey())) return entry.getValue();
        return new float[]{0.7f, 0.7f, 0.7f};
    }

    // ── Scan fluidi ───────────────────────────────────────────────────────────

    private static Map<BlockPos, float[]> findFluidPositions(Level level, Player player, ItemStack stack) {
        // FLUID_GROUPS must exist before fluidMask bits are mapped to groups.
        initFluidGroups();
        int baseRange = ScannerConfig.SONAR_SCAN_RANGE.get();
        float multiplier = getUpgradeMultiplier(stack);
        int range = Math.round(baseRange * multiplier);

        // Legge la bitmask dei gruppi fluidi selezionati
        long[] fluidMask = new long[4];
        // Read from the "fluidFilter" key in the same formats as the other filters.
        net.minecraft.world.item.component.CustomData cd =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        if (cd != null) {
            net.minecraft.nbt.CompoundTag ft = cd.copyTag();
            if (ft.contains("fluidFilter", Tag.TAG_LONG_ARRAY)) {
                long[] arr = ft.getLongArray("fluidFilter");
                System.arraycopy(arr, 0, fluidMask, 0, Math.min(arr.length, 4));
            } else if (ft.contains("fluidFilter", Tag.TAG_LONG)) {
                fluidMask[0] = ft.getLong("fluidFilter");
            }
        }
        // Nessun gruppo selezionato → non scannerizza
        if (Arrays.stream(fluidMask).allMatch(l -> l == 0L)) return new HashMap<>();

        // Unisce i fluidi dei gruppi selezionati
        Set<ResourceLocation> fluidFilterSet = new java.util.HashSet<>();
        {
            int groupIdx = 0;
            for (var groupFluids : FLUID_GROUPS.values()) {
                // Bit n selects the n-th group in FLUID_GROUPS, i.e. the n-th kept fluid in id
                // order.
                if ((fluidMask[groupIdx >> 6] & (1L << (groupIdx & 63))) != 0) fluidFilterSet.addAll(groupFluids);
                groupIdx++;
            }
        }

        BlockPos playerPos = player.blockPosition();
        Map<BlockPos, float[]> result = new HashMap<>();

        for (int x = -range; x <= range; x++)
            for (int y = -range; y <= range; y++)
                for (int z = -range; z <= range; z++) {
                    // Same sphere test as the ore scan.
                    if (x * x + y * y + z * z > range * range) continue;
                    BlockPos checkPos = playerPos.offset(x, y, z);
                    // Reads the fluid state, so waterlogged blocks count as well as fluid blocks.
                    net.minecraft.world.level.material.FluidState fs = level.getFluidState(checkPos);
                    if (fs.isEmpty()) continue;
                    ResourceLocation fluidId = BuiltInRegistries.FLUID.getKey(fs.getType());
                    // Flowing variants such as minecraft:flowing_water were left out of
                    // FLUID_GROUPS, so only source-type fluids can match the filter.
                    if (fluidId == null || !fluidFilterSet.contains(fluidId)) continue;
                    // Colour is chosen from the fluid state and id, independently of the group.
                    float[] color = getFluidColor(fs, fluidId);
                    if (color != null) result.put(checkPos.immutable(), color);
                }

        return result;
    }

    private static float[] getFluidColor(net.minecraft.world.level.material.FluidState fs, ResourceLocation id) {
        // Vanilla water and lava match by fluid type, covering both source and flowing states.
        if (fs.is(net.minecraft.world.level.material.Fluids.WATER)
                || fs.is(net.minecraft.world.level.material.Fluids.FLOWING_WATER))
            return new float[]{0.1f, 0.4f, 1.0f};
        if (fs.is(net.minecraft.world.level.material.Fluids.LAVA)
                || fs.is(net.minecraft.world.level.material.Fluids.FLOWING_LAVA))
            return new float[]{1.0f, 0.4f, 0.0f};
        // Fallback per fluidi modded
        if (id == null) return new float[]{0.4f, 0.8f, 0.8f};
        String path = id.getPath().toLowerCase();
        // Checks run in order and the first hit wins, e.g. "toxic_acid" gets the acid colour
        // because "acid" is tested before "toxic".
        if (path.contains("oil") || path.contains("crude")) return new float[]{0.15f, 0.12f, 0.08f};
        if (path.contains("acid"))                          return new float[]{0.5f,  1.0f,  0.1f };
        if (path.contains("blood"))                         return new float[]{0.7f,  0.0f,  0.0f };
        if (path.contains("steam"))                         return new float[]{0.85f, 0.85f, 0.85f};
        if (path.contains("lava") || path.contains("magma")) return new float[]{1.0f, 0.35f, 0.0f };
        if (path.contains("poison") || path.contains("toxic")) return new float[]{0.4f, 0.8f, 0.2f};
        return new float[]{0.3f, 0.85f, 0.85f}; // default
    }

    // ── Livelli aggiornamento ─────────────────────────────────────────────────

    /**
     * Moltiplicatore del raggio sonar in base al livello salvato in "upgrade0".
     * Livelli: 0 (nessun upgrade), 1, 2, 3.
     */
    public static float getUpgradeMultiplier(ItemStack stack) {
        // A stack without custom data, or without "upgrade0", scans at the base range.
        net.minecraft.world.item.component.CustomData customData =
                stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        if (customData == null) return 1.0f;
        net.minecraft.nbt.CompoundTag tag = customData.copyTag();
        if (tag.contains("upgrade0")) {
            // The stored integer is mapped to a multiplier rather than used directly.
            return levelToMultiplier(tag.getInt("upgrade0"));
        }
        return 1.0f;
    }

    private static float levelToMultiplier(int level) {
        // Level 0 and any value outside 1–3 fall back to 1.0, e.g. level 3 gives 2.5 and level 7
        // gives 1.0.
        return switch (level) {
            case 1  -> 1.5f;
            case 2  -> 2.0f;
            case 3  -> 2.5f;
            default -> 1.0f;
        };
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The creative module shows an infinite label instead of reading the energy store.
        if (hasCreativeEnergyModule(stack)) {
            tooltip.add(Component.literal("∞/∞FE")
                    .withStyle(s -> s.withColor(0x55FF55)));
        } else {
            // Each getter builds its own ScannerEnergyStorage on the stack, e.g. showing
            // "2500/10000FE".
            int stored = getStoredEnergy(stack);
            int max    = getMaxEnergy(stack);
            tooltip.add(Component.literal(stored + "/" + max + "FE")
                    .withStyle(s -> s.withColor(0x55FF55)));
        }
    }
}
