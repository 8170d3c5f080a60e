// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

public record MerchantOffer(String cost, String result) {}
