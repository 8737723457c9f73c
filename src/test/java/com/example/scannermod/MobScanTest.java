/*
 * Spawns a zombie, a cow and a warden near the origin. Each mob module scan makes the mobs glow,
 * puts each one on a scoreboard team for its category, and fills MobScanHighlight with their
 * names. A row ticked in the picker limits the scan to that type, and only a scanned mob gets a
 * name label when looked at.
 */
package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scannermod.client.MobScanHighlight;

import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobScanTest extends ModHost {
    static LivingEntity zombie, cow, warden;

    @BeforeAll
    static void load() throws Exception {
        boot(h -> {});
        zombie = host.spawn("zombie", 4.5, 64, 0.5);
        cow = host.spawn("cow", -3.5, 64, 0.5);
        warden = host.spawn("warden", 0.5, 64, 6.5);
    }

    private static PlayerTeam team(LivingEntity mob) { return host.serverLevel.getScoreboard().getPlayersTeam(mob.getStringUUID()); }

    @Test
    void mobScanMakesEveryMobGlowOnItsTeam() {
        give(0, 50000, "mobModule");
        useAfterCooldown();
        // Glowing lasts 200 ticks on every mob found.
        for (LivingEntity mob : List.of(zombie, cow, warden)) assertEquals(200, mob.getEffect(MobEffects.GLOWING).getDuration());
        assertEquals("sonar_m_hostile", team(zombie).getName());
        assertEquals("sonar_m_passive", team(cow).getName());
        // The warden goes on the boss team, which is coloured light purple.
        assertEquals("sonar_m_boss", team(warden).getName());
        assertEquals(ChatFormatting.LIGHT_PURPLE, team(warden).getColor());
        assertEquals(Set.of("Zombie", "Cow", "Warden"), Set.copyOf(MobScanHighlight.get().values()));
        // 50000 minus 45000 means a mob scan costs 5000.
        assertEquals(45000, com.example.scannermod.item.ScannerItem.getStoredEnergy(held()));
    }

    @Test
    void aMobFilterKeepsOnlyThePickedTypesAndTheirNameIsShown() {
        give(0, 50000, "mobModule");
        openScreen(InteractionHand.MAIN_HAND);
        clickRow("[ ] Cow");
        host.closeScreen();
        useAfterCooldown();
        assertEquals(Set.of("Cow"), Set.copyOf(MobScanHighlight.get().values()));
        // Only the cow's UUID is on its team, so the zombie and the warden were not added.
        assertEquals(Set.of(cow.getStringUUID()), Set.copyOf(team(cow).getPlayers()));

        host.lookAt(-3.5, 65, 0.5);
        assertTrue(host.renderFrame().texts().contains("Cow"));
        // The zombie was not scanned, so looking at it shows no label.
        host.lookAt(4.5, 65, 0.5);
        assertFalse(host.renderFrame().texts().contains("Zombie"));
    }
}
