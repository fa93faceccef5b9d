/* Stand-in for the Gprinter SDK's EscCommand (not served by the registry here): builds ESC/POS bytes for the commands this app calls. */
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Appends ESC/POS commands to a byte list returned by {@link #getCommand()}:
 * ESC @ (initialise), ESC 3 n (line spacing), ESC a n (justification), ESC ! n (print modes),
 * LF, ESC d n (print and feed n lines), GS v 0 (raster bit image) and text encoded as GBK.
 */
public class EscCommand {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1);

        private final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    public enum FONT {
        FONTA(0);

        private final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }
    }

    public enum ENABLE {
        OFF(0), ON(1);

        private final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }
    }

    private final Vector<Byte> mCommand = new Vector<>(4096);

    public Vector<Byte> getCommand() {
        return mCommand;
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /** ESC 3 n: line spacing of n motion units. */
    public void addSetLineSpacing(byte n) {
        add(ESC, (byte) '3', n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', justification.value);
    }

    /**
     * ESC ! n, with bit 0 font B, bit 3 emphasized, bit 4 double height, bit 5 double width and
     * bit 7 underline.
     */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = 0;
        if (font.value == 1) {
            n |= 0x01;
        }
        if (emphasized == ENABLE.ON) {
            n |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            n |= 0x20;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        add(ESC, (byte) '!', (byte) n);
    }

    /** The text in GBK, the usual code page of Chinese ESC/POS printers. Null adds nothing. */
    public void addText(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        byte[] bytes;
        try {
            bytes = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        for (byte b : bytes) {
            mCommand.add(b);
        }
    }

    /** LF */
    public void addPrintAndLineFeed() {
        mCommand.add(LF);
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, (byte) 'd', n);
    }

    /**
     * GS v 0 m xL xH yL yH d1...dk: the bitmap scaled to {@code width} dots (rounded up to a whole
     * byte, aspect kept), turned black/white by luminance (transparent counts as white), one bit
     * per dot, most significant bit first. {@code mode} is m (0 normal, 1 double width, 2 double
     * height, 3 quadruple). A null bitmap adds nothing.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || width <= 0) {
            return;
        }
        int widthBytes = (width + 7) / 8;
        int dotsWide = widthBytes * 8;
        int dotsHigh = Math.max(1, Math.round((float) bitmap.getHeight() * dotsWide / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dotsWide, dotsHigh, true);

        add(GS, (byte) 'v', (byte) '0', (byte) (mode & 0x03),
                (byte) (widthBytes & 0xFF), (byte) ((widthBytes >> 8) & 0xFF),
                (byte) (dotsHigh & 0xFF), (byte) ((dotsHigh >> 8) & 0xFF));

        int[] row = new int[dotsWide];
        for (int y = 0; y < dotsHigh; y++) {
            scaled.getPixels(row, 0, dotsWide, 0, y, dotsWide, 1);
            for (int xb = 0; xb < widthBytes; xb++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    if (isBlack(row[xb * 8 + bit])) {
                        value |= 0x80 >> bit;
                    }
                }
                mCommand.add((byte) value);
            }
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
    }

    private static boolean isBlack(int pixel) {
        int alpha = Color.alpha(pixel);
        if (alpha < 128) {
            return false;
        }
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }

    private void add(byte... bytes) {
        for (byte b : bytes) {
            mCommand.add(b);
        }
    }
}
