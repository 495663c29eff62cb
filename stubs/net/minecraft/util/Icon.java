package net.minecraft.util;

/**
 * Stand-in for Minecraft's Icon: a texture's place in the block atlas, as UV bounds.
 */
public interface Icon {
    /** The smallest U. */
    float func_94209_e();

    /** The largest U. */
    float func_94212_f();

    /** The U that lies the given part of 16 units into the icon. */
    float func_94214_a(double u);

    /** The smallest V. */
    float func_94206_g();

    /** The largest V. */
    float func_94210_h();

    /** The V that lies the given part of 16 units into the icon. */
    float func_94207_b(double v);
}
