// Stand-in for the ribbit mod's RibbitEntity: a ribbit of one profession and its offers.
package com.yungnickyoung.minecraft.ribbits.entity;

import com.yungnickyoung.minecraft.ribbits.data.RibbitData;
import com.yungnickyoung.minecraft.ribbits.data.RibbitProfession;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class RibbitEntity extends Entity {

    private final RibbitData ribbitData;
    private final List<MerchantOffer> offers = new ArrayList<>();

    public RibbitEntity(RibbitProfession profession) {
        ribbitData = new RibbitData(profession);
    }

    public RibbitData getRibbitData() {
        return ribbitData;
    }

    public List<MerchantOffer> getOffers() {
        return offers;
    }
}
