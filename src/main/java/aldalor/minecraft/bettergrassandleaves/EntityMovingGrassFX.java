/*
 * Draws a short-lived tuft of grass as a particle. The constructor tints it from a packed RGB
 * block colour and sets its height, top offset and brightness. func_70071_h_ shrinks the height
 * and offset each tick until func_70106_y is called after 18 ticks. func_70539_a reads those same
 * inherited fields to emit crossed, leaning quads textured with the given icon, so the tick and
 * render methods share state only through them.
 */
package aldalor.minecraft.bettergrassandleaves;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class EntityMovingGrassFX extends EntityFX {

    /**
     * Supplies the texture bounds for every vertex in func_70539_a; a null icon fails there on the
     * first draw.
     */
    private Icon grassIcon;

    public EntityMovingGrassFX(World world, double x, double y, double z, int brightness, int blockColor, Icon icon) {
        super(world, x, y, z, 0, 0, 0);

        // motion fields are reused: X = width factor, Y = sway offset, Z = brightness
        this.field_70159_w = 1;
        this.field_70181_x = 0.7;
        // The brightness is kept as a double and cast back to int when drawing.
        this.field_70179_y = brightness;

        // Each byte of blockColor is scaled to about 0..1 (0.00392 ≈ 1/255) and multiplied into
        // the existing colour; e.g. a red byte of 0x80 gives 128 × 0.00392 ≈ 0.50.
        this.field_70552_h *= (float) ((blockColor >> 16) & 0xFF) * 0.00392F;
        this.field_70553_i *= (float) ((blockColor >> 8) & 0xFF) * 0.00392F;
        this.field_70551_j *= (float) ((blockColor) & 0xFF) * 0.00392F;
        // Starting height of the quads; func_70071_h_ lowers it toward 1.0.
        this.field_70544_f = 1.6F;
        // Lifetime of 18 ticks, which func_70071_h_ compares the age counter against.
        this.field_70547_e = 3 * 6;
        this.field_70145_X = false;

        this.grassIcon = icon;
    }

    @Override
    public int func_70537_b() {
        return 1;
    }

    @Override
    public void func_70071_h_() {
        // The comparison uses the age before the increment, so func_70106_y is called on the tick
        // where the old count has reached 18, and the fields below are still updated on that tick.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_70106_y();
        }

        // Linear progress through the lifetime; e.g. at age 9 the factor is 0.5, giving height
        // 1.3, field_70159_w 0.95 and top offset 0.35, while at age 18 the height is 1.0 and the
        // offset 0.
        float factor = ((float) this.field_70546_d) / ((float) this.field_70547_e);
        this.field_70544_f = 1.6F - factor * 0.6F;
        this.field_70159_w = 0.9F + factor * 0.10F;
        this.field_70181_x = 0.7 * (1 - factor);
    }

    @Override
    public void func_70539_a(Tessellator tessellator, float ptt, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        final double minU = this.grassIcon.func_94209_e();
        final double maxU = this.grassIcon.func_94212_f();
        final double minV = this.grassIcon.func_94206_g();
        final double maxV = this.grassIcon.func_94210_h();

        // The position minus field_70556_an, field_70554_ao and field_70555_ap gives the draw
        // origin of the one-block footprint below.
        float partX = (float) (this.field_70165_t - this.field_70556_an);
        float partY = (float) (this.field_70163_u - this.field_70554_ao);
        float partZ = (float) (this.field_70161_v - this.field_70555_ap);

        double minX = partX;
        double maxX = partX + 1;
        double minY = partY;
        // Only the top edge uses the current height; the bottom stays at partY.
        double maxY = partY + this.field_70544_f;
        double minZ = partZ;
        double maxZ = partZ + 1;

        // Light and colour are set once and apply to all 32 vertices that follow.
        tessellator.func_78380_c((int) this.field_70179_y);
        tessellator.func_78386_a(this.field_70552_h, this.field_70553_i, this.field_70551_j);

        //first quad:
        tessellator.func_78374_a(maxX - this.field_70181_x, maxY, maxZ + field_70181_x, minU, minV);  //top right
        tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);                                        //bottom right
        tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);                                        //bottom left
        tessellator.func_78374_a(minX - this.field_70181_x, maxY, minZ + field_70181_x, maxU, minV);  //top left

        //first quad back side (reverse order):
        tessellator.func_78374_a(minX - this.field_70181_x, maxY, minZ + field_70181_x, minU, minV);
        // U runs the other way than on the front, so the texture is not mirrored when seen from
        // behind.
        tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
        tessellator.func_78374_a(maxX, minY, maxZ, maxU, maxV);
        tessellator.func_78374_a(maxX - this.field_70181_x, maxY, maxZ + field_70181_x, maxU, minV);

        // Same diagonal as the first quad, but its top leans toward +x and −z, followed by its
        // back side.
        tessellator.func_78374_a(maxX + this.field_70181_x, maxY, maxZ - field_70181_x, minU, minV);
        tessellator.func_78374_a(maxX, minY, maxZ, minU, maxV);
        tessellator.func_78374_a(minX, minY, minZ, maxU, maxV);
        tessellator.func_78374_a(minX + this.field_70181_x, maxY, minZ - field_70181_x, maxU, minV);

        tessellator.func_78374_a(minX + this.field_70181_x, maxY, minZ - field_70181_x, minU, minV);
        tessellator.func_78374_a(minX, minY, minZ, minU, maxV);
        tessellator.func_78374_a(maxX, minY, maxZ, maxU, maxV);
        tessellator.func_78374_a(maxX + this.field_70181_x, maxY, maxZ - field_70181_x, maxU, minV);

        // The other diagonal, from (maxX, minZ) to (minX, maxZ), leans toward +x and +z; the last
        // two groups lean toward −x and −z, giving four leaning quads, each drawn front and back.
        tessellator.func_78374_a(maxX + this.field_70181_x, maxY, minZ + field_70181_x, minU, minV);
        tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
        tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
        tessellator.func_78374_a(minX + this.field_70181_x, maxY, maxZ + field_70181_x, maxU, minV);

        tessellator.func_78374_a(minX + this.field_70181_x, maxY, maxZ + field_70181_x, minU, minV);
        tessellator.func_78374_a(minX, minY, maxZ, minU, maxV);
        tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
        tessellator.func_78374_a(maxX + this.field_70181_x, maxY, minZ + field_70181_x, maxU, minV);

        tessellator.func_78374_a(maxX - this.field_70181_x, maxY, minZ - field_70181_x, minU, minV);
        tessellator.func_78374_a(maxX, minY, minZ, minU, maxV);
        tessellator.func_78374_a(minX, minY, maxZ, maxU, maxV);
        tessellator.func_78374_a(minX - this.field_70181_x, maxY, maxZ - field_70181_x, maxU, minV);

        tessellator.func_78374_a(minX - this.field_70181_x, maxY, maxZ - field_70181_x, minU, minV);
        tessellator.func_78374_a(minX, minY, maxZ, minU, maxV);
        tessellator.func_78374_a(maxX, minY, minZ, maxU, maxV);
        tessellator.func_78374_a(maxX - this.field_70181_x, maxY, minZ - field_70181_x, maxU, minV);
    }
}
