/*
 * Adds Ribbit trade methods to the MoreJS villager trading event so scripts can call them. Each
 * new event first resets the Ribbit trades and offer counts through Utils.reloadRibbitTrades. The
 * script's calls then edit RibbitTradeModule.TRADES_BY_PROFESSION and the Utils offer counts
 * directly. Because of this order, script changes do not pile up across reloads.
 */
package com.syrelor.morejsribbits.mixin;

import com.syrelor.morejs.features.villager.events.VillagerTradingEventJS;
import com.syrelor.morejsribbits.Utils;
import com.yungnickyoung.minecraft.ribbits.entity.trade.ItemListing;
import com.yungnickyoung.minecraft.ribbits.module.RibbitProfessionModule;
import com.yungnickyoung.minecraft.ribbits.module.RibbitTradeModule;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VillagerTradingEventJS.class, remap = false)
public class VillagerTradingEventJSMixin {

    // MoreJS builds a new event on every script reload, before any script sees it.
    @Inject(method = "<init>", at = @At("TAIL"))
    private void reloadRibbitTrades(CallbackInfo ci) {
        Utils.reloadRibbitTrades();
    }

    @Unique
    public void removeRibbitTrades() {
        // Removes the trades for every profession; the next reload restores them from the
        // snapshot.
        RibbitTradeModule.TRADES_BY_PROFESSION.clear();
    }

    @Unique
    public void removeRibbitTrades(ResourceLocation profession) {
        final var ribbitProf = RibbitProfessionModule.getProfession(profession);
        if (ribbitProf == null) {
            // An unknown profession id fails the script call, so no map entry is made under a null
            // key.
            throw new IllegalArgumentException("Profession " + profession + " is not a valid RibbitProfession");
        }
        RibbitTradeModule.TRADES_BY_PROFESSION.remove(ribbitProf);
    }

    @Unique
    public void addRibbitTrades(ResourceLocation profession, VillagerTrades.ItemListing... trades) {
        final var ribbitProf = RibbitProfessionModule.getProfession(profession);
        if (ribbitProf == null) {
            throw new IllegalArgumentException("Profession " + profession + " is not a valid RibbitProfession");
        }

        // A profession with no entry starts from an empty array, so the added trades become its
        // whole list.
        final var currentTrades = RibbitTradeModule.TRADES_BY_PROFESSION.computeIfAbsent(ribbitProf, k -> new ItemListing[0]);
        final var newTrades = new ArrayList<>(Arrays.asList(currentTrades));
        for (VillagerTrades.ItemListing trade : trades) {
            newTrades.add(Utils.wrap(trade));
        }

        // A new array takes the place of the old one because arrays cannot grow; for example, 3
        // existing trades plus 2 added trades give 5, in the order they were passed.
        RibbitTradeModule.TRADES_BY_PROFESSION.put(ribbitProf, newTrades.toArray(new ItemListing[0]));
    }

    @Unique
    public void setRibbitOfferAmount(ResourceLocation profession, int count) {
        final var ribbitProf = RibbitProfessionModule.getProfession(profession);
        if (ribbitProf == null) {
            throw new IllegalArgumentException("Profession " + profession + " is not a valid RibbitProfession");
        }
        // The override lasts until the next reload clears OFFER_COUNTS.
        Utils.setOfferCount(ribbitProf, count);
    }

    @Unique
    public void setRibbitOfferAmount(int count) {
        // Sets the fallback count for every profession that has no count of its own.
        Utils.setOfferCount(count);
    }
}
