// Stand-in.
package net.minecraft.world.scores;

import java.util.*;
import net.minecraft.*;

public class PlayerTeam {
    private final String name;
    final Set<String> players = new LinkedHashSet<>();
    private ChatFormatting color = ChatFormatting.WHITE;

    PlayerTeam(String name) { this.name = name; }

    public String getName() { return name; }
    public Collection<String> getPlayers() { return players; }
    public void setColor(ChatFormatting color) { this.color = color; }
    public ChatFormatting getColor() { return color; }
    /**
     * Ignored; the game stores this flag on the team.
     */
    public void setSeeFriendlyInvisibles(boolean see) {}
}
