/*
 * Swaps selected classes for prebuilt replacements as the launcher loads them: transform matches
 * each class name against the plugin's patch list and, on a match, replaces the incoming bytecode
 * with a class file read from the plugin's own archive. The name list and archive location are
 * static fields of BetterGrassAndLeavesLoadingPlugin, so they must be set before classes are
 * transformed.
 */
package aldalor.minecraft.bettergrassandleaves.core;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.launchwrapper.IClassTransformer;

public class BGALClassTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String name, String transformedName, byte[] data) {
        for (int i = 0; i < BetterGrassAndLeavesLoadingPlugin.toPatch.length; i++) {
            if (name.equals(BetterGrassAndLeavesLoadingPlugin.toPatch[i])) {
                // Matching uses the untransformed name, so the list holds the names the launcher
                // passes in.
                data = overwriteClass(name, data, BetterGrassAndLeavesLoadingPlugin.location);
            }
        }
        return data;
    }

    public byte[] overwriteClass(String name, byte[] data, File location) {
        try {
            ZipFile zip = new ZipFile(location);
            // A name such as a.b.C maps to the entry patches/a/b/C.class.
            ZipEntry entry = zip.getEntry("patches/" + name.replace('.', '/') + ".class");

            // With no matching entry the original bytes are returned unchanged.
            if (entry == null) {
                System.out.println("[Better Grass & Leaves Mod] Class " + name + " not found in " + location.getName());
            }
            else {
                InputStream zin = zip.getInputStream(entry);
                // The buffer is sized from the entry's recorded size, so a stream that ends early
                // leaves trailing zero bytes.
                data = new byte[(int) entry.getSize()];
                // a single read may return fewer bytes than requested
                int offset = 0;
                while (offset < data.length) {
                    int read = zin.read(data, offset, data.length - offset);
                    if (read < 0) {
                        break;
                    }
                    offset += read;
                }
                zin.close();
                System.out.println("[Better Grass & Leaves Mod] Class " + name + " patched!");
            }
            zip.close();
            return data;
        }
        catch (Exception e) {
            // Any archive or read failure stops loading that class instead of falling back to its
            // original bytes.
            throw new RuntimeException("[Better Grass & Leaves Mod] Error overwriting Class " + name + " from " + location.getName(), e);
        }
    }
}
