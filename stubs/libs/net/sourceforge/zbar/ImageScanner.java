/*
 * Replacement for zbar's Java API (net.sourceforge.zbar.ImageScanner), written for this build; it
 * is not zbar itself. Scanning is handed on to zxing core: the image's luminance plane, cropped,
 * is binarized and read with zxing's MultiFormatReader, which finds one code per scan.
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {

    private final MultiFormatReader reader = new MultiFormatReader();
    private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

    public ImageScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /**
     * zbar's scan settings. zxing reads every row it needs, so the scan densities (Config.X_DENSITY,
     * Config.Y_DENSITY) have nothing to set there and are accepted as they are.
     */
    public void setConfig(int symbology, int config, int value) {
    }

    /** Scans the image; returns the number of codes found (0 or 1), kept for getResults. */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<>();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getData(),
                image.getWidth(), image.getHeight(), image.getCropX(), image.getCropY(),
                image.getCropWidth(), image.getCropHeight(), false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            found.add(new Symbol(result.getText()));
        } catch (NotFoundException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        results = new SymbolSet(found);
        return found.size();
    }

    /** The codes found by the last scanImage. */
    public SymbolSet getResults() {
        return results;
    }
}
