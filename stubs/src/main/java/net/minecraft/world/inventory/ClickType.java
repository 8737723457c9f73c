// Stand-in.
package net.minecraft.world.inventory;

/**
 * Only PICKUP of Minecraft's click types.
 */
public enum ClickType { PICKUP }
