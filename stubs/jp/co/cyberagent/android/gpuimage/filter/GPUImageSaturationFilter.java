// Stand-in for GPUImage's saturation filter (see ../GPUImage.java): mixes each channel with the
// luminance.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {

    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void apply(float[] rgb, float x, float y) {
        float luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
        for (int i = 0; i < 3; i++) {
            rgb[i] = luminance + (rgb[i] - luminance) * saturation;
        }
    }
}
