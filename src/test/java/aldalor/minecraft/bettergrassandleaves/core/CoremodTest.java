/*
 * Drives the loading plugin and its transformer as the loader would, with a temporary zip as the
 * mod archive, and checks which classes get replaced by archive entries. Each test builds its own
 * archive. The plugin's archive location is static, so a later load overwrites the one before it.
 */
package aldalor.minecraft.bettergrassandleaves.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import net.minecraft.launchwrapper.IClassTransformer;

public class CoremodTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled from a fixed seed in archive(), so each test sees the same bytes; at 20000 bytes it
     * cannot be mistaken for original.
     */
    private final byte[] patched = new byte[20000];
    private final byte[] original = { 1, 2, 3 };

    /** FML's part: the plugin gets the archive, then the transformer it names is created. */
    private IClassTransformer load(File archive) throws Exception {
        IFMLLoadingPlugin plugin = new BetterGrassAndLeavesLoadingPlugin();
        plugin.injectData(Collections.<String, Object>singletonMap("coremodLocation", archive));
        return (IClassTransformer) Class.forName(plugin.getASMTransformerClass()[0]).newInstance();
    }

    /**
     * Writes a zip with one entry, holding patched, under the given name.
     */
    private File archive(String entryName) throws Exception {
        new Random(7L).nextBytes(patched);
        File file = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(patched);
        }
        return file;
    }

    @Test
    public void listedClassIsReplacedByItsEntryAndOthersPassUntouched() throws Exception {
        IClassTransformer transformer = load(archive("patches/bfr.class"));
        // bfr is in the plugin's toPatch list, so its bytes come from patches/bfr.class.
        assertArrayEquals(patched, transformer.transform("bfr", "net.minecraft.client.renderer.RenderBlocks", original));
        // Unlisted names get the very same array back, not a copy.
        assertSame(original, transformer.transform("bfs", "bfs", original));
    }

    @Test
    public void listedClassWithoutEntryKeepsItsBytes() throws Exception {
        IClassTransformer transformer = load(archive("patches/other.class"));
        // The comparison is by content only, so a copy of the original also passes.
        assertArrayEquals(original, transformer.transform("bfr", "net.minecraft.client.renderer.RenderBlocks", original));
    }

    @Test(expected = RuntimeException.class)
    public void unreadableArchiveThrows() throws Exception {
        File notAZip = folder.newFile();
        // An empty file is not a zip; any RuntimeException from load or from transform passes the
        // test.
        load(notAZip).transform("bfr", "net.minecraft.client.renderer.RenderBlocks", original);
    }

    @Test
    public void olderTransformerPatchesThroughTheSameList() throws Exception {
        load(archive("patches/bfr.class"));
        // This transformer is built without the plugin, so it relies on the static archive
        // location that load just set.
        assertArrayEquals(patched, new BGALClassTransformer().transform("bfr", "bfr", original));
    }
}
