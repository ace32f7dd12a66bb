// Stand-in for GPUImage's sepia filter (see ../GPUImage.java): mixes the sepia tone in by
// intensity.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {

    private final float intensity;

    public GPUImageSepiaToneFilter(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public void apply(float[] rgb, float x, float y) {
        float r = rgb[0], g = rgb[1], b = rgb[2];
        float[] sepia = {
                0.393f * r + 0.769f * g + 0.189f * b,
                0.349f * r + 0.686f * g + 0.168f * b,
                0.272f * r + 0.534f * g + 0.131f * b};
        for (int i = 0; i < 3; i++) {
            rgb[i] += (sepia[i] - rgb[i]) * intensity;
        }
    }
}
