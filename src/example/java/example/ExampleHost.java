/*
 * Runs the mod's coremod loading, mod setup, key handling and particle code in the order the
 * game's loader and client loop would, printing each result. The loading plugin named in the jar
 * manifest gets a temporary archive before its transformers are created and run on two classes.
 * The mod object then gets its static instance field and its init call, which builds the block
 * renderer the grass particle needs. Finally each particle is ticked until dead and drawn into the
 * shared Tessellator after each live tick.
 */
package example;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import aldalor.minecraft.bettergrassandleaves.BetterGrassAndLeavesMod;
import aldalor.minecraft.bettergrassandleaves.entity.EntityFallingLeaves3DFX;
import aldalor.minecraft.bettergrassandleaves.entity.EntityFallingLeavesFX;
import aldalor.minecraft.bettergrassandleaves.entity.EntityMovingGrassFX;

/**
 * The start: plays the host's part (FML, the keyboard, Minecraft's patched block renderer and
 * effect renderer) around the mod, in the host's order, and prints what comes back.
 * Argument: the built mod jar.
 */
public class ExampleHost {

    public static void main(String[] args) throws Exception {
        // 1. FML's coremod phase.
        String pluginName;
        try (JarFile modJar = new JarFile(args[0])) {
            // getManifest returns null for a jar without a manifest, and a missing FMLCorePlugin
            // attribute leaves the name null; either one stops the run before any transformer
            // exists.
            pluginName = modJar.getManifest().getMainAttributes().getValue("FMLCorePlugin");
        }
        System.out.println("FMLCorePlugin: " + pluginName);
        // Class.forName uses this class's loader, so the mod's classes must be on the class path;
        // the jar argument is read only for its manifest.
        IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(pluginName).newInstance();
        // The mod archive of a release carries the patched RenderBlocks, which is built against
        // Minecraft; these bytes stand in for it.
        File archive = File.createTempFile("bettergrassandleaves", ".zip");
        archive.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            // The entry name is patches/ plus a name from the plugin's toPatch list, so the
            // transformer below finds it for "bfr"; its 2048 bytes let the output size show that
            // the entry was used.
            zip.putNextEntry(new ZipEntry("patches/bfr.class"));
            zip.write(new byte[2048]);
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("coremodLocation", archive);
        // injectData stores the archive in the plugin's static location, and the transformers are
        // created only after that, the same order CoremodTest's load keeps.
        plugin.injectData(data);
        // The resource URL is turned into a file path, so this expects ExampleHost.class as a file
        // on disk rather than inside a jar.
        byte[] ownBytes = Files.readAllBytes(Paths.get(ExampleHost.class.getResource("ExampleHost.class").toURI()));
        for (String transformerName : plugin.getASMTransformerClass()) {
            IClassTransformer transformer = (IClassTransformer) Class.forName(transformerName).newInstance();
            System.out.println("transformer: " + transformerName);
            // Per CoremodTest, a listed class comes back as its archive entry, so 512 bytes in
            // should print 2048 bytes out.
            byte[] bfr = transformer.transform("bfr", "net.minecraft.client.renderer.RenderBlocks", new byte[512]);
            System.out.println("  bfr: 512 bytes in, " + bfr.length + " bytes out");
            byte[] own = transformer.transform("example.ExampleHost", "example.ExampleHost", ownBytes);
            // This is a reference comparison: an unlisted class is expected to come back as the
            // very array passed in.
            System.out.println("  example.ExampleHost: " + ownBytes.length + " bytes in, " + own.length + " bytes out, " + (own == ownBytes ? "untouched" : "replaced"));
        }

        // 2. FML's mod phase: create the mod, set its instance field, call its init handler.
        BetterGrassAndLeavesMod mod = new BetterGrassAndLeavesMod();
        System.out.println("mod: " + BetterGrassAndLeavesMod.class.getAnnotation(Mod.class).name());
        // getFields sees public fields only, and set(null, mod) suits the static modInstance,
        // which is set before init runs.
        for (Field field : BetterGrassAndLeavesMod.class.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
        }
        for (Method method : BetterGrassAndLeavesMod.class.getMethods()) {
            // Index 0 is read as soon as the annotation matches, so every EventHandler method must
            // take at least one parameter; only the init handlers are called.
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
        System.out.println("enabled after init: " + mod.enabled);

        // 3. The keyboard: F9 pressed for a tick, then released, twice.
        for (int round = 0; round < 2; round++) {
            // The key state is set before the tick that reports it. Pressing leaves the flag alone
            // and releasing flips it, so the two rounds print true, false, then false, true.
            KeyBinding.func_74510_a(67, true);
            KeyBindingRegistry.clientTick();
            System.out.println("F9 pressed: enabled " + mod.enabled);
            KeyBinding.func_74510_a(67, false);
            KeyBindingRegistry.clientTick();
            System.out.println("F9 released: enabled " + mod.enabled);
        }

        // 4. The patched renderer's part: particles over grass whose top lies at y 64.
        World world = new World(64D);
        // Each icon spans .03125 of the atlas in U and in V.
        Icon leavesIcon = new TextureAtlasSprite(.25F, .28125F, .5F, .53125F);
        Icon grassIcon = new TextureAtlasSprite(.125F, .15625F, 0F, .03125F);
        List<EntityFX> particles = new ArrayList<EntityFX>();
        // The leaves start three above the ground at different x, so their paths stay apart. The
        // grass sits on the ground top and uses offset row 3+1 of the renderer that init built.
        particles.add(new EntityFallingLeavesFX(world, 10.5D, 67D, 20.5D, 1F, .9F, 0x48B518, leavesIcon));
        particles.add(new EntityFallingLeaves3DFX(world, 11.5D, 67D, 20.5D, 1F, .9F, 0x48B518, leavesIcon));
        particles.add(new EntityMovingGrassFX(world, 12.5D, 64D, 20.5D, .5F, mod.betterBlockRenderer, 3, 0xF000F0, .9F, 0x79C05A, grassIcon));

        // 5. The effect renderer's part: tick each particle until it is dead, drawing it each tick
        // for a camera that looks along z.
        Tessellator t = Tessellator.field_78398_a;
        for (EntityFX fx : particles) {
            System.out.println(fx.getClass().getSimpleName() + ":");
            int ticks = 0;
            // A particle that never sets its dead flag would keep this loop running.
            while (!fx.field_70128_L) {
                fx.func_70071_h_();
                ticks++;
                // Prints every tenth tick and the tick the particle dies on.
                if (ticks % 10 == 0 || fx.field_70128_L) {
                    System.out.println(String.format("  tick %3d: pos (%.3f, %.3f, %.3f) age %d alpha %.3f%s", ticks, fx.field_70165_t, fx.field_70163_u, fx.field_70161_v, fx.field_70546_d, fx.field_82339_as, fx.field_70128_L ? " dead" : ""));
                }
                // func_78382_b empties the shared buffer, so after the loop the buffer holds only
                // the last live frame; a dead particle is not drawn.
                if (!fx.field_70128_L) {
                    t.func_78382_b();
                    fx.func_70539_a(t, 1F, 1F, 1F, 0F, 0F, 0F);
                }
            }
            // get(0) expects at least one drawn frame. A particle that died on its first tick
            // would leave the previous particle's vertices here, or none for the first particle.
            System.out.println("  " + t.vertices.size() + " vertices in its last frame, first " + t.vertices.get(0));
        }
    }
}
