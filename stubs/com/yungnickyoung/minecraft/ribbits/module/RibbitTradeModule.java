// Stand-in for the ribbit mod's trade module.
package com.yungnickyoung.minecraft.ribbits.module;

import com.google.common.collect.Sets;
import com.yungnickyoung.minecraft.ribbits.data.RibbitProfession;
import com.yungnickyoung.minecraft.ribbits.entity.RibbitEntity;
import com.yungnickyoung.minecraft.ribbits.entity.trade.ItemListing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;

public class RibbitTradeModule {

    public static final Map<RibbitProfession, ItemListing[]> TRADES_BY_PROFESSION = new HashMap<>();

    /** Gives the ribbit offers from offerCount distinct listings of its profession. */
    public static void updateTrades(RibbitEntity ribbit) {
        int offerCount = 2;
        final var picked = Sets.<Integer>newHashSet();
        final var listings = TRADES_BY_PROFESSION.getOrDefault(ribbit.getRibbitData().getProfession(), new ItemListing[0]);
        final var random = RandomSource.create();
        while (picked.size() < Math.min(offerCount, listings.length)) {
            picked.add(random.nextInt(listings.length));
        }
        picked.forEach(index -> ribbit.getOffers().add(listings[index].getOffer(ribbit, random)));
    }
}
