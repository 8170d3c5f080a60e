/*
 * Tests the ribbit trade mixins without weaving: it builds the event class directly and invokes
 * mixin handlers by reflection through Start. All tests share the static trade map seeded below.
 * Each test starts with newEvent, whose reload restores the trades and counts recorded at the
 * first reload, so edits made by other tests don't carry over. One test instead checks the mod
 * metadata against the compiled mixin classes.
 */
package com.syrelor.morejsribbits;

import static org.junit.jupiter.api.Assertions.*;

import com.syrelor.morejsribbits.mixin.RibbitTradeModuleMixin;
import com.syrelor.morejsribbits.mixin.VillagerTradingEventJSMixin;
import com.yungnickyoung.minecraft.ribbits.data.RibbitProfession;
import com.yungnickyoung.minecraft.ribbits.entity.RibbitEntity;
import com.yungnickyoung.minecraft.ribbits.entity.trade.ItemListing;
import com.yungnickyoung.minecraft.ribbits.module.RibbitProfessionModule;
import com.yungnickyoung.minecraft.ribbits.module.RibbitTradeModule;

import example.Start;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.fml.common.Mod;

import org.junit.jupiter.api.Test;

class MoreJSRibbitsTest {

    static final MerchantOffer SALMON = new MerchantOffer("1 emerald", "salmon");
    static final ItemListing COD_LISTING = (trader, random) -> new MerchantOffer("1 emerald", "cod");
    static final RibbitProfession FISHERMAN = RibbitProfessionModule.getProfession(id("fisherman"));
    static final RibbitProfession GARDENER = RibbitProfessionModule.getProfession(id("gardener"));

    static {
        // Static initializers run in text order, so both professions are already set here, and
        // this seed is what later reloads restore.
        RibbitTradeModule.TRADES_BY_PROFESSION.put(FISHERMAN, new ItemListing[] {COD_LISTING});
        RibbitTradeModule.TRADES_BY_PROFESSION.put(GARDENER, new ItemListing[0]);
    }

    static ResourceLocation id(String name) {
        return ResourceLocation.parse("ribbits:" + name);
    }

    static String resource(String name) throws Exception {
        return new String(MoreJSRibbitsTest.class.getResourceAsStream("/" + name).readAllBytes());
    }

    /**
     * The (Object) cast passes one null argument, where a bare null would become a null argument
     * array.
     */
    static VillagerTradingEventJSMixin newEvent() throws Exception {
        final var event = new VillagerTradingEventJSMixin();
        Start.callHandler(VillagerTradingEventJSMixin.class, "reloadRibbitTrades", event, (Object) null);
        return event;
    }

    /**
     * Starting at 2 plays the game's own count, so a 2 coming back means the hook left it alone. A
     * null target works only because the handler is static.
     */
    static int hookedCount(RibbitEntity ribbit) throws Exception {
        final var count = new Start.IntRef(2);
        Start.callHandler(RibbitTradeModuleMixin.class, "applyOfferCount", null, ribbit, null, count);
        return count.get();
    }

    @Test
    void modsTomlNamesTheModAndAMixinConfigListingEveryMixin() throws Exception {
        final var toml = resource("META-INF/neoforge.mods.toml");
        assertTrue(toml.contains("modId = \"" + MoreJSRibbitsMod.class.getAnnotation(Mod.class).value() + "\""));
        // The greedy (?s).* backtracks to the last config = "..." in the file and keeps only the
        // quoted name. With no match, replaceAll returns the whole toml unchanged.
        final var config = resource(toml.replaceAll("(?s).*config = \"([^\"]+)\".*", "$1"));
        // Path.of needs the mixin package as a folder on disk, and a jar URI would fail here.
        try (var files = Files.list(Path.of(getClass().getResource("mixin").toURI()))) {
            files.map(file -> file.getFileName().toString().replace(".class", "")).filter(name -> !name.equals("package-info"))
                .forEach(name -> assertTrue(config.contains('"' + name + '"'), name));
        }
    }

    @Test
    void removesAllOrOneProfessionAndRejectsUnknownIds() throws Exception {
        final var event = newEvent();
        event.removeRibbitTrades(id("fisherman"));
        // Removing one profession deletes its key, not just its listings.
        assertEquals(Set.of(GARDENER), RibbitTradeModule.TRADES_BY_PROFESSION.keySet());
        final var error = assertThrows(IllegalArgumentException.class, () -> event.removeRibbitTrades(id("nobody")));
        assertTrue(error.getMessage().contains("ribbits:nobody"));
        event.removeRibbitTrades();
        assertTrue(RibbitTradeModule.TRADES_BY_PROFESSION.isEmpty());
    }

    @Test
    void appendsWrappedListingsThatRibbitsThenTrade() throws Exception {
        final var event = newEvent();
        event.addRibbitTrades(id("fisherman"), (trader, random) -> SALMON);
        final var trades = RibbitTradeModule.TRADES_BY_PROFESSION.get(FISHERMAN);
        // The seeded cod listing stays first, by identity. The appended one still gives SALMON
        // when called with a null trader and random.
        assertEquals(List.of(COD_LISTING, SALMON), List.of(trades[0], trades[1].getOffer(null, null)));

        event.removeRibbitTrades(id("gardener"));
        event.addRibbitTrades(id("gardener"), (trader, random) -> SALMON);
        final var ribbit = new RibbitEntity(GARDENER);
        RibbitTradeModule.updateTrades(ribbit);
        // With one listing, updateTrades picks min(2, 1) = 1 index, so the ribbit gets exactly one
        // offer.
        assertEquals(List.of(SALMON), ribbit.getOffers());
        // The id is checked even when no listings are passed.
        assertThrows(IllegalArgumentException.class, () -> event.addRibbitTrades(id("nobody")));
    }

    @Test
    void hookSetsProfessionCountOverGlobalOneAndKeepsGameCountOnError() throws Exception {
        final var event = newEvent();
        event.setRibbitOfferAmount(7);
        event.setRibbitOfferAmount(id("fisherman"), 3);
        // A profession's own count, 3, wins over the global 7, which GARDENER gets.
        assertEquals(3, hookedCount(new RibbitEntity(FISHERMAN)));
        assertEquals(7, hookedCount(new RibbitEntity(GARDENER)));
        // A null ribbit leaves the 2 unchanged.
        assertEquals(2, hookedCount(null));
    }

    @Test
    void nextEventRestoresFirstSeenTradesAndCounts() throws Exception {
        final var event = newEvent();
        event.removeRibbitTrades();
        event.addRibbitTrades(id("fisherman"), (trader, random) -> SALMON);
        event.setRibbitOfferAmount(id("fisherman"), 1);
        event.setRibbitOfferAmount(9);
        newEvent();
        // Both keys are back, and the fisherman holds only the cod listing again, without SALMON.
        assertEquals(Set.of(FISHERMAN, GARDENER), RibbitTradeModule.TRADES_BY_PROFESSION.keySet());
        assertArrayEquals(new ItemListing[] {COD_LISTING}, RibbitTradeModule.TRADES_BY_PROFESSION.get(FISHERMAN));
        // Both give 4 though the hook is fed 2, so after a reload the hook still sets a count,
        // neither the 1 nor the 9 set before.
        assertEquals(4, hookedCount(new RibbitEntity(FISHERMAN)));
        assertEquals(4, hookedCount(new RibbitEntity(GARDENER)));
    }
}
