// Stand-in for GPUImage's brightness filter (see ../GPUImage.java): adds the brightness to each
// channel.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public void apply(float[] rgb, float x, float y) {
        for (int i = 0; i < 3; i++) {
            rgb[i] += brightness;
        }
    }
}
