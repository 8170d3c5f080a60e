/*
 * Keeps the Ribbit trade state that scripts can change and turns it back to a known starting
 * point. On its first run, reloadRibbitTrades copies the Ribbits trade map into
 * CACHED_PROFESSION_TRADES, and every later run rebuilds the live map from that copy. Scripts then
 * edit the live map, and updateTrades reads the per-profession offer counts through getOfferCount.
 */
package com.syrelor.morejsribbits;

import com.google.common.collect.Maps;
import com.yungnickyoung.minecraft.ribbits.data.RibbitProfession;
import com.yungnickyoung.minecraft.ribbits.entity.trade.ItemListing;
import com.yungnickyoung.minecraft.ribbits.module.RibbitTradeModule;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.world.entity.npc.VillagerTrades;

public final class Utils {

    /**
     * Offer count for any profession with no entry in OFFER_COUNTS; it can be changed at runtime
     * and goes back to 4 on each reload.
     */
    private static int DEFAULT_OFFER_COUNT = 4; // 4 is the default
    private static final Map<RibbitProfession, Integer> OFFER_COUNTS = new HashMap<>();

    @Nullable
    public static Map<RibbitProfession, ItemListing[]> CACHED_PROFESSION_TRADES;

    /**
     * The method reference works only because the two ItemListing types have matching getOffer
     * signatures, so a vanilla villager trade can be stored in the Ribbits trade arrays.
     */
    public static ItemListing wrap(VillagerTrades.ItemListing trade) {
        return trade::getOffer;
    }

    public static int getOfferCount(RibbitProfession profession) {
        return OFFER_COUNTS.getOrDefault(profession, DEFAULT_OFFER_COUNT);
    }

    public static void setOfferCount(RibbitProfession profession, int count) {
        OFFER_COUNTS.put(profession, count);
    }

    /**
     * Changes the fallback value for every profession without its own entry, for example
     * setOfferCount(6) then getOfferCount on an unlisted profession returns 6.
     */
    public static void setOfferCount(int count) {
        DEFAULT_OFFER_COUNT = count;
    }

    public static void reloadRibbitTrades() {
        try {
            DEFAULT_OFFER_COUNT = 4;
            OFFER_COUNTS.clear();
        } catch (Exception e) {
            MoreJSRibbitsMod.LOG.error("Failed to clear offer counts", e);
        }

        try {
            // The snapshot is taken once, so it holds the trades as they were before any script
            // edited them; later reloads never overwrite it.
            if (CACHED_PROFESSION_TRADES == null) {
                CACHED_PROFESSION_TRADES = Util.make(
                    Maps.newHashMap(),
                    map -> RibbitTradeModule.TRADES_BY_PROFESSION.forEach((profession, trades) -> {
                        map.put(profession, trades.clone());
                    })
                );
            }
        } catch (Exception e) {
            MoreJSRibbitsMod.LOG.error("Failed to backup ribbit trades", e);
            // Returning here leaves the live map as it is when no snapshot exists, instead of
            // clearing it with nothing to restore.
            return;
        }

        try {
            RibbitTradeModule.TRADES_BY_PROFESSION.clear();
            CACHED_PROFESSION_TRADES.forEach((ribbitProfession, itemListings) -> {
                // Each array is cloned again so that script edits to the live arrays cannot reach
                // the snapshot; the listings inside are shared.
                RibbitTradeModule.TRADES_BY_PROFESSION.put(ribbitProfession, itemListings.clone());
            });
        } catch (Exception e) {
            MoreJSRibbitsMod.LOG.error("Failed to reload ribbit trades", e);
        }
    }
}
