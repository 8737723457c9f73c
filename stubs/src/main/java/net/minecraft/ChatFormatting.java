// Stand-in.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only four of Minecraft's formatting values exist here.
     */
    GREEN(0x55FF55), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) { this.color = color; }
    public Integer getColor() { return color; }
}
