package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's EntityFX (with the parts of Entity that particles use): a particle's
 * position, motion, age, look and texture. The effect renderer ticks it with func_70071_h_ until it
 * is dead and draws it with func_70539_a.
 */
public class EntityFX {
    private static final Random rand = new Random();

    /** The view position the particles draw relative to, interpolated for the frame. */
    public static double field_70556_an, field_70554_ao, field_70555_ap;

    public World field_70170_p;
    /** Position, the position before this tick, and motion. */
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public boolean field_70145_X;

    public Icon field_70550_a;
    /** Texture jitter within the icon. */
    public float field_70548_b, field_70549_c;
    public int field_70546_d;
    public int field_70547_e;
    public float field_70544_f;
    public float field_70545_g;
    public float field_70552_h, field_70553_i, field_70551_j;
    public float field_82339_as;

    public EntityFX(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        this.field_70170_p = world;
        this.field_70165_t = this.field_70169_q = posX;
        this.field_70163_u = this.field_70167_r = posY;
        this.field_70161_v = this.field_70166_s = posZ;
        this.field_70544_f = 1F + rand.nextFloat();
        this.field_70548_b = rand.nextFloat() * 3F;
        this.field_70549_c = rand.nextFloat() * 3F;
        this.field_70552_h = this.field_70553_i = this.field_70551_j = 1F;
        this.field_82339_as = 1F;
    }

    /** The texture the effect renderer binds: 1 is the block atlas. */
    public int func_70537_b() {
        return 0;
    }

    /** One tick; the particles here bring their own. */
    public void func_70071_h_() {
    }

    /** Draws the particle; the particles here bring their own. */
    public void func_70539_a(Tessellator t, float ptt, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    /**
     * Moves by the given amounts. Unless noClip is set, a fall stops on the world's ground, which
     * stops the vertical motion; onGround tells whether this move ended on the ground.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        double ground = field_70170_p.groundHeight;
        this.field_70122_E = !field_70145_X && dy < 0D && field_70163_u + dy <= ground;
        if (field_70122_E) {
            dy = ground - field_70163_u;
            this.field_70181_x = 0D;
        }
        this.field_70165_t += dx;
        this.field_70163_u += dy;
        this.field_70161_v += dz;
    }
}
