package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.TickType;
import net.minecraft.client.settings.KeyBinding;

/**
 * Stand-in for FML's KeyBindingRegistry: keeps the registered key handlers and, at the start and
 * at the end of each client tick, hands each binding's press and release to its handler.
 */
public class KeyBindingRegistry {
    private static final List<KeyHandler> handlers = new ArrayList<KeyHandler>();

    public static void registerKeyBinding(KeyHandler handler) {
        handlers.add(handler);
    }

    /**
     * One client tick of the game loop: every handler that ticks on CLIENT sees the keys at the
     * tick's start, then at its end.
     */
    public static void clientTick() {
        EnumSet<TickType> types = EnumSet.of(TickType.CLIENT);
        for (boolean tickEnd : new boolean[] { false, true }) {
            for (KeyHandler handler : handlers) {
                if (handler.ticks().contains(TickType.CLIENT)) {
                    handler.keyTick(types, tickEnd);
                }
            }
        }
    }

    public static abstract class KeyHandler {
        private KeyBinding[] keyBindings;
        private boolean[] repeatings;
        private boolean[] wasDown;

        /**
         * A repeating binding gets keyDown on every tick while its key is held; the others only
         * when it goes down.
         */
        public KeyHandler(KeyBinding[] keyBindings, boolean[] repeatings) {
            this.keyBindings = keyBindings;
            this.repeatings = repeatings;
            this.wasDown = new boolean[keyBindings.length];
        }

        public abstract String getLabel();

        public abstract void keyDown(EnumSet<TickType> types, KeyBinding keyBinding, boolean tickEnd, boolean isRepeat);

        public abstract void keyUp(EnumSet<TickType> types, KeyBinding keyBinding, boolean tickEnd);

        public abstract EnumSet<TickType> ticks();

        /**
         * A change of a key's state is reported at the start and at the end of the tick it is
         * seen in; the state counts as seen once the tick ends.
         */
        public void keyTick(EnumSet<TickType> types, boolean tickEnd) {
            for (int i = 0; i < keyBindings.length; i++) {
                boolean down = keyBindings[i].field_74513_e;
                boolean changed = down != wasDown[i];
                if (down && (changed || repeatings[i])) {
                    keyDown(types, keyBindings[i], tickEnd, !changed);
                } else if (changed) {
                    keyUp(types, keyBindings[i], tickEnd);
                }
                if (tickEnd) {
                    wasDown[i] = down;
                }
            }
        }
    }
}
