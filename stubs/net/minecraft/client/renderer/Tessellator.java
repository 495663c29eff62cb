package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Tessellator: instead of drawing, it buffers every vertex with the UV,
 * colour, alpha and brightness set when it was added, so that a run can read back what was drawn.
 */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    public final List<Vertex> vertices = new ArrayList<Vertex>();
    private float red = 1F, green = 1F, blue = 1F, alpha = 1F;
    private int brightness;

    public static class Vertex {
        public final double x, y, z, u, v;
        public final float red, green, blue, alpha;
        public final int brightness;

        Vertex(Tessellator t, double x, double y, double z, double u, double v) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.u = u;
            this.v = v;
            this.red = t.red;
            this.green = t.green;
            this.blue = t.blue;
            this.alpha = t.alpha;
            this.brightness = t.brightness;
        }

        @Override
        public String toString() {
            return String.format("(%.3f, %.3f, %.3f) uv (%.4f, %.4f) rgba (%.3f, %.3f, %.3f, %.3f) brightness %d", x, y, z, u, v, red, green, blue, alpha, brightness);
        }
    }

    /**
     * Starts a batch of quads: empties the buffer and forgets the colour and brightness.
     */
    public void func_78382_b() {
        vertices.clear();
        red = green = blue = alpha = 1F;
        brightness = 0;
    }

    /** Sets the colour and alpha of the vertices that follow. */
    public void func_78369_a(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** Sets an opaque colour for the vertices that follow. */
    public void func_78386_a(float red, float green, float blue) {
        func_78369_a(red, green, blue, 1F);
    }

    /** Sets the light map brightness of the vertices that follow. */
    public void func_78380_c(int brightness) {
        this.brightness = brightness;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new Vertex(this, x, y, z, u, v));
    }
}
