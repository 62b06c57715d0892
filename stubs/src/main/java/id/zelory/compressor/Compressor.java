package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in (stubs/) for the image compressor library (Compressor 2.x, served by no registry here;
 * the sources call it under an obfuscated name): the members the app calls. It re-encodes a picture
 * in the chosen format and quality into the app's cache folder and returns the new file.
 */
public class Compressor {
    private final Context context;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public Compressor(Context context) {
        this.context = context;
    }

    public Compressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + imageFile);
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no cache folder");
        }
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot < 0 ? name : name.substring(0, dot)) + "." + format.name().toLowerCase());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        }
        return out;
    }
}
