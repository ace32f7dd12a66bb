// Stand-in for GPUImage (its OpenGL and native code can't run on the JVM host): filters are applied
// on the CPU, pixel by pixel, with the filter's colour transform.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The context goes unused here; GPUImage's own constructor throws when the device lacks OpenGL
     * ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] rgb = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int c = pixels[i];
                rgb[0] = ((c >> 16) & 0xff) / 255f;
                rgb[1] = ((c >> 8) & 0xff) / 255f;
                rgb[2] = (c & 0xff) / 255f;
                filter.apply(rgb, (x + 0.5f) / width, (y + 0.5f) / height);
                pixels[i] = (c & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8)
                        | channel(rgb[2]);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
