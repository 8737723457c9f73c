/*
 * Draws the scanner menu as flat grey rectangles, with a second panel to the right that lists
 * picker rows built from the scanner's custom data. Each installed ore, cable, fluid or mob module
 * adds a toggle row per entry, and the biome and structure modules add locate rows. rows()
 * rebuilds the list on every frame and every click, and layout() both draws it and finds the row
 * under the mouse, so hit-testing uses the same positions as drawing. A left click on a clickable
 * row sends a PickPacket with the row's button id; the server applies it, and the next frame reads
 * the changed tag.
 */
package com.example.scannermod.screen;

import com.example.scannermod.item.ScannerItem;
import com.example.scannermod.menu.ScannerMenu;
import com.example.scannermod.network.PickPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Plain-rectangle screen of the scanner menu, with a scrollable picker list to the right of the
 * panel: one section per installed filtered module.
 */
public class ScannerScreen extends AbstractContainerScreen<ScannerMenu> {

    /**
     * Width of the picker panel, which sits 4 pixels to the right of the main panel.
     */
    private static final int LIST_W = 160;
    private static final int HEADER = 0x202080, INFO = 0x206020, TEXT = 0x404040;

    /** One picker line; id is the menu button id, or -1 for lines that can't be clicked. */
    private record Row(String text, int id, ItemStack icon, int color) {}

    /**
     * Index of the first row shown. mouseScrolled moves it, and layout clamps it to the current
     * list.
     */
    private int scroll;

    public ScannerScreen(ScannerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        super.init();
        // Centres the panel and the list together.
        leftPos -= (LIST_W + 4) / 2;
        // Called before the first frame because rows() reads ORE_GROUPS, CABLE_GROUPS,
        // FLUID_GROUPS and MOB_TYPE_LIST.
        ScannerItem.initOreGroups();
        ScannerItem.initCableGroups();
        ScannerItem.initFluidGroups();
        ScannerItem.initMobTypes();
    }

    /**
     * The list starts 4 pixels past the right edge of the main panel.
     */
    private int listX() { return leftPos + imageWidth + 4; }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        g.fill(listX(), topPos, listX() + LIST_W, topPos + imageHeight, 0xFFC6C6C6);
        // The same grid ScannerMenu lays out: module row at y 20, inventory rows from y 84, hotbar
        // at y 142.
        for (int i = 0; i < 9; i++) {
            slotBg(g, 8 + i * 18, 20);
            slotBg(g, 8 + i * 18, 142);
            for (int row = 0; row < 3; row++) slotBg(g, 8 + i * 18, 84 + row * 18);
        }
    }

    private void slotBg(GuiGraphics g, int x, int y) {
        // An 18 by 18 darker square, starting one pixel up and to the left of the slot's 16 by 16
        // item area.
        g.fill(leftPos + x - 1, topPos + y - 1, leftPos + x + 17, topPos + y + 17, 0xFF8B8B8B);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        ItemStack stack = menu.scanner();
        // With the creative energy module installed, the label shows infinity instead of stored
        // and maximum energy.
        String energy = ScannerMenu.tag(stack).getBoolean("creativeEnergyModule") ? "∞/∞FE"
                : ScannerItem.getStoredEnergy(stack) + "/" + ScannerItem.getMaxEnergy(stack) + "FE";
        g.drawString(font, title, titleLabelX, titleLabelY, TEXT, false);
        g.drawString(font, energy, 8, 42, TEXT, false);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        // The list is drawn after super.render, so it sits on top of the container screen.
        layout(g, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // A null GuiGraphics makes layout hit-test only, without drawing.
            int id = layout(null, mouseX, mouseY);
            if (id >= 0) {
                PacketDistributor.sendToServer(new PickPacket(id));
                return true;
            }
        }
        // Other buttons, and clicks that miss every clickable row, fall through to the normal slot
        // handling.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (mouseX >= listX() && mouseX < listX() + LIST_W && mouseY >= topPos && mouseY < topPos + imageHeight) {
            // Each wheel event moves one row: scrolling up lowers the index and scrolling down
            // raises it. Only the lower bound is applied here; layout clamps the upper bound.
            scroll = Math.max(0, scroll - (int) Math.signum(scrollY));
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * Walks the visible rows from the scroll position, drawing them when g is set, and returns the
     * id of the clickable row under the mouse, or -1. Drawing and hit-testing share this layout.
     */
    private int layout(GuiGraphics g, double mouseX, double mouseY) {
        List<Row> rows = rows();
        // Clamps to the last row when the list has shrunk, for example after a module is removed;
        // an empty list gives max(0, -1) = 0.
        scroll = Math.max(0, Math.min(scroll, rows.size() - 1));
        int x = listX(), y = topPos + 4, hit = -1;
        for (int i = scroll; i < rows.size(); i++) {
            Row r = rows.get(i);
            // Rows with an icon are 18 pixels tall; text-only rows are the font's line height plus
            // 2.
            int h = r.icon().isEmpty() ? font.lineHeight + 2 : 18;
            // Stops at the first row that would cross the 4-pixel bottom margin; later rows are
            // reached by scrolling.
            if (y + h > topPos + imageHeight - 4) break;
            if (g != null) {
                int textX = x + 4;
                if (!r.icon().isEmpty()) {
                    g.renderItem(r.icon(), x + 2, y + 1);
                    textX = x + 20;
                }
                // Centres the text vertically in the row, then shifts it down one pixel.
                g.drawString(font, r.text(), textX, y + (h - font.lineHeight) / 2 + 1, r.color(), false);
            }
            // Only rows with an id of 0 or more count as hits, across the whole list width.
            if (r.id() >= 0 && mouseX >= x && mouseX < x + LIST_W && mouseY >= y && mouseY < y + h) hit = r.id();
            y += h;
        }
        return hit;
    }

    /**
     * Sections always appear in this order: ores, cables, fluids, mobs, biomes, structures.
     */
    private List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        CompoundTag t = ScannerMenu.tag(menu.scanner());
        if (t.getBoolean("scanModule"))
            toggles(rows, "Ores", List.copyOf(ScannerItem.ORE_GROUPS.keySet()), t, "oreFilter", ScannerMenu.ORE_BUTTONS, null);
        if (t.getBoolean("cableModule"))
            toggles(rows, "Cables", List.copyOf(ScannerItem.CABLE_GROUPS.keySet()), t, "cableFilter", ScannerMenu.CABLE_BUTTONS, ScannerItem.CABLE_ICON_ITEMS);
        if (t.getBoolean("fluidModule"))
            toggles(rows, "Fluids", List.copyOf(ScannerItem.FLUID_GROUPS.keySet()), t, "fluidFilter", ScannerMenu.FLUID_BUTTONS, null);
        // Mob rows show the display names of the entity types, in MOB_TYPE_LIST order.
        if (t.getBoolean("mobModule"))
            toggles(rows, "Mobs", ScannerItem.MOB_TYPE_LIST.stream().map(type -> type.getDescription().getString()).toList(),
                    t, "mobFilter", ScannerMenu.MOB_BUTTONS, null);
        if (t.getBoolean("biomeModule"))
            locates(rows, "Biomes", ScannerMenu.biomeIds(minecraft.level), t, "lastBiome", ScannerMenu.BIOME_BUTTONS);
        if (t.getBoolean("structureModule"))
            locates(rows, "Structures", menu.structures(), t, "lastStructure", ScannerMenu.STRUCTURE_BUTTONS);
        return rows;
    }

    private static void toggles(List<Row> rows, String header, List<String> names, CompoundTag t, String key,
                                int base, Map<String, ResourceLocation> icons) {
        rows.add(new Row(header, -1, ItemStack.EMPTY, HEADER));
        long[] mask = ScannerMenu.readFilter(t, key);
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            // For example, i = 70 tests bit 6 of mask[1].
            boolean on = (mask[i >> 6] & (1L << (i & 63))) != 0;
            ResourceLocation icon = icons == null ? null : icons.get(name);
            // A set bit shows as [x] and a clear one as [ ]; the row's id is base + i.
            rows.add(new Row((on ? "[x] " : "[ ] ") + name, base + i,
                    icon == null ? ItemStack.EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(icon)), TEXT));
        }
    }

    /** A locate section: what was found last (name, then position), then one row per id. */
    private static void locates(List<Row> rows, String header, List<ResourceLocation> ids, CompoundTag t,
                                String prefix, int base) {
        rows.add(new Row(header, -1, ItemStack.EMPTY, HEADER));
        // The found lines appear only after a locate that hit, because clickMenuButton removes
        // both keys on a miss.
        if (t.contains(prefix + "Name")) {
            BlockPos p = BlockPos.of(t.getLong(prefix + "Pos"));
            rows.add(new Row("Found: " + t.getString(prefix + "Name"), -1, ItemStack.EMPTY, INFO));
            rows.add(new Row("at " + p.getX() + ", " + p.getY() + ", " + p.getZ(), -1, ItemStack.EMPTY, INFO));
        }
        // One clickable row per id, in list order, with id base + i.
        for (int i = 0; i < ids.size(); i++) rows.add(new Row(ids.get(i).toString(), base + i, ItemStack.EMPTY, TEXT));
    }
}
