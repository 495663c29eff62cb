package aldalor.minecraft.bettergrassandleaves.renderer;

import java.util.Random;

/**
 * The mod's side of the patched block renderer; the rest of it is the patched Minecraft class.
 */
public class BetterBlockRenderer {

	/**
	 * Row 0: the vertical offset of a grass tuft. Every other row is one tuft variant: the half
	 * extents x, z of a plane on one diagonal of the block, then x, z of a plane on the other.
	 */
	public double[][] quadOffset;

	public BetterBlockRenderer() {
		// A fixed seed: the same variants on every run.
		Random random = new Random(1L);
		quadOffset = new double[17][];
		quadOffset[0] = new double[] { .0625D };
		for (int i = 1; i < quadOffset.length; i++) {
			quadOffset[i] = new double[] { .45D + random.nextDouble() * .1D, .45D + random.nextDouble() * .1D, .45D + random.nextDouble() * .1D, -.45D - random.nextDouble() * .1D };
		}
	}
}
