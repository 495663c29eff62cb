package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's KeyBinding: a described key code and whether the key is held. The
 * keyboard sets that state by key code through func_74510_a.
 */
public class KeyBinding {
    private static final List<KeyBinding> bindings = new ArrayList<KeyBinding>();

    public String field_74515_c;
    public int field_74512_d;
    public boolean field_74513_e;

    public KeyBinding(String description, int keyCode) {
        this.field_74515_c = description;
        this.field_74512_d = keyCode;
        bindings.add(this);
    }

    /**
     * The keyboard's report that a key went down or up.
     */
    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : bindings) {
            if (binding.field_74512_d == keyCode) {
                binding.field_74513_e = pressed;
            }
        }
    }
}
