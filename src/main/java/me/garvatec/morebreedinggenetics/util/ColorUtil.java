/*
 * Blends two packed ARGB colours by splitting each into its four 8-bit channels, averaging each
 * pair and packing the result back into one int.
 */
package me.garvatec.morebreedinggenetics.util;

public class ColorUtil {
    public static int merge(int color1, int color2) {
        RGBAColor rgbaColor1 = new RGBAColor(color1);
        RGBAColor rgbaColor2 = new RGBAColor(color2);

        // Integer division rounds down, so channels of 255 and 0 give 127, not 128.
        RGBAColor average = new RGBAColor(
                (rgbaColor1.r + rgbaColor2.r) / 2,
                (rgbaColor1.g + rgbaColor2.g) / 2,
                (rgbaColor1.b + rgbaColor2.b) / 2,
                (rgbaColor1.a + rgbaColor2.a) / 2
        );

        return average.toColorInt();
    }

    public static class RGBAColor {
        public int r, g, b, a;

        public RGBAColor(int color) {
            // The alpha shift is arithmetic, so 0x80000000 gives -128 here; the masking in the
            // other constructor turns that back into 128.
            this((color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff), (color & 0xff000000) >> 24);
        }

        public RGBAColor(int r, int g, int b, int a) {
            this.r = r & 0xff;
            this.g = g & 0xff;
            this.b = b & 0xff;
            this.a = a & 0xff;
        }

        public int toColorInt() {
            // Each channel is kept in 0..255, so the shifted bytes never overlap; an alpha of 128
            // or more makes the result negative.
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }
}
