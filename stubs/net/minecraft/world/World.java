package net.minecraft.world;

/**
 * Stand-in for Minecraft's World: flat, solid ground whose top lies at a given height.
 */
public class World {
    public final double groundHeight;

    public World(double groundHeight) {
        this.groundHeight = groundHeight;
    }
}
