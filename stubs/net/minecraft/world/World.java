// Stand-in for Minecraft's net.minecraft.world.World: where entities are created.
package net.minecraft.world;

public class World {
}
