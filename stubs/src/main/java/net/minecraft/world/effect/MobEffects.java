// Stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
    /**
     * A keyless direct holder, so is(ResourceKey) gives false, unlike Minecraft's registered one.
     */
    public static final Holder<MobEffect> GLOWING = Holder.direct(new MobEffect());
}
