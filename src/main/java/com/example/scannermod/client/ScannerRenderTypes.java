/*
 * Defines one render type, SCANNER_LINES, for scan outlines: the vanilla line shader with
 * position, colour and normal per vertex, drawn in LINES mode with two vertices per edge. The
 * buffer is 256 bytes, with no crumbling and no sorting on upload. The composite state adds a 2.0
 * line width and turns off the depth test.
 */
package com.example.scannermod.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;

import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Extends RenderType only to reach its protected state shards.
 */
@OnlyIn(Dist.CLIENT)
public class ScannerRenderTypes extends RenderType {

    /** Coloured lines with normals, drawn without a depth test so outlines show through terrain. */
    public static final RenderType SCANNER_LINES = create("sonar_scanner_lines",
            DefaultVertexFormat.POSITION_COLOR_NORMAL, VertexFormat.Mode.LINES, 256, false, false,
            CompositeState.builder()
                    .setShaderState(RENDERTYPE_LINES_SHADER)
                    .setLineState(new LineStateShard(OptionalDouble.of(2.0)))
                    .setDepthTestState(NO_DEPTH_TEST)
                    .createCompositeState(false));

    private ScannerRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                               boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setup, clear);
    }
}
