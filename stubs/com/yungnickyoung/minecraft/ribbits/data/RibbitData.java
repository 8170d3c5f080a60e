// Stand-in for the ribbit mod's RibbitData.
package com.yungnickyoung.minecraft.ribbits.data;

public record RibbitData(RibbitProfession getProfession) {}
