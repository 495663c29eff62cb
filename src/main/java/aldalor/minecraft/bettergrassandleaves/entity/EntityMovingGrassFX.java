/*
 * Client-side grass particle that shrinks over 22 ticks while its lean fades, drawn as two crossed
 * planes of quads whose tops are shifted by a lean factor. Plane extents come from the quadOffset
 * table of the shared BetterBlockRenderer: row 0 gives the vertical padding and row offsetIndex +
 * 1 the horizontal spans, so the caller must pass an index whose next row exists. The constructor
 * stores the starting size in the X motion field, the lean factor in Y and the packed brightness
 * in Z. The tick never moves the particle; it only recomputes size, lean and light factor from the
 * age. The draw method reads those fields directly, without interpolation between ticks.
 */
package aldalor.minecraft.bettergrassandleaves.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import aldalor.minecraft.bettergrassandleaves.renderer.BetterBlockRenderer;

@SideOnly(Side.CLIENT)
public class EntityMovingGrassFX extends EntityFX {
	
	/**
	 * Source of quadOffset, which is read on every draw, so later changes to the table show up at
	 * once.
	 */
	private BetterBlockRenderer betterBlockRenderer;
	/**
	 * Read as offsetIndex + 1, since row 0 is used separately for the vertical span.
	 */
	private int offsetIndex;
	/**
	 * Tint multiplier; the tick sets it to 1 minus 0.2 times the remaining fraction, so it rises
	 * from about 0.8 toward 1 as the particle ages.
	 */
	public float lightScale = .8F;
	
	public EntityMovingGrassFX(World world, double posX, double posY, double posZ, float overScale, BetterBlockRenderer betterBlockRenderer, int offsetIndex, int brightness, float colorBrightness, int color, Icon texture) {
		super(world, posX, posY, posZ, 0D, 0D, 0D);
		// Motion fields are reused: X holds the base scale, Y the bend factor, Z the brightness
		this.field_70159_w = overScale;
		field_70544_f = overScale;
		field_70181_x = 1D;
		// Held as a double and cast back to int when drawing.
		field_70179_y = brightness;
		this.betterBlockRenderer = betterBlockRenderer;
		this.offsetIndex = offsetIndex;
		this.field_70552_h = (color >> 16 & 255) * .00392F * colorBrightness;
		this.field_70553_i = (color >> 8 & 255) * .00392F * colorBrightness;
		this.field_70551_j = (color & 255) * .00392F * colorBrightness;
		field_70547_e = 22;
		field_70145_X = true;
		field_70550_a = texture;
	}

	@Override
	public int func_70537_b() {
		return 1;
	}
	
	@Override
	public void func_70071_h_() {
		// The check uses the age before the increment, so removal is requested as the age goes
		// from 22 to 23; the lines below still run, giving a fraction of 1 - 23/22 on that tick.
		if (field_70546_d++ >= field_70547_e) {
			this.func_70106_y();
		}
		
		// At age 11 of 22 the fraction is 0.5, so size is half the base, lightScale is 0.9 and the
		// lean becomes 0.9 after the 1.8 factor.
		this.field_70181_x = 1D - (double)this.field_70546_d / field_70547_e;
		field_70544_f = (float)(this.field_70159_w * this.field_70181_x);
		lightScale = 1F - (float)this.field_70181_x * .2F;
		// Applied after size and light have used the plain fraction, so only the lean is
		// amplified.
		this.field_70181_x *= 1.8D;
	}
	
	@Override
	public void func_70539_a(Tessellator t, float ptt, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// Uses the icon's full UV bounds rather than a 4-unit sub-window.
		double minU = field_70550_a.func_94209_e();
		double maxU = field_70550_a.func_94212_f();
		double minV = field_70550_a.func_94206_g();
		double maxV = field_70550_a.func_94210_h();
		// The current position alone is enough, because the tick never changes it.
		double posX = field_70165_t - field_70556_an;
		double posY = field_70163_u - field_70554_ao;
		double posZ = field_70161_v - field_70555_ap;
		
		// quadOffset[0][0] pads below and above, and the current size adds height on top, so as
		// the size shrinks the top drops toward posY + quadOffset[0][0].
		double y0 = posY - betterBlockRenderer.quadOffset[0][0];
		double y1 = posY + betterBlockRenderer.quadOffset[0][0] + field_70544_f;
		int oIndex = offsetIndex + 1;
		
		// First plane
		double x0 = posX - betterBlockRenderer.quadOffset[oIndex][0];
		double x1 = posX + betterBlockRenderer.quadOffset[oIndex][0];
		double z0 = posZ - betterBlockRenderer.quadOffset[oIndex][1];
		double z1 = posZ + betterBlockRenderer.quadOffset[oIndex][1];
		// Top vertices are shifted by the current bend factor
		double w0 = betterBlockRenderer.quadOffset[oIndex][0] * field_70181_x;
		double w1 = betterBlockRenderer.quadOffset[oIndex][1] * field_70181_x;
		
		// Brightness and tint are set once here and hold for all eight quads of both planes.
		t.func_78380_c((int)field_70179_y);
		t.func_78386_a(field_70552_h * lightScale, field_70553_i * lightScale, field_70551_j * lightScale);
		
		// Quad 1
		t.func_78374_a(x1 + w0, y1, z1 - w1, minU, minV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x0 + w0, y1, z0 - w1, maxU, minV);
		
		// Quad 2
		t.func_78374_a(x1 - w0, y1, z1 + w1, minU, minV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x0 - w0, y1, z0 + w1, maxU, minV);
		
		// Quad 3
		t.func_78374_a(x0 - w0, y1, z0 + w1, maxU, minV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x1 - w0, y1, z1 + w1, minU, minV);
		
		// Quad 4
		t.func_78374_a(x0 + w0, y1, z0 - w1, maxU, minV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x1 + w0, y1, z1 - w1, minU, minV);
		
		// Second plane
		x0 = posX - betterBlockRenderer.quadOffset[oIndex][2];
		x1 = posX + betterBlockRenderer.quadOffset[oIndex][2];
		z0 = posZ - betterBlockRenderer.quadOffset[oIndex][3];
		z1 = posZ + betterBlockRenderer.quadOffset[oIndex][3];
		// The base uses columns 2 and 3, while the lean still uses columns 0 and 1.
		w0 = betterBlockRenderer.quadOffset[oIndex][0] * field_70181_x;
		w1 = betterBlockRenderer.quadOffset[oIndex][1] * field_70181_x;
		
		// Quad 1
		t.func_78374_a(x1 - w0, y1, z1 - w1, minU, minV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x0 - w0, y1, z0 - w1, maxU, minV);
		
		// Quad 2
		t.func_78374_a(x1 + w0, y1, z1 + w1, minU, minV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x0 + w0, y1, z0 + w1, maxU, minV);
		
		// Quad 3
		t.func_78374_a(x0 + w0, y1, z0 + w1, maxU, minV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x1 + w0, y1, z1 + w1, minU, minV);
		
		// Quad 4
		t.func_78374_a(x0 - w0, y1, z0 - w1, maxU, minV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x1 - w0, y1, z1 - w1, minU, minV);
	}
}
