// Stand-in for GPUImage's vignette filter (see ../GPUImage.java): darkens towards the corners,
// from 0.3 to 0.75 away from the centre.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVignetteFilter extends GPUImageFilter {

    /**
     * Fixed here; GPUImage's filter can set centre, colour, start, end.
     */
    private static final float START = 0.3f;
    private static final float END = 0.75f;

    @Override
    public void apply(float[] rgb, float x, float y) {
        float distance = (float) Math.hypot(x - 0.5f, y - 0.5f);
        float t = Math.max(0f, Math.min(1f, (distance - START) / (END - START)));
        float darken = t * t * (3f - 2f * t);
        for (int i = 0; i < 3; i++) {
            rgb[i] *= 1f - darken;
        }
    }
}
