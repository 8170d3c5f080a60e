// Stand-in for the ribbit mod's RibbitProfession.
package com.yungnickyoung.minecraft.ribbits.data;

public record RibbitProfession(String name) {}
