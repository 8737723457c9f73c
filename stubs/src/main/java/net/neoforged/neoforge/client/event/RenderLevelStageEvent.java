// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, Camera camera) { this.stage = stage; this.camera = camera; }
    public Stage getStage() { return stage; }
    public Camera getCamera() { return camera; }

    /**
     * The game has more stages, such as AFTER_SKY.
     */
    public enum Stage { AFTER_SOLID_BLOCKS, AFTER_ENTITIES, AFTER_LEVEL }
}
