// Stand-in for the ribbit mod's trade listing.
package com.yungnickyoung.minecraft.ribbits.entity.trade;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public interface ItemListing {
    MerchantOffer getOffer(Entity trader, RandomSource random);
}
