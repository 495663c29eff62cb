/*
 * Gives blocks a way to hand over a leaves icon by metadata and texture tick.
 */
package aldalor.minecraft.bettergrassandleaves;

import net.minecraft.util.Icon;

public interface IBetterLeaves {
    public Icon getIconBetterLeaves(int metadata, float textureTick);
}
