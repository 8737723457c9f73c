// Stand-in.
package net.minecraft.world.item;

public interface TooltipFlag {
    /**
     * Only NORMAL, with no isAdvanced; the game also has ADVANCED.
     */
    TooltipFlag NORMAL = new TooltipFlag() {};
}
