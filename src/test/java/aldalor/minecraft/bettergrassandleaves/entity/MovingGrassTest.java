/*
 * Checks that a grass tuft draws its crossed planes from the renderer's offset row k+1, sits on
 * the ground shifted by row 0, shrinks from its start scale, and dies once the scale reaches 0.
 */
package aldalor.minecraft.bettergrassandleaves.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.World;

import aldalor.minecraft.bettergrassandleaves.BetterGrassAndLeavesMod;

public class MovingGrassTest {

	@Test
	public void tuftDrawsTwoCrossedPlanesFromItsOffsetRowShrinksAndDies() {
		BetterGrassAndLeavesMod mod = new BetterGrassAndLeavesMod();
		mod.init(new FMLInitializationEvent());
		double[][] offset = mod.betterBlockRenderer.quadOffset;
		// Row k+1 is read, here row 4; row 0 holds the vertical shift.
		int k = 3;
		EntityMovingGrassFX grass = new EntityMovingGrassFX(new World(64D), 12.5D, 64D, 20.5D, .5F, mod.betterBlockRenderer, k, 0xF000F0, 1F, 0xFFFFFF, new TextureAtlasSprite(0F, 1F, 0F, 1F));
		grass.func_70071_h_();

		Tessellator t = new Tessellator();
		grass.func_70539_a(t, 1F, 1F, 1F, 0F, 0F, 0F);
		List<Tessellator.Vertex> vertices = t.vertices;
		// The first 16 vertices are matched to the first diagonal's offsets, and the last 16 to
		// the second diagonal's.
		assertEquals(32, vertices.size());
		float scale = grass.field_70544_f;
		assertTrue(scale < .5F);
		for (int i = 0; i < 32; i++) {
			Tessellator.Vertex v = vertices.get(i);
			assertEquals(0xF000F0, v.brightness);
			if (v.y < 64D) {
				// Bottom vertices sit at 64 - .0625 = 63.9375.
				assertEquals(64D - offset[0][0], v.y, 1e-9D);
				int column = i < 16 ? 0 : 2;
				assertEquals(offset[k + 1][column], Math.abs(v.x - 12.5D), 1e-9D);
				// The second plane's z offset is negative, so both sides of the check use absolute
				// values.
				assertEquals(Math.abs(offset[k + 1][column + 1]), Math.abs(v.z - 20.5D), 1e-9D);
			} else {
				// Top vertices lie the current scale above 64.0625, so the tuft's height is its
				// scale.
				assertEquals(64D + offset[0][0] + scale, v.y, 1e-6D);
			}
		}

		while (grass.field_70546_d < 22) {
			grass.func_70071_h_();
		}
		assertFalse(grass.field_70128_L);
		// At age 22 the scale is 0 but the tuft is still alive; the next tick kills it.
		assertEquals(0F, grass.field_70544_f, 0F);
		grass.func_70071_h_();
		assertTrue(grass.field_70128_L);
	}
}
