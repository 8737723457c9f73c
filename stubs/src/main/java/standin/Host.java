// Stand-in host (not a game or NeoForge API): loads a mod the way NeoForge does, then runs an
// integrated server and a client in this thread, so that what the mod does can be played and read back.
package standin;

import com.google.gson.*;
import com.google.gson.reflect.*;
import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.warden.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.material.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class Host {
    /** What a frame drew: vertices by render type, the GUI, the HUD layers not cancelled. */
    public record Frame(Map<RenderType, List<BufferBuilder.Vertex>> vertices, List<GuiGraphics.Drawn> gui, List<ResourceLocation> layers) {
        public List<String> texts() { return gui.stream().filter(d -> d.kind().equals("text")).map(GuiGraphics.Drawn::text).toList(); }
    }

    private static Host current;

    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final Registry<Biome> biomes = new Registry<>(Registries.BIOME);
    public final Registry<Structure> structures = new Registry<>(Registries.STRUCTURE);
    private final Map<TagKey<?>, List<ResourceLocation>> tags = new LinkedHashMap<>();
    /** The entries of the world's SERVER config file, by dotted path; set before load. */
    public final Map<String, Object> serverConfig = new HashMap<>();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Minecraft minecraft = new Minecraft();
    private IEventBus modBus;
    private ModContainer modContainer;
    public ServerLevel serverLevel;
    public ServerPlayer serverPlayer;
    /** What the server's half of the last item use gave. */
    public InteractionResult lastServerResult;

    private Host() {
        List.of(Blocks.AIR, Items.AIR, Fluids.WATER);
        for (String ore : List.of("iron", "gold", "coal", "deepslate_iron")) {
            block(ore + "_ore", MapColor.STONE);
            tag(Registries.BLOCK, "c:ores/" + ore.replace("deepslate_", ""), ore + "_ore");
            tag(Registries.BLOCK, "c:ores", ore + "_ore");
        }
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("water"), new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of()));
        Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.parse("player"), EntityType.PLAYER);
        entity("zombie", new EntityType<LivingEntity>(LivingEntity::new, MobCategory.MONSTER, 0.6f, 1.95f));
        entity("cow", new EntityType<LivingEntity>(LivingEntity::new, MobCategory.CREATURE, 0.9f, 1.4f));
        entity("warden", new EntityType<Warden>(Warden::new, MobCategory.MONSTER, 0.9f, 2.9f));
        for (String b : List.of("plains", "desert", "forest", "ocean")) Registry.register(biomes, ResourceLocation.parse(b), new Biome());
        for (String s : List.of("village_plains", "desert_pyramid", "mineshaft")) Registry.register(structures, ResourceLocation.parse(s), new Structure());
    }

    /** The host of this run; content added before load is there when the mod loads. */
    public static Host create() {
        if (current != null) throw new IllegalStateException("One host per run: its registries are global");
        return current = new Host();
    }
    public static Host current() { return current; }

    public Block block(String id, MapColor color) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), new Block(BlockBehaviour.Properties.of().mapColor(color)));
    }
    public Item item(String id) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new Item(new Item.Properties())); }
    /** A fluid and the block that holds its source, under one id. */
    public Block fluid(String id) {
        Fluid fluid = Registry.register(BuiltInRegistries.FLUID, ResourceLocation.parse(id), new Fluid());
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), new LiquidBlock(fluid, BlockBehaviour.Properties.of()));
    }
    public <T> void tag(ResourceKey<? extends Registry<T>> registry, String tag, String... ids) {
        tags.computeIfAbsent(TagKey.create(registry, ResourceLocation.parse(tag)), k -> new ArrayList<>())
            .addAll(Arrays.stream(ids).map(ResourceLocation::parse).toList());
    }
    private void entity(String id, EntityType<?> type) { Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.parse(id), type); }

    /** Loads the mod from its jar or classes folder, then loads its SERVER config and starts the world. */
    public void load(Path modSource) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[]{modSource.toUri().toURL()}, Host.class.getClassLoader());
        List<String> files = list(modSource);
        List<Class<?>> classes = new ArrayList<>();
        for (String f : files) if (f.endsWith(".class")) classes.add(Class.forName(f.substring(0, f.length() - 6).replace('/', '.'), false, loader));
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String modId = modClass.getAnnotation(Mod.class).value();
        loadLanguage(loader, files);

        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        modContainer = new ModContainer(modId, modBus);
        construct(modClass);
        for (Class<?> c : classes) {
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (s == null || !s.modid().equals(modId) || !Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
            (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) modBus.post(new RegisterEvent(registry.key(), registry));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        bindTags();
        startWorld();
    }

    private void construct(Class<?> modClass) throws Exception {
        // Only the first public constructor is used, and any parameter other than the bus,
        // container or Dist gets null, where NeoForge fails the load on an unsupported constructor
        // argument.
        Constructor<?> ctor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t ->
                t == IEventBus.class ? modBus : t == ModContainer.class ? modContainer : t == Dist.class ? Dist.CLIENT : null).toArray();
        ctor.newInstance(args);
    }

    private static List<String> list(Path source) throws IOException {
        if (Files.isDirectory(source)) {
            try (Stream<Path> walk = Files.walk(source)) {
                return walk.filter(Files::isRegularFile).map(p -> source.relativize(p).toString().replace('\\', '/')).toList();
            }
        }
        try (JarFile jar = new JarFile(source.toFile())) {
            return jar.stream().filter(e -> !e.isDirectory()).map(e -> e.getName()).toList();
        }
    }

    private static void loadLanguage(ClassLoader loader, List<String> modFiles) throws IOException {
        Map<String, String> entries = new HashMap<>();
        List<String> files = new ArrayList<>(List.of("assets/minecraft/lang/en_us.json"));
        modFiles.stream().filter(f -> f.matches("assets/[^/]+/lang/en_us\\.json")).forEach(files::add);
        for (String f : files) {
            try (InputStream in = loader.getResourceAsStream(f)) {
                entries.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
            }
        }
        Language.inject(new Language(entries));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindTags() {
        Map<ResourceLocation, Map> byRegistry = new HashMap<>();
        tags.forEach((tag, ids) -> {
            Registry registry = BuiltInRegistries.REGISTRY.get(tag.registry().location());
            List<Holder> members = ids.stream().map(id -> (Holder) registry.getHolder(ResourceKey.create(registry.key(), id)).orElseThrow()).toList();
            byRegistry.computeIfAbsent(tag.registry().location(), k -> new LinkedHashMap<>()).put(tag, members);
        });
        byRegistry.forEach((name, bound) -> BuiltInRegistries.REGISTRY.get(name).bindTags(bound));
    }

    private void startWorld() {
        ((ModConfigSpec) modContainer.configs.get(ModConfig.Type.SERVER)).load(serverConfig);
        Map<ResourceKey<?>, Registry<?>> all = new HashMap<>(Map.of(Registries.BIOME, biomes, Registries.STRUCTURE, structures));
        BuiltInRegistries.REGISTRY.values().forEach(r -> all.put(r.key(), r));
        RegistryAccess access = new RegistryAccess(all);
        Map<BlockPos, BlockState> chunks = new HashMap<>();
        serverLevel = new ServerLevel(chunks, access, biomes.getHolder(ResourceKey.create(Registries.BIOME, ResourceLocation.parse("plains"))).orElseThrow());
        serverPlayer = new ServerPlayer(serverLevel);
        serverLevel.addFreshEntity(serverPlayer);
        all.remove(Registries.STRUCTURE); // a 1.21.1 client is never sent the structure registry
        minecraft.level = new ClientLevel(chunks, new RegistryAccess(all));
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.player.setUUID(serverPlayer.getUUID());
        minecraft.level.addFreshEntity(minecraft.player);
        serverPlayer.setPos(0.5, 64, 0.5);
        minecraft.player.setPos(0.5, 64, 0.5);
    }

    public void setBlock(int x, int y, int z, String id) {
        serverLevel.setBlockAndUpdate(new BlockPos(x, y, z), BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState());
    }
    public void setBiome(int x, int z, String id) {
        serverLevel.setBiome(x, z, biomes.getHolder(ResourceKey.create(Registries.BIOME, ResourceLocation.parse(id))).orElseThrow());
    }
    public void placeStructure(int x, int y, int z, String id) {
        serverLevel.getChunkSource().getGenerator().structureStarts.put(new BlockPos(x, y, z),
                structures.getHolder(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.parse(id))).orElseThrow());
    }
    /** Spawns the entity on the server, and its copy with the same UUID on the client. */
    public LivingEntity spawn(String typeId, double x, double y, double z) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(typeId));
        Entity onServer = type.create(serverLevel), onClient = type.create(minecraft.level);
        onServer.setPos(x, y, z);
        onClient.setPos(x, y, z);
        onClient.setUUID(onServer.getUUID());
        serverLevel.addFreshEntity(onServer);
        minecraft.level.addFreshEntity(onClient);
        return (LivingEntity) onServer;
    }
    /** Turns both copies of the player to look at a point. */
    public void lookAt(double x, double y, double z) {
        var eye = serverPlayer.getEyePosition(1f);
        double dx = x - eye.x, dy = y - eye.y, dz = z - eye.z;
        float yRot = (float) -Math.toDegrees(Math.atan2(dx, dz)), xRot = (float) -Math.toDegrees(Math.asin(dy / Math.sqrt(dx * dx + dy * dy + dz * dz)));
        for (Player p : List.of(serverPlayer, minecraft.player)) { p.setYRot(yRot); p.setXRot(xRot); }
    }
    public void setShiftKeyDown(boolean down) { serverPlayer.setShiftKeyDown(down); minecraft.player.setShiftKeyDown(down); }
    /** Puts a stack into a slot of the server's inventory, then syncs the client. */
    public void give(int slot, ItemStack stack) { serverPlayer.getInventory().setItem(slot, stack); sync(); }

    public InteractionResult useItem(InteractionHand hand) {
        LocalPlayer player = minecraft.player;
        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        // The client's use runs first and the server's follows at once in this thread, instead of
        // when the game's use-item packet reaches the server; each side checks its own cooldowns.
        InteractionResult result = stack.use(minecraft.level, player, hand).getResult();
        ItemStack onServer = serverPlayer.getItemInHand(hand);
        lastServerResult = serverPlayer.getCooldowns().isOnCooldown(onServer.getItem()) ? InteractionResult.PASS
                : onServer.use(serverLevel, serverPlayer, hand).getResult();
        sync();
        return result;
    }
    /**
     * The click runs only on the server and the client is then overwritten by sync; the game also
     * runs it on the client first as a prediction.
     */
    public void slotClick(int containerId, int slotId, int button, ClickType clickType) {
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.stillValid(serverPlayer)) menu.clicked(slotId, button, clickType, serverPlayer);
        sync();
    }
    /** The client's half of openMenu: its own menu from the extra data, and the registered screen. */
    public <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
        T menu = type.create(containerId, minecraft.player.getInventory(), extraData);
        minecraft.player.containerMenu = menu;
        MenuScreens.getScreenFactory(type, minecraft, containerId, title)
                .ifPresent(f -> minecraft.setScreen(f.create(menu, minecraft.player.getInventory(), title)));
    }
    public void closeScreen() {
        minecraft.setScreen(null);
        minecraft.player.closeContainer();
        serverPlayer.closeContainer();
        sync();
    }
    public void pressKey(KeyMapping key) {
        KeyMapping.click(InputConstants.getKey(key.getDefaultKey(), 0));
        tick();
    }
    /**
     * Posts the client tick events, counts down both cooldowns and checks the open menu; no
     * entities, blocks or server tick run here, unlike the game.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        serverPlayer.getCooldowns().tick();
        minecraft.player.getCooldowns().tick();
        if (serverPlayer.containerMenu != null && !serverPlayer.containerMenu.stillValid(serverPlayer)) closeScreen();
    }
    /** Copies the server's inventory and carried stack to the client. */
    public void sync() {
        for (int i = 0; i < serverPlayer.getInventory().getContainerSize(); i++) {
            minecraft.player.getInventory().setItem(i, serverPlayer.getInventory().getItem(i).copy());
        }
        minecraft.player.getInventory().selected = serverPlayer.getInventory().selected;
        if (serverPlayer.containerMenu != null && minecraft.player.containerMenu != null) {
            minecraft.player.containerMenu.setCarried(serverPlayer.containerMenu.getCarried().copy());
        }
    }

    /** Draws a frame: each level stage, the HUD layers, the GUI event, then the open screen. */
    public Frame renderFrame() {
        minecraft.renderBuffers().clear();
        Camera camera = new Camera(minecraft.player.getEyePosition(1f));
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, camera));
        minecraft.renderBuffers().bufferSource().endBatch();
        GuiGraphics g = new GuiGraphics();
        List<ResourceLocation> layers = new ArrayList<>();
        for (ResourceLocation layer : VanillaGuiLayers.ALL) {
            if (!NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(layer, g)).isCanceled()) layers.add(layer);
        }
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g));
        if (minecraft.screen != null) minecraft.screen.render(g, 0, 0, 0f);
        return new Frame(minecraft.renderBuffers().bufferSource().drawn, g.drawn, layers);
    }
}
