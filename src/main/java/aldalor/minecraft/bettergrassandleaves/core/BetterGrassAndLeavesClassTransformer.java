/*
 * Replaces the bytecode of selected classes as they load. transform checks each class name against
 * BetterGrassAndLeavesLoadingPlugin.toPatch, and on a match overwriteClass reads the replacement
 * .class file from the archive at BetterGrassAndLeavesLoadingPlugin.location. Both fields must be
 * set before the first class is transformed.
 */
package aldalor.minecraft.bettergrassandleaves.core;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.launchwrapper.IClassTransformer;

public class BetterGrassAndLeavesClassTransformer implements IClassTransformer {
    public byte[] transform(String name, String transformedName, byte[] data) {
        for (int n = 0; n < BetterGrassAndLeavesLoadingPlugin.toPatch.length; n++) {
            // Matching uses name, not transformedName; a duplicate entry in toPatch just reads the
            // same bytes again.
            if (name.equals(BetterGrassAndLeavesLoadingPlugin.toPatch[n])) {
                data = overwriteClass(name, data, BetterGrassAndLeavesLoadingPlugin.location);
            }
        }

        return data;
    }

    public byte[] overwriteClass(String name, byte[] data, File location) {
        try {
            ZipFile zip = new ZipFile(location);
            // e.g. a.b.C maps to patches/a/b/C.class; when that entry is missing, the code only
            // logs and returns the original bytes.
            ZipEntry entry = zip.getEntry("patches/" + name.replace('.', '/') + ".class");
            if (entry == null) {
                System.out.println("[Better Grass & Leaves Mod] Class " + name + " not found in " + location.getName());
            } else {
                InputStream zin = zip.getInputStream(entry);
                // getSize returns -1 when the size is unknown, which makes this allocation throw,
                // and the catch below rethrows it.
                data = new byte[(int) entry.getSize()];
                // a single read may return only part of a compressed entry
                int offset = 0;
                while (offset < data.length) {
                    int read = zin.read(data, offset, data.length - offset);
                    // If the stream ends early, the remaining bytes stay zero.
                    if (read < 0) {
                        break;
                    }
                    offset += read;
                }

                zin.close();

                System.out.println("[Better Grass & Leaves Mod] Class " + name + " patched!");
            }
            zip.close();
        } catch (Exception e) {
            throw new RuntimeException("[Better Grass & Leaves Mod] Error overwriting Class " + name + " from " + location.getName(), e);
        }

        return data;
    }
}
