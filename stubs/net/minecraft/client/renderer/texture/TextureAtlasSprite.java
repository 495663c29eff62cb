package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

/**
 * Stand-in for Minecraft's TextureAtlasSprite, the host's Icon: one cell of the texture atlas,
 * given by its UV bounds, with 16 units across each way.
 */
public class TextureAtlasSprite implements Icon {
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    public TextureAtlasSprite(float minU, float maxU, float minV, float maxV) {
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public float func_94209_e() {
        return minU;
    }

    public float func_94212_f() {
        return maxU;
    }

    public float func_94214_a(double u) {
        return minU + (maxU - minU) * (float) u / 16F;
    }

    public float func_94206_g() {
        return minV;
    }

    public float func_94210_h() {
        return maxV;
    }

    public float func_94207_b(double v) {
        return minV + (maxV - minV) * (float) v / 16F;
    }
}
