/*
 * Swaps the number of offers a Ribbit gets when its trades are updated for the value stored in
 * Utils. It injects just after the first Sets.newHashSet call in updateTrades and writes into an
 * int local variable there, so the rest of the method uses that count.
 */
package com.syrelor.morejsribbits.mixin;

import com.syrelor.morejsribbits.MoreJSRibbitsMod;
import com.syrelor.morejsribbits.Utils;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.yungnickyoung.minecraft.ribbits.entity.RibbitEntity;
import com.yungnickyoung.minecraft.ribbits.module.RibbitTradeModule;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RibbitTradeModule.class)
public class RibbitTradeModuleMixin {

    @Inject(
        method = "updateTrades",
        at = @At(
            value = "INVOKE",
            target = "Lcom/google/common/collect/Sets;newHashSet()Ljava/util/HashSet;",
            shift = At.Shift.AFTER,
            ordinal = 0
        ),
        remap = false
    )
    private static void applyOfferCount(RibbitEntity ribbit, CallbackInfo ci, @Local LocalIntRef offerCountRef) {
        try {
            // The count comes from the Ribbit's profession, so the override matches the entry that
            // scripts set for that profession.
            offerCountRef.set(Utils.getOfferCount(ribbit.getRibbitData().getProfession()));
        } catch (Exception e) {
            // If this fails, the local keeps the value the method had already given it.
            MoreJSRibbitsMod.LOG.error("Failed to update ribbit trades", e);
        }
    }
}
