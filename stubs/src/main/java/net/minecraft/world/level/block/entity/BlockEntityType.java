// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
}
