// Stand-in.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
