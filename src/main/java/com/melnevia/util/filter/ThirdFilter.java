/*
 * Chains sepia, contrast and vignette as one GPUImage filter group in list order. Contrast 1.1
 * acts on the already toned image, and the vignette is drawn last over the result.
 */
package com.melnevia.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import java.util.Arrays;

/**
 * The "Early Bird" look of the GIF preview: faded sepia tones with dark corners.
 */
public class ThirdFilter extends GPUImageFilterGroup {

    public ThirdFilter(Context context) {
        // Sepia intensity 0.5 mixes the toned colour halfway with the original instead of
        // replacing it.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageSepiaToneFilter(0.5f),
                new GPUImageContrastFilter(1.1f),
                new GPUImageVignetteFilter()));
    }
}
