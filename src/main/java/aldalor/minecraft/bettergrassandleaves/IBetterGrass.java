/*
 * Gives blocks a way to hand over top and side grass icons by metadata and texture tick.
 */
package aldalor.minecraft.bettergrassandleaves;

import net.minecraft.util.Icon;

public interface IBetterGrass {

    public Icon getIconBetterGrass(int metadata, float textureTick);

    public Icon getIconBetterGrassSide(int metadata, float textureTick);
}
