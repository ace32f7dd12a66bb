// Stand-in for GPUImage's base filter (see ../GPUImage.java): leaves the colour as it is.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {

    /**
     * Changes rgb (0..1 each) of the pixel at x, y (0..1 across the picture) in place.
     */
    public void apply(float[] rgb, float x, float y) {
    }
}
