// Debian's aapt numbers the type attr 1, drawable 2 and color 3, even when the app
// has no attr, and public.xml cannot move them ("First type is not attr!"). R.java,
// which stays as it is, gives the colours type 1. So this swaps type ids 1 and 3 in
// the resources.arsc of the resource package named by its argument.
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;

public class SwapTypeIds {

    public static void main(String[] args) throws Exception {
        try (FileSystem apk = FileSystems.newFileSystem(Path.of(args[0]))) {
            Path arsc = apk.getPath("resources.arsc");
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(arsc)).order(ByteOrder.LITTLE_ENDIAN);
            for (int pkg = b.getShort(2); pkg < b.limit(); pkg += b.getInt(pkg + 4)) {
                if (b.getShort(pkg) != 0x0200) {
                    continue;
                }
                // entries 0 and 2 of the type-name string pool
                int offsets = pkg + b.getInt(pkg + 268) + 28;
                int attr = b.getInt(offsets);
                b.putInt(offsets, b.getInt(offsets + 8));
                b.putInt(offsets + 8, attr);
                // the id byte of each typeSpec and type chunk
                int end = pkg + b.getInt(pkg + 4);
                for (int c = pkg + b.getShort(pkg + 2); c < end; c += b.getInt(c + 4)) {
                    int type = b.getShort(c);
                    int id = b.get(c + 8);
                    if ((type == 0x0201 || type == 0x0202) && (id == 1 || id == 3)) {
                        b.put(c + 8, (byte) (4 - id));
                    }
                }
            }
            Files.write(arsc, b.array());
        }
    }
}
