// Stand-in for Minecraft's ResourceLocation, an id such as ribbits:fisherman.
package net.minecraft.resources;

public record ResourceLocation(String id) {

    public static ResourceLocation parse(String id) {
        return new ResourceLocation(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
