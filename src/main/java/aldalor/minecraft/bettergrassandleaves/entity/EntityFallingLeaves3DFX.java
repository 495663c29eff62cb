/*
 * Draws a falling-leaf particle as a small textured box instead of a flat quad, keeping the
 * motion, colour and lifetime of EntityFallingLeavesFX and replacing only the draw method. The
 * draw step places the box at the position interpolated between the previous and current tick,
 * minus three static offset fields, and uses field_70544_f as the half-edge on every axis.
 */
package aldalor.minecraft.bettergrassandleaves.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class EntityFallingLeaves3DFX extends EntityFallingLeavesFX {

	public EntityFallingLeaves3DFX(World world, double posX, double posY, double posZ, float overScale, float brightness, int color, Icon texture) {
		super(world, posX, posY, posZ, overScale, brightness, color, texture);
	}
	
	/**
	 * Emits six faces of four vertices each, each face sharing the same 4-unit texture window.
	 */
	@Override
	public void func_70539_a(Tessellator t, float ptt, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// The window starts at field_70548_b/field_70549_c, which the parent constructor snaps to
		// multiples of 4, so an offset of 8.0 covers 8..12 in the icon's coordinates.
		float minU = this.field_70550_a.func_94214_a(this.field_70548_b);
		float maxU = this.field_70550_a.func_94214_a(this.field_70548_b + 4.0F);
		float minV = this.field_70550_a.func_94207_b(this.field_70549_c);
		float maxV = this.field_70550_a.func_94207_b(this.field_70549_c + 4.0F);
		// Linear interpolation by ptt: previous X 10.0, current X 10.4 and ptt 0.5 give 10.2
		// before the static offset is subtracted.
		float posX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * ptt - field_70556_an);
		float posY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * ptt - field_70554_ao);
		float posZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * ptt - field_70555_ap);
		// With field_70544_f at 0.125 the box is 0.25 wide on each axis, centred on the
		// interpolated position.
		double x0 = (double)posX - field_70544_f;
		double x1 = (double)posX + field_70544_f;
		double y0 = (double)posY - field_70544_f;
		double y1 = (double)posY + field_70544_f;
		double z0 = (double)posZ - field_70544_f;
		double z1 = (double)posZ + field_70544_f;
		
		// The y1 face uses the full tint and the unchanged alpha.
		t.func_78369_a(field_70552_h, field_70553_i, field_70551_j, field_82339_as);
		t.func_78374_a(x0, y1, z0, minU, minV);
		t.func_78374_a(x0, y1, z1, minU, maxV);
		t.func_78374_a(x1, y1, z1, maxU, maxV);
		t.func_78374_a(x1, y1, z0, maxU, minV);
		// The y0 face is darkened to 60% of the tint.
		t.func_78369_a(field_70552_h * .6F, field_70553_i * .6F, field_70551_j * .6F, field_82339_as);
		t.func_78374_a(x1, y0, z0, maxU, minV);
		t.func_78374_a(x1, y0, z1, maxU, maxV);
		t.func_78374_a(x0, y0, z1, minU, maxV);
		t.func_78374_a(x0, y0, z0, minU, minV);
		// This 80% colour stays in effect for all sixteen remaining vertices, which form the x0,
		// x1, z1 and z0 side faces.
		t.func_78369_a(field_70552_h * .8F, field_70553_i * .8F, field_70551_j * .8F, field_82339_as);
		t.func_78374_a(x0, y1, z0, minU, minV);
		t.func_78374_a(x0, y0, z0, minU, maxV);
		t.func_78374_a(x0, y0, z1, maxU, maxV);
		t.func_78374_a(x0, y1, z1, maxU, minV);
		t.func_78374_a(x1, y1, z1, minU, minV);
		t.func_78374_a(x1, y0, z1, minU, maxV);
		t.func_78374_a(x1, y0, z0, maxU, maxV);
		t.func_78374_a(x1, y1, z0, maxU, minV);
		t.func_78374_a(x0, y1, z1, minU, minV);
		t.func_78374_a(x0, y0, z1, minU, maxV);
		t.func_78374_a(x1, y0, z1, maxU, maxV);
		t.func_78374_a(x1, y1, z1, maxU, minV);
		t.func_78374_a(x1, y1, z0, minU, minV);
		t.func_78374_a(x1, y0, z0, minU, maxV);
		t.func_78374_a(x0, y0, z0, maxU, maxV);
		t.func_78374_a(x0, y1, z0, maxU, minV);
	}

}
