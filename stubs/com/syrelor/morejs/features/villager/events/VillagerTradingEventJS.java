// Stand-in for MoreJS's villager-trading event, built anew on every script reload.
package com.syrelor.morejs.features.villager.events;

public class VillagerTradingEventJS {}
