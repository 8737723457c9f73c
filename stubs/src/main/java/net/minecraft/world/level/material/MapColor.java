// Stand-in.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor METAL = new MapColor(6, 0xA7A7A7);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor COLOR_BLUE = new MapColor(25, 0x334CB2);

    public final int id, col;

    private MapColor(int id, int col) { this.id = id; this.col = col; }
}
