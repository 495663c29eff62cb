/*
 * Checks the falling leaf particles by ticking them over ground at 64 and reading back the
 * vertices they draw. A flat leaf lands, waits, fades and dies, and it draws one quad from a
 * quarter-size cell of its icon. The cube leaf draws six faces, shaded by face.
 */
package aldalor.minecraft.bettergrassandleaves.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class FallingLeavesTest {
	private static final int COLOR = 0x48B518;
	private static final float BRIGHTNESS = .9F;
	private final World world = new World(64D);
	/**
	 * The icon spans .25 each way, so a quarter cell is .0625.
	 */
	private final Icon icon = new TextureAtlasSprite(.25F, .5F, .5F, .75F);

	private List<Tessellator.Vertex> render(EntityFallingLeavesFX leaf) {
		// A fresh Tessellator holds only this leaf's vertices.
		Tessellator t = new Tessellator();
		leaf.func_70539_a(t, 1F, 1F, 1F, 0F, 0F, 0F);
		return t.vertices;
	}

	private void assertTint(Tessellator.Vertex v, float factor, float alpha) {
		// Each channel is the colour's hex byte times .00392 times brightness times factor; red at
		// factor 1 is 72 × .00392 × .9 ≈ .254.
		assertEquals(0x48 * .00392F * BRIGHTNESS * factor, v.red, 1e-5F);
		assertEquals(0xB5 * .00392F * BRIGHTNESS * factor, v.green, 1e-5F);
		assertEquals(0x18 * .00392F * BRIGHTNESS * factor, v.blue, 1e-5F);
		assertEquals(alpha, v.alpha, 1e-6F);
	}

	@Test
	public void flatLeafFallsDriftsLandsFadesAndDies() {
		EntityFallingLeavesFX leaf = new EntityFallingLeavesFX(world, 10.5D, 67D, 20.5D, 1F, BRIGHTNESS, COLOR, icon);
		while (!leaf.field_70122_E) {
			leaf.func_70071_h_();
			// Age stays 0 while the leaf is in the air.
			assertEquals(0, leaf.field_70546_d);
		}
		// The height is exactly 64 because the move clamps the last step to the ground.
		assertEquals(64D, leaf.field_70163_u, 0D);
		assertTrue(leaf.field_70165_t != 10.5D || leaf.field_70161_v != 20.5D);

		while (leaf.field_70546_d < 38) {
			leaf.func_70071_h_();
		}
		// The leaf stays opaque until age 38; one tick later alpha is 11/12, and by age 50 it is
		// 0.
		assertEquals(1F, leaf.field_82339_as, 0F);
		leaf.func_70071_h_();
		assertEquals(11F / 12F, leaf.field_82339_as, 1e-6F);
		while (leaf.field_70546_d < 50) {
			leaf.func_70071_h_();
		}
		assertEquals(0F, leaf.field_82339_as, 0F);
		// At alpha 0 the leaf is still alive, and it dies on the next tick.
		assertFalse(leaf.field_70128_L);
		leaf.func_70071_h_();
		assertTrue(leaf.field_70128_L);
	}

	@Test
	public void flatLeafDrawsOneTintedQuadFromOneCellOfItsIcon() {
		EntityFallingLeavesFX leaf = new EntityFallingLeavesFX(world, 10.5D, 67D, 20.5D, 1F, BRIGHTNESS, COLOR, icon);
		leaf.field_82339_as = .5F;
		List<Tessellator.Vertex> quad = render(leaf);
		assertEquals(4, quad.size());
		// The test takes the smallest U from vertex 0 and the smallest V from vertex 1.
		double minU = quad.get(0).u, minV = quad.get(1).v;
		// a cell is a quarter of the icon each way, at a cell boundary
		assertEquals(.0625D, quad.get(2).u - minU, 1e-6D);
		assertEquals(.0625D, quad.get(0).v - minV, 1e-6D);
		// The cell starts a whole number of .0625 steps from the icon's corner; for example, minU
		// .3125 gives 1.
		assertEquals(0D, (minU - .25D) / .0625D % 1D, 1e-4D);
		assertEquals(0D, (minV - .5D) / .0625D % 1D, 1e-4D);
		for (Tessellator.Vertex v : quad) {
			assertTint(v, 1F, .5F);
		}
	}

	@Test
	public void cubeLeafShadesTopBottomAndSides() {
		List<Tessellator.Vertex> cube = render(new EntityFallingLeaves3DFX(world, 10.5D, 67D, 20.5D, 1F, BRIGHTNESS, COLOR, icon));
		assertEquals(24, cube.size());
		for (int i = 0; i < 24; i++) {
			// Vertices 0 to 3 keep full tint, 4 to 7 take .6 and the other 16 take .8; for
			// example, green at vertex 5 is 181 × .00392 × .9 × .6 ≈ .383.
			assertTint(cube.get(i), i < 4 ? 1F : i < 8 ? .6F : .8F, 1F);
		}
	}
}
