// Stand-in for the ribbit mod's professions.
package com.yungnickyoung.minecraft.ribbits.module;

import com.yungnickyoung.minecraft.ribbits.data.RibbitProfession;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RibbitProfessionModule {

    private static final Map<String, RibbitProfession> PROFESSIONS = Map.of(
        "ribbits:fisherman", new RibbitProfession("fisherman"),
        "ribbits:gardener", new RibbitProfession("gardener"));

    /** Null for an unknown id. */
    public static RibbitProfession getProfession(ResourceLocation id) {
        return PROFESSIONS.get(id.toString());
    }
}
