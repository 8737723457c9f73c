/*
 * Draws client-side feedback for scan results: after entities render it outlines highlighted
 * blocks grouped by colour, and on the HUD it names the highlighted block or scanned mob under the
 * crosshair. Both paths read ScanHighlight and MobScanHighlight afresh each frame, so nothing is
 * cached here between frames. Outlines flow from onRenderLevel to renderGroupOutline per colour
 * group, then through the per-axis edge tests into drawLine. The hotbar is also hidden while the
 * scanner screen is open.
 */
package com.example.scannermod.client;

import com.example.scannermod.screen.ScannerScreen;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = "sonar", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class ClientEventHandlers {

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Only the after-entities stage draws; other stages return so the lines are emitted once
        // per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;

        Map<BlockPos, float[]> highlighted = ScanHighlight.get();
        if (highlighted.isEmpty()) return;

        // A fresh PoseStack shifted by the negative camera position lets the outline code pass
        // plain world block coordinates.
        PoseStack poseStack = new PoseStack();
        Vec3 camPos = event.getCamera().getPosition();
        MultiBufferSource.BufferSource bufferSource =
                Minecraft.getInstance().renderBuffers().bufferSource();
        VertexConsumer lines = bufferSource.getBuffer(ScannerRenderTypes.SCANNER_LINES);

        poseStack.pushPose();
        poseStack.translate(-camPos.x, -camPos.y, -camPos.z);

        // Group positions by color key
        Map<String, Set<BlockPos>> groups = new LinkedHashMap<>();
        // Grouping by exact colour means outlines are computed among same-coloured blocks only, so
        // touching blocks of different colours each keep their own border; overwriting the colour
        // per key is harmless because every array with one key has equal first three components,
        // the only ones read.
        Map<String, float[]> groupColors = new LinkedHashMap<>();

        for (Map.Entry<BlockPos, float[]> entry : highlighted.entrySet()) {
            float[] c = entry.getValue();
            String key = colorKey(c);
            groups.computeIfAbsent(key, k -> new HashSet<>()).add(entry.getKey());
            groupColors.put(key, c);
        }

        // Render each group
        for (Map.Entry<String, Set<BlockPos>> groupEntry : groups.entrySet()) {
            float[] c = groupColors.get(groupEntry.getKey());
            // Boost saturation
            float avg = (c[0] + c[1] + c[2]) / 3.0f;
            float sat = 2.8f;
            float r = Math.max(0, Math.min(1, avg + (c[0] - avg) * sat));
            float g = Math.max(0, Math.min(1, avg + (c[1] - avg) * sat));
            float b = Math.max(0, Math.min(1, avg + (c[2] - avg) * sat));
            renderGroupOutline(poseStack, lines, groupEntry.getValue(), r, g, b);
        }

        poseStack.popPose();
        // Flushes just the scanner line buffer so the outlines are drawn now rather than with the
        // rest of the shared buffers.
        bufferSource.endBatch(ScannerRenderTypes.SCANNER_LINES);
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        GuiGraphics gui = event.getGuiGraphics();
        Font font = mc.font;
        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();
        // Labels are drawn at 65 percent of font size; widths are multiplied by the same factor so
        // centring and the background box fit the shrunken text.
        float scale = 0.65f;

        // Block name
        Map<BlockPos, float[]> highlighted = ScanHighlight.get();
        if (!highlighted.isEmpty()) {
            BlockPos hitPos = raycastHighlighted(mc, highlighted, 128.0);
            if (hitPos != null) {
                Component name = mc.level.getBlockState(hitPos).getBlock().getName();
                float displayW = font.width(name) * scale;
                float screenX = (sw - displayW) / 2.0f;
                // Both labels use this spot 14 pixels below screen centre; when a block and a mob
                // are both hit, the mob label is painted over the block label.
                float screenY = sh / 2.0f + 14;

                // Dark background
                gui.fill((int) screenX - 4, (int) screenY - 2,
                        (int)(screenX + displayW) + 4, (int)(screenY + font.lineHeight * scale) + 2,
                        0x80000000);

                gui.pose().pushPose();
                gui.pose().translate(screenX, screenY, 0);
                gui.pose().scale(scale, scale, 1.0f);
                // Colour -1 is opaque white in ARGB, and the final false turns off the text
                // shadow.
                gui.drawString(font, name, 0, 0, -1, false);
                gui.pose().popPose();
            }
        }

        // Entity name
        Map<UUID, String> mobHighlighted = MobScanHighlight.get();
        if (!mobHighlighted.isEmpty()) {
            String mobName = raycastMob(mc, mobHighlighted, 128.0);
            if (mobName != null) {
                float displayW = font.width(mobName) * scale;
                float screenX = (sw - displayW) / 2.0f;
                float screenY = sh / 2.0f + 14;

                gui.fill((int) screenX - 4, (int) screenY - 2,
                        (int)(screenX + displayW) + 4, (int)(screenY + font.lineHeight * scale) + 2,
                        0x80000000);

                gui.pose().pushPose();
                gui.pose().translate(screenX, screenY, 0);
                gui.pose().scale(scale, scale, 1.0f);
                gui.drawString(font, mobName, 0, 0, -1, false);
                gui.pose().popPose();
            }
        }
    }

    /**
     * Returns the scan-map name of the nearest tracked entity whose bounding box, grown by 0.1 on
     * each side, the look ray crosses within maxDist, or null if none; only entities the client is
     * rendering are tested, and squared distances suffice to pick the nearer hit.
     */
    private static String raycastMob(Minecraft mc, Map<UUID, String> mobs, double maxDist) {
        Vec3 eye = mc.player.getEyePosition(1.0f);
        Vec3 end = eye.add(mc.player.getLookAngle().scale(maxDist));
        String nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (!mobs.containsKey(entity.getUUID())) continue;
            Optional<Vec3> hit = entity.getBoundingBox().inflate(0.1).clip(eye, end);
            if (hit.isPresent()) {
                double d = hit.get().distanceToSqr(eye);
                if (d < nearestDist) {
                    nearestDist = d;
                    nearest = mobs.get(entity.getUUID());
                }
            }
        }
        return nearest;
    }

    /**
     * Tests the look ray against each highlighted position's unit box and returns the nearest
     * crossed one, or null. Only highlighted positions are tested, so unhighlighted blocks in
     * between do not stop the hit, and the work grows with the number of highlights each frame.
     */
    private static BlockPos raycastHighlighted(Minecraft mc, Map<BlockPos, float[]> highlighted, double maxDist) {
        Vec3 eye = mc.player.getEyePosition(1.0f);
        Vec3 end = eye.add(mc.player.getLookAngle().scale(maxDist));
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (BlockPos pos : highlighted.keySet()) {
            Optional<Vec3> hit = new AABB(pos).clip(eye, end);
            if (hit.isPresent()) {
                double d = hit.get().distanceToSqr(eye);
                if (d < nearestDist) {
                    nearestDist = d;
                    nearest = pos;
                }
            }
        }
        return nearest;
    }

    /**
     * Uses the raw bit patterns of the first three channels, so colours share a group only when
     * all three floats are bitwise equal; 0.5 and 0.50001 land in separate groups.
     */
    private static String colorKey(float[] c) {
        return Float.floatToRawIntBits(c[0]) + "," + Float.floatToRawIntBits(c[1]) + "," + Float.floatToRawIntBits(c[2]);
    }

    /**
     * Draws the outline of a group of blocks: each block edge is drawn once, and only
     * when an odd number of the four blocks sharing that edge belong to the group.
     */
    private static void renderGroupOutline(PoseStack ps, VertexConsumer vc,
                                           Set<BlockPos> group,
                                           float r, float g, float b) {
        // Edges already checked, so shared edges are not drawn twice
        Set<String> drawn = new HashSet<>();

        // Each block offers its twelve edges, named by the edge's lowest corner, and neighbours
        // name shared edges identically so the drawn set stops the second visit. For blocks
        // (0,0,0) and (1,0,0), the vertical edge at x=1, z=0 sees two group blocks, an even count,
        // so the seam is skipped, while the edge at x=0, z=0 sees one and is drawn.
        for (BlockPos pos : group) {
            int x = pos.getX(), y = pos.getY(), z = pos.getZ();

            // ── Vertical edges (along Y) — lines in Y ──
            tryYEdge(ps, vc, group, drawn, x, y, z, r, g, b);
            tryYEdge(ps, vc, group, drawn, x+1, y, z, r, g, b);
            tryYEdge(ps, vc, group, drawn, x, y, z+1, r, g, b);
            tryYEdge(ps, vc, group, drawn, x+1, y, z+1, r, g, b);

            // ── Horizontal edges (along X) — lines in X ──
            tryXEdge(ps, vc, group, drawn, x, y, z, r, g, b);
            tryXEdge(ps, vc, group, drawn, x, y+1, z, r, g, b);
            tryXEdge(ps, vc, group, drawn, x, y, z+1, r, g, b);
            tryXEdge(ps, vc, group, drawn, x, y+1, z+1, r, g, b);

            // ── Horizontal edges (along Z) — lines in Z ──
            tryZEdge(ps, vc, group, drawn, x, y, z, r, g, b);
            tryZEdge(ps, vc, group, drawn, x+1, y, z, r, g, b);
            tryZEdge(ps, vc, group, drawn, x, y+1, z, r, g, b);
            tryZEdge(ps, vc, group, drawn, x+1, y+1, z, r, g, b);
        }
    }

    /**
     * A vertical edge at (cx, cz) in layer y touches the blocks with x in cx-1..cx and z in
     * cz-1..cz; one or three members mean an outer or inner corner, while two (a flat wall or a
     * diagonal pair) or four (interior) give no line.
     */
    private static void tryYEdge(PoseStack ps, VertexConsumer vc,
                                  Set<BlockPos> group, Set<String> drawn,
                                  int cx, int y, int cz,
                                  float r, float g, float b) {
        // The axis prefix keeps X, Y and Z edge keys apart when they start at the same corner.
        if (!drawn.add("y:" + cx + "," + y + "," + cz)) return;
        int n = (group.contains(new BlockPos(cx-1, y, cz-1)) ? 1 : 0)
              + (group.contains(new BlockPos(cx,   y, cz-1)) ? 1 : 0)
              + (group.contains(new BlockPos(cx-1, y, cz))   ? 1 : 0)
              + (group.contains(new BlockPos(cx,   y, cz))   ? 1 : 0);
        if (n % 2 == 1) {
            drawLine(ps, vc, cx, y, cz, cx, y+1, cz, r, g, b);
        }
    }

    /**
     * Same parity test for an edge from x to x+1, whose four surrounding blocks span cy-1..cy and
     * cz-1..cz.
     */
    private static void tryXEdge(PoseStack ps, VertexConsumer vc,
                                  Set<BlockPos> group, Set<String> drawn,
                                  int x, int cy, int cz,
                                  float r, float g, float b) {
        if (!drawn.add("x:" + x + "," + cy + "," + cz)) return;
        int n = (group.contains(new BlockPos(x, cy-1, cz-1)) ? 1 : 0)
              + (group.contains(new BlockPos(x, cy,   cz-1)) ? 1 : 0)
              + (group.contains(new BlockPos(x, cy-1, cz))   ? 1 : 0)
              + (group.contains(new BlockPos(x, cy,   cz))   ? 1 : 0);
        if (n % 2 == 1) {
            drawLine(ps, vc, x, cy, cz, x+1, cy, cz, r, g, b);
        }
    }

    /**
     * Same parity test for an edge from z to z+1, whose four surrounding blocks span cx-1..cx and
     * cy-1..cy.
     */
    private static void tryZEdge(PoseStack ps, VertexConsumer vc,
                                  Set<BlockPos> group, Set<String> drawn,
                                  int cx, int cy, int z,
                                  float r, float g, float b) {
        if (!drawn.add("z:" + cx + "," + cy + "," + z)) return;
        int n = (group.contains(new BlockPos(cx-1, cy-1, z)) ? 1 : 0)
              + (group.contains(new BlockPos(cx,   cy-1, z)) ? 1 : 0)
              + (group.contains(new BlockPos(cx-1, cy,   z)) ? 1 : 0)
              + (group.contains(new BlockPos(cx,   cy,   z)) ? 1 : 0);
        if (n % 2 == 1) {
            drawLine(ps, vc, cx, cy, z, cx, cy, z+1, r, g, b);
        }
    }

    /**
     * Emits one segment as two fully opaque vertices, each carrying the segment's unit direction
     * as its normal; the zero-length check prevents division by zero, though every edge passed in
     * here is one block long.
     */
    private static void drawLine(PoseStack ps, VertexConsumer vc,
                                  double x1, double y1, double z1,
                                  double x2, double y2, double z2,
                                  float r, float g, float b) {
        PoseStack.Pose pose = ps.last();
        float dx = (float)(x2 - x1), dy = (float)(y2 - y1), dz = (float)(z2 - z1);
        float len = (float) Math.sqrt(dx*dx + dy*dy + dz*dz);
        if (len == 0) return;
        float nx = dx/len, ny = dy/len, nz = dz/len;
        vc.addVertex(pose, (float) x1, (float) y1, (float) z1).setColor(r, g, b, 1.0f).setNormal(pose, nx, ny, nz);
        vc.addVertex(pose, (float) x2, (float) y2, (float) z2).setColor(r, g, b, 1.0f).setNormal(pose, nx, ny, nz);
    }

    @SubscribeEvent
    public static void onRenderHotbar(RenderGuiLayerEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        // While the scanner screen is open only the hotbar layer is cancelled; all other HUD
        // layers still render.
        if (mc.screen instanceof ScannerScreen) {
            if (event.getName().equals(VanillaGuiLayers.HOTBAR)) {
                event.setCanceled(true);
            }
        }
    }
}
