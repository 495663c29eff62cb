/*
 * Client-side leaf particle that sinks slowly, sways sideways while airborne and fades out after
 * landing. The constructor zeroes the initial motion, snaps the texture offsets to multiples of 4,
 * converts a packed RGB colour into scaled channels and sets size, gravity and lifetime. It also
 * fixes windForce from the scale EntityFX picked, before that scale is overwritten. Each tick
 * stores the previous position, applies gravity, then either damps and ages the particle on the
 * ground or adds a position-seeded sideways push in the air, and finally moves it. The draw method
 * reads the previous and current positions saved by the tick to place one quad built from the
 * rotation arguments.
 */
package aldalor.minecraft.bettergrassandleaves.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class EntityFallingLeavesFX extends EntityFX {

	/**
	 * Phase added to the sine and cosine sway; set once per particle, so each leaf keeps its own
	 * offset.
	 */
	double windForce;
	
	public EntityFallingLeavesFX(World world, double posX, double posY, double posZ, float overScale, float brightness, int color, Icon texture) {
		super(world, posX, posY, posZ, 0D, 0D, 0D);
		
		field_70181_x = field_70179_y = field_70159_w = 0D;
		// Truncating before multiplying by 4 aligns the offset to a 4-unit cell, e.g. 2.7 becomes
		// 8.0, matching the +4 span read by the draw code.
		field_70548_b = (int)field_70548_b * 4.0F;
		field_70549_c = (int)field_70549_c * 4.0F;
		// .00392 is about 1/255, so colour 0x80FF00 at brightness 1 gives roughly 0.50, 1.00 and
		// 0.
		field_70552_h = (color >> 16 & 255) * .00392F * brightness;
		field_70553_i = (color >> 8 & 255) * .00392F * brightness;
		field_70551_j = (color & 255) * .00392F * brightness;
		// Derived from the random scale picked by EntityFX, before it is overwritten below
		this.windForce = 10D * field_70544_f;
		this.field_70544_f = .125F * overScale;
		this.field_70545_g = .08F;
		// The counter field_70546_d only advances on the ground, so this limit counts grounded
		// ticks, not total lifetime.
		this.field_70547_e = 50;
		this.field_70145_X = false;
		field_70550_a = texture;
	}
	
	@Override
	public int func_70537_b() {
		return 1;
	}
	
	@Override
	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Vertical motion keeps 98% and loses .04 × .08 = .0032 per tick, so from rest it goes to
		// -.0032, then about -.0063.
		this.field_70181_x = this.field_70181_x * .98D - .04D * this.field_70545_g;
		
		// On the ground the counter climbs; past 38 of 50 alpha ramps down, e.g. 0.5 at 44, and
		// the particle is removed past 50.
		if (this.field_70122_E) {
			this.field_70159_w *= .6D;
			this.field_70179_y *= .6D;
			this.field_70546_d++;
			
			if (this.field_70546_d > this.field_70547_e - 12) {
				this.field_82339_as = (this.field_70547_e - this.field_70546_d) / 12F;
				if (this.field_70546_d > this.field_70547_e) {
					this.func_70106_y();
				}
			}
		} else {
			// In the air the truncated position is hashed, and two 4-bit slices (bits 16-19 and
			// 24-27) each map to -0.5..0.5 and join a sine or cosine of height plus windForce. The
			// sum is scaled by .01 and blended into 80% of the old motion, so the sway changes as
			// the leaf moves.
			long hash = ((long)(this.field_70165_t * 3129871D) ^ (long)this.field_70161_v * 116129781L ^ (long)this.field_70163_u);
			hash = hash * hash * 42317861L + hash * 11L;
			this.field_70159_w = this.field_70159_w * .8D + (((hash >> 16) & 0xfL) / 15F - .5D + Math.sin(this.field_70163_u * .8D + this.windForce)) * .01D;
			this.field_70179_y = this.field_70179_y * .8D + (((hash >> 24) & 0xfL) / 15F - .5D + Math.cos(this.field_70163_u * .8D + this.windForce)) * .01D;
		}
		
		// Runs in both branches, so grounded leaves still apply gravity and their damped
		// horizontal motion.
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}
	
	/**
	 * One quad of half-size field_70544_f at the interpolated position, each corner displaced by
	 * sums of the rotation arguments.
	 */
	@Override
	public void func_70539_a(Tessellator t, float ptt, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		float minU = this.field_70550_a.func_94214_a(this.field_70548_b);
		float maxU = this.field_70550_a.func_94214_a(this.field_70548_b + 4.0F);
		float minV = this.field_70550_a.func_94207_b(this.field_70549_c);
		float maxV = this.field_70550_a.func_94207_b(this.field_70549_c + 4.0F);
		float posX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * ptt - field_70556_an);
		float posY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * ptt - field_70554_ao);
		float posZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * ptt - field_70555_ap);
		
		t.func_78369_a(field_70552_h, field_70553_i, field_70551_j, field_82339_as);
		t.func_78374_a(posX - rotationX * field_70544_f - rotationXY * field_70544_f, posY - rotationZ * field_70544_f, posZ - rotationYZ * field_70544_f - rotationXZ * field_70544_f, minU, maxV);
		t.func_78374_a(posX - rotationX * field_70544_f + rotationXY * field_70544_f, posY + rotationZ * field_70544_f, posZ - rotationYZ * field_70544_f + rotationXZ * field_70544_f, minU, minV);
		t.func_78374_a(posX + rotationX * field_70544_f + rotationXY * field_70544_f, posY + rotationZ * field_70544_f, posZ + rotationYZ * field_70544_f + rotationXZ * field_70544_f, maxU, minV);
		t.func_78374_a(posX + rotationX * field_70544_f - rotationXY * field_70544_f, posY - rotationZ * field_70544_f, posZ + rotationYZ * field_70544_f - rotationXZ * field_70544_f, maxU, maxV);
	} 
}
