// The start: the host's part in one script run. Nothing weaves mixins here: handlers are called directly.
package example;

import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.syrelor.morejsribbits.MoreJSRibbitsMod;
import com.syrelor.morejsribbits.mixin.RibbitTradeModuleMixin;
import com.syrelor.morejsribbits.mixin.VillagerTradingEventJSMixin;
import com.yungnickyoung.minecraft.ribbits.entity.RibbitEntity;
import com.yungnickyoung.minecraft.ribbits.entity.trade.ItemListing;
import com.yungnickyoung.minecraft.ribbits.module.RibbitProfessionModule;
import com.yungnickyoung.minecraft.ribbits.module.RibbitTradeModule;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.trading.MerchantOffer;

public final class Start {

    public static final class IntRef implements LocalIntRef {
        private int value;

        public IntRef(int value) {
            this.value = value;
        }

        public int get() {
            return value;
        }

        public void set(int value) {
            this.value = value;
        }
    }

    /**
     * Invokes every declared method with this name, overloads included, passing exactly the given
     * arguments. Woven mixin code is instead entered from its target method with that method's own
     * values.
     */
    public static void callHandler(Class<?> mixin, String handler, Object target, Object... args) throws Exception {
        for (final var method : mixin.getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(target, args);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new MoreJSRibbitsMod();
        final var fisherman = ResourceLocation.parse("ribbits:fisherman");
        final var profession = RibbitProfessionModule.getProfession(fisherman);
        RibbitTradeModule.TRADES_BY_PROFESSION.put(profession, new ItemListing[] {(trader, random) -> new MerchantOffer("4 emeralds", "rod")});

        final var event = new VillagerTradingEventJSMixin();
        callHandler(VillagerTradingEventJSMixin.class, "reloadRibbitTrades", event, (Object) null);
        event.addRibbitTrades(fisherman, (trader, random) -> new MerchantOffer("1 emerald", "cod"));
        event.setRibbitOfferAmount(fisherman, 3);

        final var ribbit = new RibbitEntity(profession);
        final var offerCount = new IntRef(2);
        callHandler(RibbitTradeModuleMixin.class, "applyOfferCount", null, ribbit, null, offerCount);
        RibbitTradeModule.updateTrades(ribbit);
        System.out.println("Offer count " + offerCount.get() + "; offers at the unwoven count: " + ribbit.getOffers());
    }
}
