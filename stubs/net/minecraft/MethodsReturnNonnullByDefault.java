// Stand-in for Minecraft's package annotation: methods return non-null.
package net.minecraft;

public @interface MethodsReturnNonnullByDefault {}
