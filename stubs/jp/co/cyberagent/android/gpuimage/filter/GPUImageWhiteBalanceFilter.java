// Stand-in for GPUImage's white balance filter (see ../GPUImage.java): a temperature above 5000 K
// warms (more red, less blue), below cools; the tint moves green.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    private final float warmth;
    private final float tint;

    /**
     * Plain channel shifts; GPUImage's own filter tints in YIQ space.
     */
    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.warmth = (temperature - 5000f) / 10000f;
        this.tint = tint / 100f;
    }

    @Override
    public void apply(float[] rgb, float x, float y) {
        rgb[0] += warmth;
        rgb[1] -= tint;
        rgb[2] -= warmth;
    }
}
